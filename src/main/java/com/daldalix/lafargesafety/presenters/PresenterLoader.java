package com.daldalix.lafargesafety.presenters;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Makes the screen's presenter through PresenterFactory once and keeps it, so that it outlives the
 * screen's configuration changes.
 */
public class PresenterLoader extends Loader<BasePresenter> {

    private final PresenterFactory.PresenterType mType;
    private BasePresenter mPresenter;

    public PresenterLoader(Context context, PresenterFactory.PresenterType type) {
        super(context);
        mType = type;
    }

    @Override
    protected void onStartLoading() {
        if (mPresenter != null) {
            deliverResult(mPresenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        mPresenter = PresenterFactory.create(mType, getContext());
        deliverResult(mPresenter);
    }

    @Override
    protected void onReset() {
        mPresenter = null;
    }
}
