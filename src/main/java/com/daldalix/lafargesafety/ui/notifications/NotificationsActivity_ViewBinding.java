/*
 * Wires NotificationsActivity's @BindView fields and @OnClick methods to views found by id under a
 * root view, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The three clickable views are kept in their own fields so that
 * unbind can detach their listeners.
 */
package com.daldalix.lafargesafety.ui.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
    private NotificationsActivity target;

    private View retryClickView;
    private View closeNoConnectionView;
    private View toolbarBackView;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // The decor view is the top of the window, so every id in the activity's content layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, with a message naming the field, if the id is missing under
        // the root.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
        target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_btn, "field 'toolbarButton'", Button.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
        target.notificationsRv = Utils.findRequiredViewAsType(source, R.id.notifications_rv, "field 'notificationsRv'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
        View view;
        // retry_view is both a field and a click target, so it is looked up once, cast into the
        // field, and given the listener.
        view = Utils.findRequiredView(source, R.id.retry_view, "field 'retryView' and method 'onRetry'");
        target.retryView = Utils.castView(view, R.id.retry_view, "field 'retryView'", LinearLayout.class);
        retryClickView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap runs onRetry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
        // The close and back views only carry click methods, so they are kept here for unbind but
        // not stored on the activity.
        view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
        closeNoConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseNoConnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickBack'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsActivity target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.screenTitleTv = null;
        target.toolbarButton = null;
        target.parentView = null;
        target.notificationsRv = null;
        target.progressBar = null;
        target.noInternetView = null;
        target.noDataView = null;
        target.retryView = null;

        // The anonymous listeners capture the activity, so clearing them stops these views from
        // keeping it referenced.
        retryClickView.setOnClickListener(null);
        retryClickView = null;
        closeNoConnectionView.setOnClickListener(null);
        closeNoConnectionView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
