/*
 * Binds the views of a ProfileActivity layout into the activity's fields and wires seven clickable
 * views to the activity's handler methods, then undoes all of it in unbind. Construction looks up
 * each view by resource id under a source view and casts it to the field's type. It keeps a
 * private reference to every view that received a listener. unbind must run after construction and
 * at most once; it nulls the activity's fields, detaches each listener and drops the retained
 * views.
 */
package com.daldalix.lafargesafety.ui.profile.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProfileActivity target;

  /**
   * Views that carry click listeners are kept in these fields only so unbind can detach the
   * listeners later.
   */
  private View closeIconClick;

  private View menuIconClick;

  private View barcodeLlClick;

  private View closeNoConnectionClick;

  private View retryClick;

  private View leadingClick;

  private View laggingClick;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be in the
   * activity's content; construct only after the layout has been set.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped view is fetched once, cast for the field if
    // there is one, stored for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or of another type, so a layout missing any of these ids fails here rather than later
    // with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'toolbar'", Toolbar.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'closeIcon' and method 'onClickClose'");
    target.closeIcon = Utils.castView(view, R.id.toolbar_close, "field 'closeIcon'", ImageView.class);
    closeIconClick = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap on the close icon calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'menuIcon' and method 'onClickMenu'");
    target.menuIcon = Utils.castView(view, R.id.toolbar_menu, "field 'menuIcon'", ImageView.class);
    menuIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    target.profilePicIv = Utils.findRequiredViewAsType(source, R.id.profile_pic_iv, "field 'profilePicIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.jobTitleTv = Utils.findRequiredViewAsType(source, R.id.job_title_tv, "field 'jobTitleTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.ageTitleTv = Utils.findRequiredViewAsType(source, R.id.age_title_tv, "field 'ageTitleTv'", TextView.class);
    target.joiningDateTv = Utils.findRequiredViewAsType(source, R.id.joining_date_tv, "field 'joiningDateTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.managerTv = Utils.findRequiredViewAsType(source, R.id.manager_tv, "field 'managerTv'", TextView.class);
    target.jobFamilyTv = Utils.findRequiredViewAsType(source, R.id.job_family_tv, "field 'jobFamilyTv'", TextView.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_no_tv, "field 'phoneNumberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    target.objectivesTv = Utils.findRequiredViewAsType(source, R.id.objectives_tv, "field 'objectivesTv'", TextView.class);
    target.pointsTv = Utils.findRequiredViewAsType(source, R.id.points_tv, "field 'pointsTv'", TextView.class);
    target.bloodTypeTv = Utils.findRequiredViewAsType(source, R.id.blood_type_tv, "field 'bloodTypeTv'", TextView.class);
    target.kpisView = Utils.findRequiredViewAsType(source, R.id.kpis_view, "field 'kpisView'", CardView.class);
    target.kpisRv = Utils.findRequiredViewAsType(source, R.id.kpis_rv, "field 'kpisRv'", RecyclerView.class);
    target.noKpisView = Utils.findRequiredViewAsType(source, R.id.no_kpis_view, "field 'noKpisView'", RelativeLayout.class);
    target.noKpisTv = Utils.findRequiredViewAsType(source, R.id.no_kpis_tv, "field 'noKpisTv'", TextView.class);
    target.myTeamView = Utils.findRequiredViewAsType(source, R.id.my_team_view, "field 'myTeamView'", RelativeLayout.class);
    target.myTeamRv = Utils.findRequiredViewAsType(source, R.id.my_team_rv, "field 'myTeamRv'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'scrollView'", NestedScrollView.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
    target.leadingLaggingContainer = Utils.findRequiredViewAsType(source, R.id.leading_lagging_container, "field 'leadingLaggingContainer'", LinearLayout.class);
    // The description names both the field and the method, so an error message shows which binding
    // needed this id.
    view = Utils.findRequiredView(source, R.id.barcode_ll, "field 'barcodeLl' and method 'onClickShowQr'");
    target.barcodeLl = Utils.castView(view, R.id.barcode_ll, "field 'barcodeLl'", LinearLayout.class);
    barcodeLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowQr();
      }
    });
    // This view and the three after it are bound only for clicks; no activity field receives them,
    // so the retained references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickCloseNoConnection'");
    closeNoConnectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseNoConnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_view, "method 'onRetry'");
    retryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.leading_container, "method 'onClickLeading'");
    leadingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeading();
      }
    });
    view = Utils.findRequiredView(source, R.id.lagging_container, "method 'onClickLagging'");
    laggingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLagging();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a repeated call
    // throw instead of clearing the fields twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer refers to its views, and any activity code that reads
    // these fields after unbind sees null.
    target.toolbar = null;
    target.screenTitleTv = null;
    target.closeIcon = null;
    target.menuIcon = null;
    target.profilePicIv = null;
    target.nameTv = null;
    target.jobTitleTv = null;
    target.ageTv = null;
    target.ageTitleTv = null;
    target.joiningDateTv = null;
    target.locationTv = null;
    target.managerTv = null;
    target.jobFamilyTv = null;
    target.phoneNumberTv = null;
    target.emailTv = null;
    target.objectivesTv = null;
    target.pointsTv = null;
    target.bloodTypeTv = null;
    target.kpisView = null;
    target.kpisRv = null;
    target.noKpisView = null;
    target.noKpisTv = null;
    target.myTeamView = null;
    target.myTeamRv = null;
    target.progressBar = null;
    target.scrollView = null;
    target.noInternetView = null;
    target.noDataView = null;
    target.leadingLaggingContainer = null;
    target.barcodeLl = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    closeIconClick.setOnClickListener(null);
    closeIconClick = null;
    menuIconClick.setOnClickListener(null);
    menuIconClick = null;
    barcodeLlClick.setOnClickListener(null);
    barcodeLlClick = null;
    closeNoConnectionClick.setOnClickListener(null);
    closeNoConnectionClick = null;
    retryClick.setOnClickListener(null);
    retryClick = null;
    leadingClick.setOnClickListener(null);
    leadingClick = null;
    laggingClick.setOnClickListener(null);
    laggingClick = null;
  }
}
