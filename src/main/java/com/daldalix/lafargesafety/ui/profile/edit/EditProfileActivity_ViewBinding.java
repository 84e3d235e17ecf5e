/*
 * Attaches EditProfileActivity's fields to views found under a source view and routes click and
 * focus events from some of those views to the activity's handler methods; unbind undoes all of
 * it. The one-argument constructor passes the activity window's decor view to the two-argument
 * one, which does every lookup. Each view that receives a listener is also kept in one of the
 * view2131… fields so that unbind can detach that listener after nulling the activity's fields. An
 * instance can be unbound only once; a second unbind throws IllegalStateException.
 */
package com.daldalix.lafargesafety.ui.profile.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldalix.lafargesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditProfileActivity target;

  /**
   * Keeps the view that got the onClickBack listener so unbind can remove it; each View field
   * below does the same for its own listener.
   */
  private View view2131231419;

  private View view2131231420;

  private View view2131231230;

  private View view2131230937;

  private View view2131230807;

  private View view2131231049;

  private View view2131230871;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the decor view as the root, so lookups search the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error Utils raises when the id is absent or
    // the view has the wrong type, so a layout change fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title_tv, "field 'screenTitleTv'", TextView.class);
    // A view that needs both a field and a listener is looked up once and then cast, so the field
    // and the listener share the same View instance.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'backIcon' and method 'onClickBack'");
    target.backIcon = Utils.castView(view, R.id.toolbar_back, "field 'backIcon'", ImageView.class);
    view2131231419 = view;
    // A DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so
    // a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_btn, "field 'saveBtn' and method 'onClickSave'");
    target.saveBtn = Utils.castView(view, R.id.toolbar_btn, "field 'saveBtn'", Button.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    // profilePicIv and editIcon both call onClickEdit, so tapping either one triggers the same
    // handler.
    view = Utils.findRequiredView(source, R.id.profile_pic_iv, "field 'profilePicIv' and method 'onClickEdit'");
    target.profilePicIv = Utils.castView(view, R.id.profile_pic_iv, "field 'profilePicIv'", CircleImageView.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'editIcon' and method 'onClickEdit'");
    target.editIcon = Utils.castView(view, R.id.edit_iv, "field 'editIcon'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
    target.jobTitleEt = Utils.findRequiredViewAsType(source, R.id.job_title_et, "field 'jobTitleEt'", AppCompatEditText.class);
    // ageEt is wired twice: clicks pass the clicked view to onClickAge, and focus changes pass the
    // view and the gained or lost flag to onFocusAge.
    view = Utils.findRequiredView(source, R.id.age_et, "field 'ageEt', method 'onClickAge', and method 'onFocusAge'");
    target.ageEt = Utils.castView(view, R.id.age_et, "field 'ageEt'", AppCompatEditText.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAge(p0);
      }
    });
    // Focus listeners are not debounced, so onFocusAge runs on every focus gain and every focus
    // loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusAge(p0, p1);
      }
    });
    target.birthDateEt = Utils.findRequiredViewAsType(source, R.id.birthDate_et, "field 'birthDateEt'", TextInputLayout.class);
    target.joining_date_til = Utils.findRequiredViewAsType(source, R.id.joining_date_til, "field 'joining_date_til'", TextInputLayout.class);
    // Only a focus listener is attached here, so onClickJoinDate runs on focus changes and
    // receives the boolean telling whether focus was gained.
    view = Utils.findRequiredView(source, R.id.joining_date_et, "field 'joiningDateEt' and method 'onClickJoinDate'");
    target.joiningDateEt = Utils.castView(view, R.id.joining_date_et, "field 'joiningDateEt'", AppCompatEditText.class);
    view2131231049 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClickJoinDate(p0, p1);
      }
    });
    target.locationEt = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationEt'", AppCompatEditText.class);
    target.managerEt = Utils.findRequiredViewAsType(source, R.id.manager_et, "field 'managerEt'", AppCompatEditText.class);
    target.jobFamilyEt = Utils.findRequiredViewAsType(source, R.id.job_family_et, "field 'jobFamilyEt'", AppCompatEditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneNumberEt'", AppCompatEditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", AppCompatEditText.class);
    target.objectivesEt = Utils.findRequiredViewAsType(source, R.id.objectives_et, "field 'objectivesEt'", AppCompatEditText.class);
    target.bloodTypeEt = Utils.findRequiredViewAsType(source, R.id.blood_type_et, "field 'bloodTypeEt'", AppCompatEditText.class);
    target.noInternetView = Utils.findRequiredViewAsType(source, R.id.no_internet_view, "field 'noInternetView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent'", ScrollView.class);
    // This view is not stored on the activity; only the listener field keeps it, so unbind can
    // still clear its click listener.
    view = Utils.findRequiredView(source, R.id.close_no_connection_iv, "method 'onClickClose'");
    view2131230871 = view;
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
    EditProfileActivity target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call is caught by the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.toolbar = null;
    target.screenTitleTv = null;
    target.backIcon = null;
    target.saveBtn = null;
    target.profilePicIv = null;
    target.editIcon = null;
    target.nameEt = null;
    target.jobTitleEt = null;
    target.ageEt = null;
    target.birthDateEt = null;
    target.joining_date_til = null;
    target.joiningDateEt = null;
    target.locationEt = null;
    target.managerEt = null;
    target.jobFamilyEt = null;
    target.phoneNumberEt = null;
    target.emailEt = null;
    target.objectivesEt = null;
    target.bloodTypeEt = null;
    target.noInternetView = null;
    target.progressBar = null;
    target.parent = null;

    // Each view that had a listener gets it removed; ageEt has both its click and focus listeners
    // cleared, and joiningDateEt only its focus listener.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230807.setOnClickListener(null);
    view2131230807.setOnFocusChangeListener(null);
    view2131230807 = null;
    view2131231049.setOnFocusChangeListener(null);
    view2131231049 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
  }
}
