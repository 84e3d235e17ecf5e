/*
 * Presenter with no state or behaviour, so the splash screen can be served by the presenter
 * factory.
 */
package com.daldalix.lafargesafety.ui.splash;

import android.content.Context;

import com.daldalix.lafargesafety.presenters.BasePresenter;

public class SplashPresenter implements BasePresenter {


    public SplashPresenter(Context context) {

    }

}
