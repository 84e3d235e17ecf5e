/*
 * Turns a language code into a context whose resources use that locale's language and layout
 * direction, and also makes that locale the JVM default.
 */
package com.daldalix.lafargesafety.ui.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources speak the given language, for attachBaseContext and onAttach.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // Copying the configuration leaves the passed context's own configuration untouched, and
        // setting the layout direction makes right-to-left languages mirror the layout.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
