/*
 * Connects MainActivity's view fields and click handlers to views found under a root view, and
 * undoes that in unbind. The constructor fills the activity's fields. It also keeps its own
 * references to the four clickable views, so that unbind can remove their listeners. unbind clears
 * the target, then the activity's fields, then the listeners, in that order. A second call to
 * unbind throws, because the first call has already nulled the target.
 */
package com.daldalix.lafargesafety.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeated call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can detach the listener; for the notifications and close views below,
   * these fields are the only references this class holds.
   */
  private View settingsIconView;

  private View profileIconView;

  private View notificationsIconView;

  private View closeNoConnectionView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content
    // already; binding before the layout is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a Toolbar; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a plain View and then cast, because the same view feeds both the
    // settingsIcon field and the click listener.
    view = Utils.findRequiredView(source, R.id.settings_iv, "field 'settingsIcon' and method 'settingIconClicked'");
    target.settingsIcon = Utils.castView(view, R.id.settings_iv, "field 'settingsIcon'", ImageView.class);
    settingsIconView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
    // settingIconClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_iv, "field 'profileIcon' and method 'onClickProfile'");
    target.profileIcon = Utils.castView(view, R.id.profile_iv, "field 'profileIcon'", CircleImageView.class);
    profileIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.notificationsCounterTv = Utils.findRequiredViewAsType(source, R.id.notifications_counter_tv, "field 'notificationsCounterTv'", TextView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    // Only the click handler is wired for this view; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.notifications_iv, "method 'onCLickNotifications'");
    notificationsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    closeNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above instead of touching
    // already-nulled views.
    this.target = null;

    target.toolbar = null;
    target.settingsIcon = null;
    target.profileIcon = null;
    target.notificationsCounterTv = null;
    target.bottomNavigationView = null;
    target.noInternetView = null;
    target.parentView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    settingsIconView.setOnClickListener(null);
    settingsIconView = null;
    profileIconView.setOnClickListener(null);
    profileIconView = null;
    notificationsIconView.setOnClickListener(null);
    notificationsIconView = null;
    closeNoConnectionView.setOnClickListener(null);
    closeNoConnectionView = null;
  }
}
