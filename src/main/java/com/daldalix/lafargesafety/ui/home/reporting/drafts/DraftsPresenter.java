/*
 * Mediates between the drafts screen and two repositories: it loads and deletes locally saved
 * draft reports and uploads a draft as a multipart report, with results reported back through the
 * DraftsView callbacks. The view is held through a WeakReference that starts out empty, so setView
 * must be called before any other method has an effect. Each method and each asynchronous callback
 * rereads the reference and skips the view once it has been cleared. A successful upload asks the
 * view to remove the sent draft, while a deletion triggers a fresh load of the current user's
 * drafts.
 */
package com.daldalix.lafargesafety.ui.home.reporting.drafts;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.drafts.DraftsRepository;
import com.daldalix.lafargesafety.repositories.report.NewReport;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;
import com.daldalix.lafargesafety.utils.NetworkUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DraftsPresenter implements BasePresenter {

    /**
     * Starts as a reference to null so get() returns null rather than failing before setView;
     * being weak, it does not keep a destroyed fragment alive while requests run.
     */
    private WeakReference<DraftsView> mView = new WeakReference<>(null);
    private ReportRepository mReportRepository;
    private DraftsRepository mDraftsRepository;
    private LocalSettings mLocalSettings;

    public DraftsPresenter(DraftsRepository draftsRepository, ReportRepository reportRepository, LocalSettings localSettings) {
        mDraftsRepository = draftsRepository;
        mReportRepository = reportRepository;
        mLocalSettings = localSettings;
    }

    public void setView(DraftsPresenter.DraftsView view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Does nothing if no view is attached; otherwise the repository's callback passes the loaded
     * list straight to the view, cast to List<Report>.
     */
    public void getDrafts(int empId) {
        DraftsView fragment = mView.get();
        if (fragment != null) {
            mDraftsRepository.getDrafts(empId,
                    drafts -> fragment.setDrafts((List<Report>) drafts));
        }
    }

    public void deleteDraft(Report report) {
        DraftsView fragment = mView.get();
        if (fragment != null) {
            // The reload runs whatever isSuccess says, and it uses the emp id of the user stored
            // in LocalSettings rather than a value passed in by the caller.
            mDraftsRepository.deleteReport(report, isSuccess -> {
               getDrafts(mLocalSettings.getUser().getEmpId());
            });
        }
    }

    /**
     * Every scalar field of the report is sent as a text/plain part. supervisorId stays null when
     * the supervisor id is 0, and locationName stays null when the location name is null; both are
     * handed to the repository as null in those cases.
     */
    public void postNewReport(String token, String empId, String fcmToken, ArrayList<File> fileList, NewReport report,
                              Report draftReport, ProgressRequestBody.UploadCallbacks callbacks) {
        RequestBody uploadId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getLocationId()));
        RequestBody reportDepartmentId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getDepartmentId()));
        RequestBody description = RequestBody.create(
                MediaType.parse("text/plain"), report.getBody());
        RequestBody date = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getReportDate()));
        RequestBody categoryCode = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getCategoryId()));
        RequestBody supervisorId = null;
        if (report.getSupervisorId() != 0) {
            supervisorId = RequestBody.create(
                    MediaType.parse("text/plain"), String.valueOf(report.getSupervisorId()));
        }
        RequestBody priority = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getReportPriority()));

        RequestBody reportSpecificationId = RequestBody.create(
                MediaType.parse("text/plain"), String.valueOf(report.getReportSpecificationId()));

        RequestBody reportName = RequestBody.create(
                MediaType.parse("text/plain"), report.getReportName());
        RequestBody locationName = null;
        if (report.getLocationName() != null) {
            locationName = RequestBody.create(
                    MediaType.parse("text/plain"), report.getLocationName());
        }


        // Each file becomes a part named by its list position. For example, a list of a.jpg and
        // b.jpg gives report_media[0] with file name a.jpg and report_media[1] with b.jpg. The
        // same position is passed to ProgressRequestBody along with callbacks.
        MultipartBody.Part[] mediaParts = new MultipartBody.Part[fileList.size()];
        for (File file : fileList) {
            ProgressRequestBody fileBody = new ProgressRequestBody(file, callbacks, fileList.indexOf(file));
            mediaParts[fileList.indexOf(file)] = MultipartBody.Part.createFormData("report_media" +
                    "[" + fileList.indexOf(file) + "]", file.getName(), fileBody);
        }
        // Mentioned user ids are numbered the same way; for example, ids 7 and 12 give
        // mentioned_user[0]=7 and mentioned_user[1]=12.
        MultipartBody.Part[] mentioned_users = new MultipartBody.Part[report.getMentionedUsers().size()];
        for (int mentionedUser : report.getMentionedUsers()) {
            mentioned_users[report.getMentionedUsers().indexOf(mentionedUser)] = MultipartBody.Part.createFormData("mentioned_user" + "[" +
                    report.getMentionedUsers().indexOf(mentionedUser) + "]", String.valueOf(mentionedUser));
        }

        // The parts above are built before this check, but with no attached view the request is
        // not sent at all.
        DraftsView fragment = mView.get();
        if (fragment != null) {
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                fragment.showNoInternet();
            }

            mReportRepository.postNewReport(token, empId, mediaParts, uploadId, reportDepartmentId, description, date, categoryCode, supervisorId, mentioned_users, priority, reportSpecificationId, reportName, locationName,
                    new OnPostResult<Object>() {
                        @Override
                        public void onTokenExpired() {
                            // The callback runs later, so the view is fetched again rather than
                            // reusing the one captured above, which may have gone away.
                            DraftsView fragment = mView.get();
                            if (fragment != null) {
                                fragment.hideLoading();
                                fragment.navigateToLandingScreen();
                            }
                        }

                        @Override
                        public void onResult(boolean isSuccess, Object data, int code) {
                            DraftsView fragment = mView.get();
                            if (fragment != null) {
                                if (isSuccess) {
                                    // On success the view gets the returned string, or "0" when
                                    // data is not a String, and the sent draft is then removed
                                    // from the drafts.
                                    if (data instanceof String) {
                                        fragment.showUploadSuccess((String) data);
                                    } else {
                                        fragment.showUploadSuccess("0");
                                    }

                                    fragment.deleteFromDrafts(draftReport);
                                } else {
                                    // On failure only an Integer payload reaches the view; any
                                    // other data produces no callback.
                                    if (data instanceof Integer) {
                                        fragment.showUploadError((Integer) data);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Of these callbacks, this presenter calls setDrafts, deleteFromDrafts, showUploadSuccess,
     * showUploadError, showNoInternet, hideLoading and navigateToLandingScreen.
     */
    public interface DraftsView {

        void showLoading();

        void hideLoading();

        void showMessage(String msg, int duration);

        void setDrafts(List<Report> data);

        void navigateToLandingScreen();

        void deleteFromDrafts(Report draftReport);

        void showNoInternet();

        void showUploadError(int code);

        void showUploadSuccess(String data);

    }

}
