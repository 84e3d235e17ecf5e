/*
 * Shows the current user's saved draft reports in a list and lets the user send, edit or delete
 * each one. Drafts are requested from DraftsPresenter with the user's employee id when the
 * presenter becomes available and again on each resume, and they arrive back through setDrafts.
 * Sending copies a draft's fields into a NewReport, collects its media files, shows an upload
 * overlay and hands everything to the presenter. The presenter then reports back through
 * onProgressUpdate, onUploadFileFinish, showUploadSuccess or showUploadError. A one-second timer
 * sets a flag that lets onProgressUpdate redraw at most once per tick.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.report.NewReport;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.utils.Utils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DraftsFragment extends BaseFragment implements ProgressRequestBody.UploadCallbacks, DraftsPresenter.DraftsView, OnDraftsItemClicked {

    //ui
    @BindView(R.id.reports_history_rv)
    RecyclerView draftsRv;
    @BindView(R.id.progress_bar_bg)
    RelativeLayout progressBar;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.progress_bar_container)
    RelativeLayout progressBarContainer;
    @BindView(R.id.uploading_title)
    TextView uploadingTitle;
    @BindView(R.id.uploading_description)
    TextView uploadingDescription;
    @BindView(R.id.uploading_percentage)
    TextView uploadingPercentage;
    @BindView(R.id.media_num_tv)
    TextView mediaNumTv;
    @BindView(R.id.back_reports_tv)
    TextView backReportsTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_bar_upload)
    CircularProgressBar progressBarUpload;
    @BindView(R.id.progress_bar_upload_Error)
    CircularProgressBar progressBarUploadError;
    @BindView(R.id.progress)
    ProgressBar progressBarDimm;
    @BindView(R.id.upload_done_iv)
    ImageView uploadDoneIv;
    @BindView(R.id.progress_bar_upload_done)
    CircularProgressBar progressbarUploadDone;
    @BindView(R.id.retry_view)
    LinearLayout retryView;
    @BindView(R.id.on_error_options_container_view)
    LinearLayout onErrorOptionsContainerView;

    private DraftsAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    //data
    private DraftsPresenter mPresenter;
    private List<Report> reports;
    /**
     * Static, so the listener passed to getInstance is shared by every instance, and it is the one
     * notified after a successful send.
     */
    private static PagerUpdateListener sPagerUpdateListener;
    private boolean shouldDeleteOnSuccess = false;
    /**
     * The draft last chosen for sending, kept so the retry button can send it again.
     */
    private Report mTempReportForResend;
    /**
     * The last progress value drawn; the error ring is filled to this value when an upload fails.
     */
    private int uploadProgress;

    /**
     * Files built from the draft's media paths for the current send; its size splits the progress
     * bar into equal shares.
     */
    private ArrayList<File> mSelectedFilesArray = new ArrayList<>();
    private ArrayList<Media> mediaArrayList = new ArrayList<>();

    public static DraftsFragment getInstance(PagerUpdateListener pagerUpdateListener) {
        sPagerUpdateListener = pagerUpdateListener;
        return new DraftsFragment();
    }

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Drafts;
    }

    @Override
    public void onPresenterAvailable(BasePresenter presenter) {
        mPresenter = (DraftsPresenter) presenter;
        mPresenter.setView(this);
        // Drafts are requested only when a user is stored; with no user the list stays empty.
        if (mLocalSettings.getUser() != null)
            mPresenter.getDrafts(mLocalSettings.getUser().getEmpId());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        setup();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, timer and list across configuration changes
        // instead of being recreated.
        setRetainInstance(true);

        // re-allows a progress redraw once per second
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread does not set the flag itself; it posts the change to handler,
                // and onDestroy drops any posts still pending.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isAllowedToDraw = true;
                    }
                });
            }
        };
        // The first tick runs with no delay, so the first progress update can draw at once. This
        // non-daemon timer keeps ticking until onDestroy cancels it.
        timer.schedule(timerTask, 0, 1000);
    }


    private void setup() {
        // Starts with a null list, which the adapter treats as zero rows until setDrafts supplies
        // data.
        mAdapter = new DraftsAdapter(null, getActivity(), this);

        mLayoutManager = new LinearLayoutManager(getContext());

        draftsRv.setAdapter(mAdapter);
        draftsRv.setLayoutManager(mLayoutManager);
    }


    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public void setDrafts(List<Report> data) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null)
            return;
        // Only a non-empty result replaces the list. An empty or null result shows the no-data
        // message with the retry view hidden.
        if (data != null && !data.isEmpty()) {
            reports = data;
            mAdapter.setData(reports);
            noDataView.setVisibility(View.GONE);
            draftsRv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setText(getString(R.string.no_reports));
            retryView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message, int duration) {
        hideLoading();
        Utils.showToast(getActivity(), message);
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void navigateToLandingScreen() {
        mNavigator.navigateToLandingPage();
    }

    @Override
    public void deleteFromDrafts(Report report) {
        // indexOf matches with equals, so a report not in the list, or one already removed by an
        // earlier call, is ignored.
        if (getActivity() == null || reports.indexOf(report) < 0)
            return;
        // The row is removed from the list and the adapter first, and then the presenter is asked
        // to delete the stored draft.
        int index = reports.indexOf(report);
        reports.remove(index);
        mAdapter.notifyItemRemoved(index);
        mPresenter.deleteDraft(report);
        // When the last draft goes, the empty view is shown and the loading overlay is hidden.
        if (reports.size() == 0) {
            noDataTv.setText(getString(R.string.no_reports));
            retryView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            hideLoading();
        }
    }

    @Override
    public void onCLick(int id, Report report, int position) {
        switch (id) {
            case R.id.send_btn:
                // Stored before the network check, so the retry button has a report even when this
                // attempt stops at the check.
                mTempReportForResend = report;
                // Sends only when Utils allows network use. Otherwise
                // Utils.handleNetworkPermissions is called with parent_view, and nothing is sent
                // if that view cannot be found.
                if (getActivity() != null && Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings))
                    sendReport(report);
                else if (getActivity() != null && getActivity().findViewById(R.id.parent_view) != null && !Utils.checkIfNetworkAllowedToUse(getActivity(), mLocalSettings)) {
                    Utils.handleNetworkPermissions(getActivity().findViewById(R.id.parent_view), mLocalSettings, getActivity());
                }

                break;
            case R.id.edit_btn:
                mNavigator.navigateToEditDrafts(report);
                break;
            case R.id.delete_btn:
                // Deletes through the presenter first. The removal is then announced at the
                // report's index, read before the report leaves the list so the index still
                // matches its row; the list view is also hidden once it is empty.
                mPresenter.deleteDraft(report);
                mAdapter.notifyItemRemoved(reports.indexOf(report));
                reports.remove(report);
                if (reports.size() == 0) {
                    noDataTv.setText(getString(R.string.no_reports));
                    retryView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    draftsRv.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Set the first time a VPC draft is sent and never cleared in this fragment. The notice
     * therefore appears once per fragment instance, and later VPC drafts go straight to upload.
     */
    private boolean isAttentionFired = false;

    /**
     * Shows a non-cancelable notice with a single OK button. OK dismisses it and calls sendReport
     * again, which now gets past the VPC check because isAttentionFired is already true.
     */
    private void showVpcAttentionDialog(Report report) {
        if (getActivity() == null)
            return;

        final android.support.v7.app.AlertDialog.Builder saveDialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.send_save_dialog, null);
        saveDialogBuilder.setView(dialogView);

        final TextView okayTv = (TextView) dialogView.findViewById(R.id.okay_tv);
        final TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancel_tv);
        final TextView dialogTitleTv = (TextView) dialogView.findViewById(R.id.dialog_tv);

        dialogTitleTv.setText(getString(R.string.vpc_alert));
        cancelTv.setVisibility(View.GONE);

        final android.support.v7.app.AlertDialog alertDialog = saveDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        okayTv.setText(getString(R.string.ok));
        okayTv.setOnClickListener((v) -> {
                    alertDialog.dismiss();
                    sendReport(report);
                }
        );
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    private void sendReport(Report report) {
        CreateReportActivity.isViewDismissed = false;

        // Cleared before the activity check, so files from an earlier send are never uploaded
        // again.
        mSelectedFilesArray.clear();

        if (getActivity() == null)
            return;

        // The first VPC draft stops here after opening the notice; sending resumes from its OK
        // button.
        if (report.isVpc() && !isAttentionFired) {
            isAttentionFired = true;
            showVpcAttentionDialog(report);
            return;
        }

        //generate model according to POST API
        NewReport modelToBeSent = new NewReport();
        modelToBeSent.setBody(report.getBody());
        modelToBeSent.setLocationId(report.getLocationId());
        modelToBeSent.setDepartmentId(report.getDepartmentId());
        modelToBeSent.setReportDate(report.getReportDate());
        modelToBeSent.setCategoryId(report.getCategoryId());
        modelToBeSent.setReportPriority(report.getPriority());
        modelToBeSent.setReportSpecificationId(report.getSpecificationId());
        modelToBeSent.setReportName(report.getCategoryName());
        // The supervisor id is left unset for category types 2 and 3 and copied for every other
        // type.
        if (report.getCategoryType() != 2 && report.getCategoryType() != 3)
            modelToBeSent.setSupervisorId(report.getSupervisorId());
        modelToBeSent.setMentionedUsers(report.getMentionedUsersIds());
        modelToBeSent.setLocationName(report.getLocationName());

        // Each media URI becomes a Media entry in mediaArrayList, while the files handed to the
        // presenter come from the media paths.
        for (String item : report.getMediaUri()) {
            addMediaToList(item);
        }
        for (String item : report.getMediaPath()) {
            File file = new File(item);
            mSelectedFilesArray.add(file);
        }


        // The overlay is reset to 0 % before either branch, so a retry does not start from the old
        // value.
        showLoading();
        Utils.showToast(getActivity(), getString(R.string.uploading));
        progressBarUpload.setProgress(0);
        uploadingPercentage.setText("0 %");
        progressbarUploadDone.setVisibility(View.GONE);
        uploadingTitle.setText(getString(R.string.uploading));
        uploadingDescription.setText(getString(R.string.uploading_description));
        uploadDoneIv.setVisibility(View.GONE);

        // With media, the progress ring and file counter are shown, and the MIME type of the first
        // URI is passed for the whole upload. Without media, the ring and error views are hidden,
        // only the indeterminate dimmed bar shows, and the MIME type is null.
        if (report.getMediaUri() != null && !report.getMediaUri().isEmpty()) {
            mediaNumTv.setVisibility(View.VISIBLE);
            showUploadingView();
            mPresenter.postNewReport(mLocalSettings.getLang(),
                    mLocalSettings.getAuthorization(),
                    getActivity().getContentResolver().getType(Uri.parse(report.getMediaUri().get(0))),
                    mSelectedFilesArray,
                    modelToBeSent,
                    report,
                    this);
        } else {
            mediaNumTv.setVisibility(View.GONE);
            progressBarUploadError.setVisibility(View.GONE);
            onErrorOptionsContainerView.setVisibility(View.GONE);
            backReportsTv.setVisibility(View.GONE);
            progressBarContainer.setVisibility(View.GONE);
            progressBarDimm.setVisibility(View.VISIBLE);
            mPresenter.postNewReport(mLocalSettings.getLang(),
                    mLocalSettings.getAuthorization(),
                    null,
                    mSelectedFilesArray,
                    modelToBeSent,
                    report,
                    this);
        }
    }

    /**
     * Media type is 0 when the MIME type contains "image" and 1 otherwise. When the content
     * resolver returns no type, Utils.getMimeType supplies it instead.
     */
    private void addMediaToList(String item) {
        if (getActivity() == null)
            return;
        Media media = new Media();
        Uri uri = Uri.parse(item);
        String mType = getActivity().getContentResolver().getType(uri);
        if (mType != null) {
            if (mType.contains("image")) {
                media.setType(0);
            } else {
                media.setType(1);
            }
        } else {
            String mimeType = Utils.getMimeType(uri, getActivity());
            if (mimeType.contains("image")) {
                media.setType(0);
            } else {
                media.setType(1);
            }
        }
        media.setUrl(uri.toString());
        media.setMediaUri(uri.toString());
        mediaArrayList.add(media);
    }

    @Override
    public void showUploadError(int error) {
        // Results are ignored once the fragment is no longer added, since its views may no longer
        // be shown.
        if (getActivity() != null && isAdded())
            showUploadInterrubted(error);
    }

    @Override
    public void showUploadSuccess(String pointsEarned) {
        // The pager listener is notified even when the fragment is detached, so the listening
        // screen can refresh anyway.
        if (sPagerUpdateListener != null) {
            sPagerUpdateListener.onViewPagerUpdateNeeded();
        }
        if (getActivity() != null && isAdded())
            showUploadCompleted(pointsEarned);
    }

    private void showUploadCompleted(String pointsEarned) {
        if (getActivity() == null)
            return;
        progressBarDimm.setVisibility(View.GONE);
        uploadingPercentage.setVisibility(View.GONE);
        backReportsTv.setVisibility(View.VISIBLE);
        progressbarUploadDone.setVisibility(View.VISIBLE);
        uploadDoneIv.setVisibility(View.VISIBLE);
        progressBarContainer.setVisibility(View.VISIBLE);
        uploadingTitle.setText(getString(R.string.sent));
        try {
            // "0" keeps the uploading description. Any other numeric string shows "you earned"
            // followed by Utils.getPoints for that number; for example, "15" calls getPoints with
            // 15.
            if (!pointsEarned.equals("0")) {
                String pointsString = getString(R.string.you_earned) + " " +
                        Utils.getPoints(getActivity(), Integer.valueOf(pointsEarned));
                uploadingDescription.setText(pointsString);
            }
        } catch (NumberFormatException nfe) {
            // not a number: keep the current description
        }
        // The ring fills to 100 over 200 ms.
        progressBarUpload.setProgressWithAnimation(100, 200);
        uploadingPercentage.setText("100 %");
    }

    /**
     * The error ring shows the progress reached before the failure, and the percentage text turns
     * the high-priority color. The error argument is a string resource id, and its text becomes
     * the final description.
     */
    private void showUploadInterrubted(int error) {
        if (getActivity() == null)
            return;

        backReportsTv.setVisibility(View.GONE);
        progressBarDimm.setVisibility(View.GONE);
        onErrorOptionsContainerView.setVisibility(View.VISIBLE);
        progressBarUploadError.setVisibility(View.VISIBLE);
        progressBarUploadError.setProgress(uploadProgress);
        if (getContext() != null)
            uploadingPercentage.setTextColor(getResources().getColor(R.color.report_priority_high));
        uploadingTitle.setText(getString(R.string.error));
        uploadingDescription.setText(getString(R.string.connection_error_check));
        uploadingDescription.setText(getString(error));
    }

    private void showUploadingView() {
        if (getActivity() != null) {
            uploadingPercentage.setVisibility(View.VISIBLE);
            // Resetting the color to black undoes the error color left by an earlier failed
            // attempt.
            uploadingPercentage.setTextColor(getResources().getColor(R.color.black));
            onErrorOptionsContainerView.setVisibility(View.GONE);
            backReportsTv.setVisibility(View.GONE);
            uploadingTitle.setText(getString(R.string.uploading));
            uploadingDescription.setText(getString(R.string.uploading_description));
            progressBarContainer.setVisibility(View.VISIBLE);
            progressBarUpload.setVisibility(View.VISIBLE);
            progressBarUploadError.setVisibility(View.GONE);
            progressBarDimm.setVisibility(View.GONE);
            progressBarUpload.setProgress(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops posted flag updates, so neither runs after the fragment is
        // destroyed.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is null until onPresenterAvailable, so an early resume skips this step. Later
        // resumes reload the list, which picks up changes made while the fragment was paused.
        if (mPresenter != null && mLocalSettings.getUser() != null)
            mPresenter.getDrafts(mLocalSettings.getUser().getEmpId());
    }


    @Override
    public void onProgressUpdate(int percentage, int index, int max) {
        // Consumes the flag, so updates that arrive between timer ticks are dropped.
        if (isAllowedToDraw) {
            isAllowedToDraw = false;
            // Each of n files gets an equal share of 100/n. Progress is the completed files times
            // that share, plus the current file's percentage divided by n, all in integer
            // division. With 3 files, index 1 and 50 %, that is 50/3 = 16 plus 33 × 1, giving 49.
            int progress = (percentage / mSelectedFilesArray.size()) + ((100 / mSelectedFilesArray.size()) * index);
            // Only forward moves are drawn, so the ring and text never jump back when a smaller
            // value arrives.
            if (progress > progressBarUpload.getProgress()) {
                uploadProgress = progress;
                progressBarUpload.setProgressWithAnimation(progress, 1500);
                // Animates the percentage text from the ring's current value to the new one over
                // the same 1500 ms as the ring.
                ValueAnimator animator = ValueAnimator.ofInt((int) progressBarUpload.getProgress(), progress);
                animator.setDuration(1500);
                animator.addUpdateListener(animation -> uploadingPercentage.setText(animation.getAnimatedValue().toString() + " %"));
                animator.start();
            }


        }
    }

    @Override
    public void onUploadFileFinish(int index) {
        // Shows the finished count over the total; for example, index 2 with three files shows
        // "2/3".
        mediaNumTv.setText(String.valueOf(index) + "/" + mSelectedFilesArray.size());
    }


    /**
     * The timer, its task and the handler drive isAllowedToDraw; the timer is created with the
     * fragment and cancelled in onDestroy.
     */
    Timer timer = new Timer(false);
    TimerTask timerTask;
    final Handler handler = new Handler();
    /**
     * False until the first timer tick, so no progress is drawn before that tick runs.
     */
    private boolean isAllowedToDraw = false;

    @OnClick({R.id.retry_view})
    public void onUploadRetry() {
        uploadingPercentage.setText("0 %");
        sendReport(mTempReportForResend);
    }

    @OnClick({R.id.cancel_view})
    public void onUploadCancel() {
        hideLoading();
    }

    @OnClick({R.id.back_reports_tv})
    public void onBackToReportsClick() {
        hideLoading();
    }


    /**
     * Called after a successful send so the host can refresh its pager.
     */
    public interface PagerUpdateListener {
        void onViewPagerUpdateNeeded();
    }
}
