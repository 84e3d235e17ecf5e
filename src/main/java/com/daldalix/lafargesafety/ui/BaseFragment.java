/*
 * Fragment version of BaseActivity's presenter wiring, without the receivers: onActivityCreated
 * starts the loader, points the shared static Navigator at the host activity and loads
 * LocalSettings. The presenter from onLoadFinished is stored and then handed to
 * onPresenterAvailable on a posted main-thread message.
 */
package com.daldalix.lafargesafety.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.presenters.PresenterLoader;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.Navigator;

public abstract class BaseFragment extends Fragment implements LoaderManager.LoaderCallbacks<BasePresenter> {
    static final int LOADER_ID = 101;
    public static Navigator mNavigator;
    public LocalSettings mLocalSettings;

    // Presenter
    @Nullable
    private BasePresenter mPresenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(LOADER_ID, null, this);

        mNavigator = new Navigator();
        mNavigator.setContext(getActivity());
        mLocalSettings = Injector.provideLocalSettings(getContext());
    }

    @Override
    public Loader<BasePresenter> onCreateLoader(int id, Bundle args) {
        // A PresenterLoader needs the host activity, so without one no loader is built and null is
        // returned.
        if (getActivity() != null)
            return new PresenterLoader(getActivity(), getPresenterType());
        return null;
    }

    @Override
    public void onLoadFinished(Loader<BasePresenter> loader, final BasePresenter mPresenter) {
        this.mPresenter = mPresenter;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the message runs rather than the parameter, so if
                // onLoaderReset ran in between, the subclass receives null.
                onPresenterAvailable(BaseFragment.this.mPresenter);

            }
        });
    }

    @Override
    public void onLoaderReset(Loader<BasePresenter> loader) {
        mPresenter = null;
    }

    public abstract PresenterFactory.PresenterType getPresenterType();

    public abstract void onPresenterAvailable(BasePresenter presenter);
}
