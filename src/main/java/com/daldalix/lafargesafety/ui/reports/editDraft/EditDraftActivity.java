/*
 * Edits one saved draft report, passed in as a Parcels-wrapped Report, and keeps that Report as
 * the single record of what is shown, saved or sent. Clicks on area, sub-area, supervisor and
 * specification ask EditDraftPresenter for options. The options come back through setChoices as an
 * ItemsDialogFragment, and the pick returns through setItem, which writes it into the report and
 * its label. Mentions live in mSelectedUsers, which the chips adapter and the mention dialog were
 * given; after each change, from the dialog, a chip or a QR scan, showMentions copies them into
 * the report. Sending builds a NewReport, shows the upload overlay and ends in showUploadSuccess,
 * which deletes the draft, or in showUploadError, which offers retry or cancel. Going back or
 * cancelling saves the draft through editDraft.
 */
package com.daldalix.lafargesafety.ui.reports.editDraft;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.NewReport;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.home.reporting.NewReportFragment;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.reports.createReport.adapter.MentionedAdapter;
import com.daldalix.lafargesafety.ui.reports.createReport.adapter.OnMentionedCanceled;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.ui.views.ItemsDialogFragment;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.MentionedUsersDialogFragment;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.MentionedUsersDialogListener;
import com.daldalix.lafargesafety.ui.views.OnItemSelected;
import com.daldalix.lafargesafety.utils.Navigator;
import com.daldalix.lafargesafety.utils.Utils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A saved draft, opened from the Drafts tab: its fields are shown and can be changed, saved back
 * to the drafts, or sent as a new report, which removes the draft.
 */
public class EditDraftActivity extends BaseActivity implements EditDraftPresenter.EditDraftView,
        OnItemSelected, ProgressRequestBody.UploadCallbacks, MentionedUsersDialogListener, OnMentionedCanceled {

    /**
     * Extra key that buildIntent writes and onCreate reads; both must use it for the draft to
     * arrive.
     */
    private static final String KEY_DRAFT = "draft";
    // The lists of EditDraftPresenter.setChoices.
    private static final int CHOICE_AREA = 1;
    private static final int CHOICE_SUB_AREA = 2;
    private static final int CHOICE_SUPERVISOR = 3;
    private static final int CHOICE_SPECIFICATION = 4;
    /**
     * Ties the camera request in onClickQrBtn to its answer in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 105;

    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.send_btn)
    Button sendButton;
    @BindView(R.id.category_tite_tv)
    TextView categoryDescriptionTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.report_details_toolbar)
    Toolbar reportDetailsToolbar;
    @BindView(R.id.report_description_et)
    AppCompatEditText reportDescriptionEt;
    @BindView(R.id.mention_label)
    TextView mentionLabel;
    @BindView(R.id.supervior_separator)
    LinearLayout supervisorSeparator;
    @BindView(R.id.supervisor_label)
    TextView supervisorLabel;
    @BindView(R.id.report_date_tv)
    TextView reportDateTv;
    @BindView(R.id.date_title)
    TextView dateTv;
    @BindView(R.id.priority_title)
    TextView priorityTitle;
    @BindView(R.id.report_description_title_et)
    TextInputLayout reportDescriptionTitleEt;
    @BindView(R.id.mentioned_user_tv)
    TextView mentionedUserTv;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.sub_area_tv)
    TextView subAreaTv;
    @BindView(R.id.supervisor_tv)
    TextView supervisorTv;
    @BindView(R.id.normal_priority_tv)
    TextView normalPriorityTv;
    @BindView(R.id.normal_priority_ln)
    LinearLayout normalPriorityLn;
    @BindView(R.id.medium_priority_tv)
    TextView mediumPriorityTv;
    @BindView(R.id.medium_priority_ln)
    LinearLayout mediumPriorityLn;
    @BindView(R.id.urgent_priority_tv)
    TextView urgentPriorityTv;
    @BindView(R.id.urgent_priority_ln)
    LinearLayout urgentPriorityLn;
    @BindView(R.id.report_specification_tv)
    TextView reportSpecificationTv;
    @BindView(R.id.pattern_number_tv)
    TextView patternNumberTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_internet_view)
    RelativeLayout noInternetView;
    @BindView(R.id.progress_bar_bg)
    RelativeLayout progressBarBg;
    @BindView(R.id.progress_bar_upload)
    CircularProgressBar progressBarUpload;
    @BindView(R.id.uploading_percentage)
    TextView uploadingPercentage;
    @BindView(R.id.back_reports_tv)
    TextView backReportsTv;
    @BindView(R.id.uploading_description)
    TextView uploadingDescription;
    @BindView(R.id.uploading_title)
    TextView uploadingTitle;
    @BindView(R.id.on_error_options_container_view)
    LinearLayout onErrorOptionsContainerView;
    @BindView(R.id.progress_bar_upload_Error)
    CircularProgressBar progressBarUploadError;
    @BindView(R.id.progress_bar_upload_done)
    CircularProgressBar progressbarUploadDone;
    @BindView(R.id.upload_done_iv)
    ImageView uploadDoneIv;
    @BindView(R.id.progress_bar_container)
    RelativeLayout progressBarContainer;
    @BindView(R.id.progress)
    ProgressBar progressBarDimm;
    @BindView(R.id.media_files_rv)
    RecyclerView mediaFilesRv;
    @BindView(R.id.media_num_tv)
    TextView mediaNumTv;
    @BindView(R.id.no_mentioned_tv)
    TextView noMentionedTv;
    @BindView(R.id.add_mentioned_iv)
    ImageView addMentionedIv;
    @BindView(R.id.mentioned_users_rv)
    RecyclerView mentionedUsersRv;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    /**
     * Null until onPresenterAvailable runs; every method here that calls the presenter needs that
     * to have happened first.
     */
    private EditDraftPresenter mPresenter;
    /**
     * The draft being edited; setItem, showPriority and showMentions write into it as the user
     * edits, and it is what gets saved, sent or deleted.
     */
    private Report mReport;
    /**
     * The chosen mentions. This same list object is handed to the chips adapter and the mention
     * dialog in onCreate, so it is changed in place.
     */
    private ArrayList<MentionedUser> mSelectedUsers = new ArrayList<>();
    /**
     * Every user that can be mentioned, as delivered to setMentionedUsers; empty until that reply
     * arrives.
     */
    private ArrayList<MentionedUser> mAllUsers = new ArrayList<>();
    /**
     * Replaced after a QR scan so that it opens with the new selection.
     */
    private MentionedUsersDialogFragment mMentionedUsersDialog;
    private MentionedAdapter mMentionedAdapter;

    /**
     * Wraps the whole Report with Parcels, so every field of the draft travels in the intent, not
     * just an id.
     */
    public static Intent buildIntent(Context context, Report report) {
        Intent intent = new Intent(context, EditDraftActivity.class);
        intent.putExtra(KEY_DRAFT, Parcels.wrap(report));
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the settings are fetched here; the inherited
        // field then serves the rest of the activity.
        mLocalSettings = Injector.provideLocalSettings(this);
        // Wrapping the base context makes every resource of this screen use the preferred language
        // from the start.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_draft);
        // Views are bound first, because everything below writes to them.
        ButterKnife.bind(this);
        mReport = Parcels.unwrap(getIntent().getParcelableExtra(KEY_DRAFT));
        // The draft's mentions, as the dialog and the chips keep them.
        if (mReport.getMentionedUsersIds() != null) {
            // Entry i of the four parallel lists belongs to the same user, so one MentionedUser is
            // rebuilt for each index of the id list.
            for (int i = 0; i < mReport.getMentionedUsersIds().size(); i++) {
                MentionedUser user = new MentionedUser();
                user.setId(mReport.getMentionedUsersIds().get(i));
                user.setName(mReport.getMentionedUsersNames().get(i));
                user.setImage(mReport.getMentionedUsersImages().get(i));
                user.setJobTitle(mReport.getMentionedUsersJobs().get(i));
                mSelectedUsers.add(user);
            }
        }
        // The dialog starts from the draft's mentions; its list of all users is added later by
        // setMentionedUsers.
        mMentionedUsersDialog = MentionedUsersDialogFragment.getInstance(null, mSelectedUsers, mLocalSettings.getLang());
        mMentionedAdapter = new MentionedAdapter(mSelectedUsers, null, this);
        mentionedUsersRv.setAdapter(mMentionedAdapter);
        mentionedUsersRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Must follow the adapter set-up, because showDraft calls showMentions, which notifies
        // mMentionedAdapter.
        showDraft();
    }

    private void showDraft() {
        categoryDescriptionTv.setText(mReport.getCategoryName());
        patternNumberTv.setText(mReport.getPatternNumber());
        reportDescriptionEt.setText(mReport.getBody());
        // The stored date is in seconds since the epoch and is shown as day, short month and year
        // in the app's language.
        reportDateTv.setText(Utils.getFullDateString(mReport.getReportDate(), mLocalSettings.getLang()));
        areaTv.setText(mReport.getLocationName());
        subAreaTv.setText(mReport.getDepartmentName());
        supervisorTv.setText(mReport.getSupervisorName());
        reportSpecificationTv.setText(mReport.getSpecificationName());
        // Also rewrites the report's mention lists from mSelectedUsers, which at this point hold
        // the same users.
        showMentions();
        // A draft without media shows 0.
        mediaNumTv.setText(String.valueOf(mReport.getMediaPath() == null ? 0 : mReport.getMediaPath().size()));
        // Re-applying the stored priority colours its row.
        showPriority(mReport.getPriority());
    }

    /** Keeps the selected mentions in the draft, in its four parallel lists, and shows their names. */
    private void showMentions() {
        // Fresh lists are built from mSelectedUsers on each call, so the report never keeps a user
        // who was removed.
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> jobs = new ArrayList<>();
        for (MentionedUser user : mSelectedUsers) {
            ids.add(user.getId());
            names.add(user.getName());
            images.add(user.getImage());
            jobs.add(user.getJobTitle());
        }
        mReport.setMentionedUsersIds(ids);
        mReport.setMentionedUsersNames(names);
        mReport.setMentionedUsersImages(images);
        mReport.setMentionedUsersJobs(jobs);
        // Users named A and B show as "A, B"; with no users the text is empty and the no-mentions
        // label appears instead.
        mentionedUserTv.setText(TextUtils.join(", ", names));
        noMentionedTv.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        mMentionedAdapter.notifyDataSetChanged();
    }

    /** Marks the chosen priority: 0 low, 1 normal, 2 urgent. */
    private void showPriority(int priority) {
        // The priority is stored here, so the click handlers only need to call this method.
        mReport.setPriority(priority);
        // Index i of the three arrays is the same row, and that index equals the priority value.
        int[] colours = {R.color.report_priority_low, R.color.report_priority_normal, R.color.report_priority_high};
        LinearLayout[] rows = {normalPriorityLn, mediumPriorityLn, urgentPriorityLn};
        TextView[] labels = {normalPriorityTv, mediumPriorityTv, urgentPriorityTv};
        for (int i = 0; i < rows.length; i++) {
            // For priority 1, row 1 gets the normal colour as background and text, while rows 0
            // and 2 get a background of 0, which is transparent, and the divider colour for text.
            // A value outside 0 to 2 leaves every row unmarked.
            int colour = getResources().getColor(i == priority ? colours[i] : R.color.divider);
            rows[i].setBackgroundColor(i == priority ? colour : 0);
            labels[i].setTextColor(colour);
        }
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.EditDraft;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        // Attaching the view first lets the presenter's replies reach this screen; the mentionable
        // users are requested as soon as the presenter exists.
        mPresenter = (EditDraftPresenter) presenter;
        mPresenter.setView(this);
        loadMentionableUsers();
    }

    /** An authorization that is only the "Bearer " prefix carries no token. */
    private void loadMentionableUsers() {
        if (!mLocalSettings.getAuthorization().equals("Bearer ")) {
            mPresenter.getMentionedUsers(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization());
        }
    }

    private boolean networkAllowed() {
        // The Utils check also passes when there is no connection at all, so requests are still
        // made then. Only a connection the settings forbid is stopped here, with a snack bar that
        // leads to the settings.
        if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) return true;
        Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        return false;
    }

    @OnClick(R.id.area_tv)
    public void onClickArea() {
        // The position comes from NewReportFragment's static fields; the answer arrives through
        // setChoices.
        if (networkAllowed()) mPresenter.getNearbyAreas(mLocalSettings.getPrefLang(),
                NewReportFragment.mLatitude, NewReportFragment.mLongitude, mReport.isRoadObservation());
    }

    @OnClick(R.id.sub_area_tv)
    public void onClickSubArea() {
        // Sub-areas belong to the area stored in the report, so they follow the last area picked.
        if (networkAllowed()) mPresenter.getSubAreas(mLocalSettings.getPrefLang(), mReport.getLocationId());
    }

    @OnClick(R.id.supervisor_tv)
    public void onClickSupervisor() {
        if (networkAllowed()) {
            // Supervisors depend on the chosen area and on whether the report is a road
            // observation.
            mPresenter.getSupervisors(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization(),
                    mReport.getLocationId(), mReport.isRoadObservation());
        }
    }

    @OnClick(R.id.report_specification_tv)
    public void onClickReportSpecification() {
        // Only the specifications of the draft's category are asked for.
        if (networkAllowed()) mPresenter.getReportSpecifications(mLocalSettings.getPrefLang(), mReport.getCategoryId());
    }

    @OnClick(R.id.normal_priority_container)
    public void onClickNormalPriority() {
        // 0, 1 and 2 are the indexes that showPriority colours.
        showPriority(0);
    }

    @OnClick(R.id.medium_priority_container)
    public void onClickMediumPriority() {
        showPriority(1);
    }

    @OnClick(R.id.urgent_priority_container)
    public void onClickUrgent() {
        showPriority(2);
    }

    @OnClick(R.id.report_date_tv)
    public void onClickReportDate() {
    }

    @OnClick(R.id.mentioned_user_tv)
    public void onClickMentionedUsers() {
        // Reloads the mentionable users when the network may be used, then opens the dialog in any
        // case, so it may first show the list it already has.
        if (networkAllowed()) loadMentionableUsers();
        onClickAdd();
    }

    @OnClick(R.id.add_mentioned_iv)
    public void onClickAdd() {
        // Showing a DialogFragment that is already added throws.
        if (!mMentionedUsersDialog.isAdded()) {
            mMentionedUsersDialog.show(getSupportFragmentManager(), getString(R.string.mention));
        }
    }

    @OnClick(R.id.qr_iv)
    public void onClickQrBtn() {
        // The navigator needs this activity as its context before it can start the QR screen.
        mNavigator.setContext(this);
        // With the camera already granted the scanner opens at once; otherwise the answer arrives
        // in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mNavigator.navigateToQrActivityForResult();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted answer to this request code opens the scanner; a denial or an empty
        // result does nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mNavigator.navigateToQrActivityForResult();
        }
    }

    /** The user whose QR badge was read joins the mentions, once. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Navigator.QR_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The scanned user comes back Parcels-wrapped under MENTIONED_USER.
            MentionedUser mentionedUser = Parcels.unwrap(data.getParcelableExtra("MENTIONED_USER"));
            mentionedUser.setChecked(true);
            // Removing an equal entry first means that a badge scanned twice is listed once, now
            // at the end.
            mSelectedUsers.remove(mentionedUser);
            mSelectedUsers.add(mentionedUser);
            // A new dialog is built on the updated selection, and setData gives it the user list
            // that the old dialog had.
            mMentionedUsersDialog = MentionedUsersDialogFragment.getInstance(null, mSelectedUsers, mLocalSettings.getLang());
            mMentionedUsersDialog.setData(mAllUsers);
            showMentions();
        }
    }

    @Override
    public void onDismiss(ArrayList<MentionedUser> selectedUsers) {
        // Refilled in place rather than replaced, so the field stays the list object handed to the
        // adapter and the dialog in onCreate.
        mSelectedUsers.clear();
        mSelectedUsers.addAll(selectedUsers);
        showMentions();
    }

    @Override
    public void onCancel(MentionedUser user, boolean removeSelected) {
        // remove returns true only if the user was selected; only then does the dialog drop the
        // user and the report and chips follow.
        if (mSelectedUsers.remove(user)) {
            mMentionedUsersDialog.removeSelected(0, user);
            showMentions();
        }
    }

    @Override
    public void onCancel(int position, boolean removeSelected) {
    }

    @OnClick(R.id.close_iv)
    public void onClickClose() {
        // Takes the same path as the back key, so closing also saves the draft.
        onBackPressed();
    }

    @OnClick(R.id.close_no_connection_iv)
    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    /** Sends the draft when it has a description and a specification. */
    @OnClick(R.id.send_btn)
    public void onClickSend() {
        // The description is checked first, so only one field error shows at a time; the
        // specification label keeps its error until setItem clears it.
        if (reportDescriptionEt.getText().toString().isEmpty()) {
            reportDescriptionEt.setError(getString(R.string.required_field));
        } else if (reportSpecificationTv.getText().toString().isEmpty()) {
            reportSpecificationTv.setError(getString(R.string.required_field));
        } else if (networkAllowed()) {
            // The description field is copied into the report only here, on back and on save, so
            // this must happen before sendDraft reads it.
            mReport.setBody(reportDescriptionEt.getText().toString());
            sendDraft();
        }
    }

    private void sendDraft() {
        NewReport newReport = new NewReport();
        // Every field of the request comes from the report, not from the views.
        newReport.setBody(mReport.getBody());
        newReport.setLocationId(mReport.getLocationId());
        newReport.setDepartmentId(mReport.getDepartmentId());
        newReport.setReportDate(mReport.getReportDate());
        newReport.setCategoryId(mReport.getCategoryId());
        // A draft with no mentions sends an empty list.
        newReport.setMentionedUsers(mReport.getMentionedUsersIds() == null ? new ArrayList<>() : mReport.getMentionedUsersIds());
        newReport.setReportPriority(mReport.getPriority());
        newReport.setReportSpecificationId(mReport.getSpecificationId());
        newReport.setReportName(mReport.getCategoryName());
        newReport.setSupervisorId(mReport.getSupervisorId());
        // The area name is sent only for road observations.
        if (mReport.isRoadObservation()) newReport.setLocationName(mReport.getLocationName());
        ArrayList<File> files = new ArrayList<>();
        if (mReport.getMediaPath() != null) {
            // Each stored media path becomes a file to upload; no paths means no files.
            for (String path : mReport.getMediaPath()) files.add(new File(path));
        }
        // The upload overlay shows before posting; onProgressUpdate, showUploadSuccess and
        // showUploadError drive it afterwards.
        progressBarContainer.setVisibility(View.VISIBLE);
        uploadingTitle.setText(R.string.uploading);
        uploadingDescription.setText(R.string.uploading_description);
        // This activity is passed as the upload callback, so progress arrives in onProgressUpdate.
        mPresenter.postNewReport(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), null, files, newReport, new ArrayList<Media>(), this);
    }

    @OnClick(R.id.retry_upload_tv)
    public void onUploadRetry() {
        // Hides retry and cancel, then posts the whole report again from the stored report, whose
        // body onClickSend has already copied.
        onErrorOptionsContainerView.setVisibility(View.GONE);
        sendDraft();
    }

    /** Gives up sending; the draft keeps the changes. */
    @OnClick(R.id.cancel_tv)
    public void onUploadCancel() {
        // saveToDraft also copies the description field before storing the draft.
        progressBarContainer.setVisibility(View.GONE);
        saveToDraft();
    }

    @OnClick(R.id.back_reports_tv)
    public void onBackToReportsClick() {
        // finish does not pass through onBackPressed, so this leaves without saving the draft.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The description is saved with the draft before the activity closes; without this, the
        // last edits to the text would be lost.
        mReport.setBody(reportDescriptionEt.getText().toString());
        mPresenter.editDraft(mReport);
        super.onBackPressed();
    }

    @Override
    public void setItem(Item item, int type) {
        // Each choice writes both the id and the name into the report, so the saved draft shows
        // the name again when reopened. Types other than the four are ignored.
        switch (type) {
            case CHOICE_AREA:
                mReport.setLocationId(item.getItemId());
                mReport.setLocationName(item.getItemName());
                areaTv.setText(item.getItemName());
                break;
            case CHOICE_SUB_AREA:
                mReport.setDepartmentId(item.getItemId());
                mReport.setDepartmentName(item.getItemName());
                subAreaTv.setText(item.getItemName());
                break;
            case CHOICE_SUPERVISOR:
                mReport.setSupervisorId(item.getItemId());
                mReport.setSupervisorName(item.getItemName());
                supervisorTv.setText(item.getItemName());
                break;
            case CHOICE_SPECIFICATION:
                mReport.setSpecificationId(item.getItemId());
                mReport.setSpecificationName(item.getItemName());
                reportSpecificationTv.setText(item.getItemName());
                // Clears the required-field error that onClickSend may have set.
                reportSpecificationTv.setError(null);
                break;
        }
    }

    @Override
    public void setChoices(List<? extends Item> list, int type) {
        // An empty or missing list opens no dialog.
        if (list == null || list.isEmpty()) return;
        // Index 0 is unused so that the choice type can index the titles directly; type 3 gives
        // the supervisor title.
        int[] titles = {0, R.string.area, R.string.sub_area, R.string.supervisor, R.string.report_specification};
        if (type >= CHOICE_AREA && type <= CHOICE_SPECIFICATION) {
            ItemsDialogFragment.getInstance(getString(titles[type]), list, true, type).show(getFragmentManager(), getString(titles[type]));
        }
    }

    @Override
    public void setMentionedUsers(ArrayList<MentionedUser> users) {
        // Kept so that a dialog rebuilt after a QR scan can be given the same list.
        mAllUsers = users;
        mMentionedUsersDialog.setData(mAllUsers);
    }

    @Override
    public void saveToDraft() {
        // Copies the description the same way as onBackPressed, then a toast confirms the save.
        mReport.setBody(reportDescriptionEt.getText().toString());
        mPresenter.editDraft(mReport);
        Utils.showToast(this, getString(R.string.draft_saved));
    }

    /** The report was sent: the draft goes. */
    @Override
    public void showUploadSuccess(String message) {
        // The draft is deleted only after the server accepts the report; after an error it stays.
        mPresenter.deleteDraft(mReport, mReport.getEmpId());
        progressBarContainer.setVisibility(View.GONE);
        Utils.showToast(this, getString(R.string.report_created));
        finish();
    }

    @Override
    public void showUploadError(String errorMessage) {
        // The overlay stays up, now with retry and cancel and the server's message.
        onErrorOptionsContainerView.setVisibility(View.VISIBLE);
        uploadingTitle.setText(R.string.reporting_failed);
        uploadingDescription.setText(errorMessage);
    }

    @Override
    public void showMessageAndFinishView(String message) {
        Utils.showToast(this, message);
        finish();
    }

    /** The presenter may call this from the drafts store's thread. */
    @Override
    public void showLoading() {
        runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        // Follows the same thread rule as showLoading.
        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    public void showLoadingDimmed() {
        progressBarDimm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDimmed() {
        progressBarDimm.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorResource) {
        Utils.showToast(this, getString(errorResource));
    }

    @Override
    public void showError(String errorMessage) {
        Utils.showToast(this, errorMessage);
    }

    @Override
    public void showNoInternet() {
        Utils.showNoInternetView(noInternetView);
    }

    @Override
    public void navigateToLandingScreen() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void onProgressUpdate(int percentage, int fileNum, int filesArraySize) {
        // The percentage feeds both the text and the ring: 42 gives "42" in R.string.progress and
        // the ring at 42. The file number and count are not shown.
        uploadingPercentage.setText(getString(R.string.progress, String.valueOf(percentage)));
        progressBarUpload.setProgress(percentage);
    }

    @Override
    public void onUploadFileFinish(int currentFile) {
    }

    @Override
    public void update(boolean isOnline) {
        // Each connectivity change shows or hides the no-internet banner.
        if (isOnline) {
            Utils.hideNoInternetView(noInternetView);
        } else {
            Utils.showNoInternetView(noInternetView);
        }
    }

    @Override
    public void updateGps(boolean isOn) {
    }
}
