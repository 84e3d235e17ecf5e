package com.daldalix.lafargesafety.ui.reports.editDraft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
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
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.ui.views.ItemsDialogFragment;
import com.daldalix.lafargesafety.ui.views.OnItemSelected;
import com.daldalix.lafargesafety.utils.Utils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A saved draft, opened from the Drafts tab: its fields are shown and can be changed, saved back
 * to the drafts, or sent as a new report, which removes the draft.
 */
public class EditDraftActivity extends BaseActivity implements EditDraftPresenter.EditDraftView,
        OnItemSelected, ProgressRequestBody.UploadCallbacks {

    private static final String KEY_DRAFT = "draft";
    // The lists of EditDraftPresenter.setChoices.
    private static final int CHOICE_AREA = 1;
    private static final int CHOICE_SUB_AREA = 2;
    private static final int CHOICE_SUPERVISOR = 3;
    private static final int CHOICE_SPECIFICATION = 4;

    RelativeLayout parentView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Button sendButton;
    TextView categoryDescriptionTv;
    ImageView closeIv;
    Toolbar reportDetailsToolbar;
    AppCompatEditText reportDescriptionEt;
    TextView mentionLabel;
    LinearLayout supervisorSeparator;
    TextView supervisorLabel;
    TextView reportDateTv;
    TextView dateTv;
    TextView priorityTitle;
    TextInputLayout reportDescriptionTitleEt;
    TextView mentionedUserTv;
    TextView areaTv;
    TextView subAreaTv;
    TextView supervisorTv;
    TextView normalPriorityTv;
    LinearLayout normalPriorityLn;
    TextView mediumPriorityTv;
    LinearLayout mediumPriorityLn;
    TextView urgentPriorityTv;
    LinearLayout urgentPriorityLn;
    TextView reportSpecificationTv;
    TextView patternNumberTv;
    ProgressBar progressBar;
    RelativeLayout noInternetView;
    RelativeLayout progressBarBg;
    CircularProgressBar progressBarUpload;
    TextView uploadingPercentage;
    TextView backReportsTv;
    TextView uploadingDescription;
    TextView uploadingTitle;
    LinearLayout onErrorOptionsContainerView;
    CircularProgressBar progressBarUploadError;
    CircularProgressBar progressbarUploadDone;
    ImageView uploadDoneIv;
    RelativeLayout progressBarContainer;
    ProgressBar progressBarDimm;
    RecyclerView mediaFilesRv;
    TextView mediaNumTv;
    TextView noMentionedTv;
    ImageView addMentionedIv;
    RecyclerView mentionedUsersRv;
    NestedScrollView scrollView;

    private EditDraftPresenter mPresenter;
    private Report mReport;

    public static Intent buildIntent(Context context, Report report) {
        Intent intent = new Intent(context, EditDraftActivity.class);
        intent.putExtra(KEY_DRAFT, Parcels.wrap(report));
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        mLocalSettings = Injector.provideLocalSettings(this);
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getPrefLang()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_draft);
        ButterKnife.bind(this);
        mReport = Parcels.unwrap(getIntent().getParcelableExtra(KEY_DRAFT));
        showDraft();
    }

    private void showDraft() {
        categoryDescriptionTv.setText(mReport.getCategoryName());
        patternNumberTv.setText(mReport.getPatternNumber());
        reportDescriptionEt.setText(mReport.getBody());
        reportDateTv.setText(Utils.getFullDateString(mReport.getReportDate(), mLocalSettings.getLang()));
        areaTv.setText(mReport.getLocationName());
        subAreaTv.setText(mReport.getDepartmentName());
        supervisorTv.setText(mReport.getSupervisorName());
        reportSpecificationTv.setText(mReport.getSpecificationName());
        ArrayList<String> names = mReport.getMentionedUsersNames();
        boolean noMentioned = names == null || names.isEmpty();
        mentionedUserTv.setText(noMentioned ? "" : TextUtils.join(", ", names));
        noMentionedTv.setVisibility(noMentioned ? View.VISIBLE : View.GONE);
        mediaNumTv.setText(String.valueOf(mReport.getMediaPath() == null ? 0 : mReport.getMediaPath().size()));
        showPriority(mReport.getPriority());
    }

    /** Marks the chosen priority: 0 low, 1 normal, 2 urgent. */
    private void showPriority(int priority) {
        mReport.setPriority(priority);
        int[] colours = {R.color.report_priority_low, R.color.report_priority_normal, R.color.report_priority_high};
        LinearLayout[] rows = {normalPriorityLn, mediumPriorityLn, urgentPriorityLn};
        TextView[] labels = {normalPriorityTv, mediumPriorityTv, urgentPriorityTv};
        for (int i = 0; i < rows.length; i++) {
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
        mPresenter = (EditDraftPresenter) presenter;
        mPresenter.setView(this);
    }

    private boolean networkAllowed() {
        if (Utils.checkIfNetworkAllowedToUse(this, mLocalSettings)) return true;
        Utils.handleNetworkPermissions(parentView, mLocalSettings, this);
        return false;
    }

    public void onClickArea() {
        if (networkAllowed()) mPresenter.getNearbyAreas(mLocalSettings.getPrefLang(), 0, 0, mReport.isRoadObservation());
    }

    public void onClickSubArea() {
        if (networkAllowed()) mPresenter.getSubAreas(mLocalSettings.getPrefLang(), mReport.getLocationId());
    }

    public void onClickSupervisor() {
        if (networkAllowed()) {
            mPresenter.getSupervisors(mLocalSettings.getPrefLang(), mLocalSettings.getAuthorization(),
                    mReport.getLocationId(), mReport.isRoadObservation());
        }
    }

    public void onClickReportSpecification() {
        if (networkAllowed()) mPresenter.getReportSpecifications(mLocalSettings.getPrefLang(), mReport.getCategoryId());
    }

    public void onClickNormalPriority() {
        showPriority(0);
    }

    public void onClickMediumPriority() {
        showPriority(1);
    }

    public void onClickUrgent() {
        showPriority(2);
    }

    public void onClickReportDate() {
    }

    public void onClickMentionedUsers() {
    }

    public void onClickAdd() {
    }

    public void onClickQrBtn() {
    }

    public void onClickClose() {
        onBackPressed();
    }

    public void onClickCloseNoConnection() {
        Utils.hideNoInternetView(noInternetView);
    }

    /** Sends the draft when it has a description and a specification. */
    public void onClickSend() {
        if (reportDescriptionEt.getText().toString().isEmpty()) {
            reportDescriptionEt.setError(getString(R.string.required_field));
        } else if (reportSpecificationTv.getText().toString().isEmpty()) {
            reportSpecificationTv.setError(getString(R.string.required_field));
        } else if (networkAllowed()) {
            mReport.setBody(reportDescriptionEt.getText().toString());
            sendDraft();
        }
    }

    private void sendDraft() {
        NewReport newReport = new NewReport();
        newReport.setBody(mReport.getBody());
        newReport.setLocationId(mReport.getLocationId());
        newReport.setDepartmentId(mReport.getDepartmentId());
        newReport.setReportDate(mReport.getReportDate());
        newReport.setCategoryId(mReport.getCategoryId());
        newReport.setMentionedUsers(mReport.getMentionedUsersIds() == null ? new ArrayList<>() : mReport.getMentionedUsersIds());
        newReport.setReportPriority(mReport.getPriority());
        newReport.setReportSpecificationId(mReport.getSpecificationId());
        newReport.setReportName(mReport.getCategoryName());
        newReport.setSupervisorId(mReport.getSupervisorId());
        if (mReport.isRoadObservation()) newReport.setLocationName(mReport.getLocationName());
        ArrayList<File> files = new ArrayList<>();
        if (mReport.getMediaPath() != null) {
            for (String path : mReport.getMediaPath()) files.add(new File(path));
        }
        progressBarContainer.setVisibility(View.VISIBLE);
        uploadingTitle.setText(R.string.uploading);
        uploadingDescription.setText(R.string.uploading_description);
        mPresenter.postNewReport(mLocalSettings.getLang(), mLocalSettings.getAuthorization(), null, files, newReport, new ArrayList<Media>(), this);
    }

    public void onUploadRetry() {
        sendDraft();
    }

    /** Gives up sending; the draft keeps the changes. */
    public void onUploadCancel() {
        progressBarContainer.setVisibility(View.GONE);
        saveToDraft();
    }

    public void onBackToReportsClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        mReport.setBody(reportDescriptionEt.getText().toString());
        mPresenter.editDraft(mReport);
        super.onBackPressed();
    }

    @Override
    public void setItem(Item item, int type) {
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
                reportSpecificationTv.setError(null);
                break;
        }
    }

    @Override
    public void setChoices(List<? extends Item> list, int type) {
        if (list == null || list.isEmpty()) return;
        int[] titles = {0, R.string.area, R.string.sub_area, R.string.supervisor, R.string.report_specification};
        if (type >= CHOICE_AREA && type <= CHOICE_SPECIFICATION) {
            ItemsDialogFragment.getInstance(getString(titles[type]), list, true, type).show(getFragmentManager(), getString(titles[type]));
        }
    }

    @Override
    public void setMentionedUsers(ArrayList<MentionedUser> users) {
    }

    @Override
    public void saveToDraft() {
        mReport.setBody(reportDescriptionEt.getText().toString());
        mPresenter.editDraft(mReport);
        Utils.showToast(this, getString(R.string.draft_saved));
    }

    /** The report was sent: the draft goes. */
    @Override
    public void showUploadSuccess(String message) {
        mPresenter.deleteDraft(mReport, mReport.getEmpId());
        progressBarContainer.setVisibility(View.GONE);
        Utils.showToast(this, getString(R.string.report_created));
        finish();
    }

    @Override
    public void showUploadError(String errorMessage) {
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
        uploadingPercentage.setText(getString(R.string.progress, String.valueOf(percentage)));
        progressBarUpload.setProgress(percentage);
    }

    @Override
    public void onUploadFileFinish(int currentFile) {
    }

    @Override
    public void update(boolean isOnline) {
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
