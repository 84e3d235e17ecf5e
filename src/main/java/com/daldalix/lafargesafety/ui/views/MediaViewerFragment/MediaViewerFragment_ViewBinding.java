/*
 * Binds MediaViewerFragment's view fields from a root view and wires a debounced click on the
 * remove-media layout to removeMediaClicked, and unbind undoes both. The constructor must run
 * before the fragment uses those fields. unbind may run only once, because it clears target and
 * throws on a second call.
 */
package com.daldalix.lafargesafety.ui.views.MediaViewerFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

public class MediaViewerFragment_ViewBinding implements Unbinder {
  private MediaViewerFragment target;

  /**
   * Holds the remove-media view so unbind can detach its click listener later.
   */
  private View view2131231263;

  @UiThread
  public MediaViewerFragment_ViewBinding(final MediaViewerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast to its field type.
    view = Utils.findRequiredView(source, R.id.remove_media, "field 'removeMediaView' and method 'removeMediaClicked'");
    target.removeMediaView = Utils.castView(view, R.id.remove_media, "field 'removeMediaView'", LinearLayout.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeMediaClicked();
      }
    });
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_bottom, "field 'bottomTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaViewerFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.removeMediaView = null;
    target.bottomTabLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
  }
}
