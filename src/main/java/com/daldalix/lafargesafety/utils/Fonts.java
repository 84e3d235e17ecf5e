/*
 * Runs a private font setup step with the given context on construction.
 */
package com.daldalix.lafargesafety.utils;

import android.content.Context;

public class Fonts {
    public Fonts(Context context) {
        initializeFonts(context);
    }

    private void initializeFonts(Context context) {
    }
}
