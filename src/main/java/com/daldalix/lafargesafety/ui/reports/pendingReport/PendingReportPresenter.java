/*
 * Drives the pending-report screen: it loads a report's details, delegates a report, sets a
 * report's plan, and uploads proof files that mark a report solved. The view is held only through
 * a weak reference, so setView must be called first; until then, or once the view has been
 * collected, every public method returns without doing anything. Each operation follows the same
 * path. It reads the view, checks connectivity, calls the report or supervisor repository, and
 * passes the callback's outcome to one of the view's methods. The callbacks keep the view in a
 * final local, so they still reach it after the weak reference clears.
 */
package com.daldalix.lafargesafety.ui.reports.pendingReport;

import android.content.Context;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.report.OnReportDetailsResult;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetail;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorRepository;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.utils.NetworkUtils;
import com.daldalix.lafargesafety.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PendingReportPresenter implements BasePresenter {

    /**
     * Starts as an empty reference so that get() returns null before setView is called, which
     * turns every operation into a no-op.
     */
    private WeakReference<PendingReportView> mView = new WeakReference<>(null);
    private SupervisorRepository mSupervisorRepository;
    private ReportRepository mReportRepository;
    /**
     * Used for string resources and upload notifications; the connectivity checks use the
     * application context instead.
     */
    private Context mContext;

    public PendingReportPresenter(Context context, SupervisorRepository supervisorRepository, ReportRepository reportRepository) {
        this.mSupervisorRepository = supervisorRepository;
        this.mReportRepository = reportRepository;
        this.mContext = context;
    }

    public void setView(PendingReportView view) {
        this.mView = new WeakReference<>(view);
    }


    /**
     * This is the only operation that shows the normal loading indicator, so each branch,
     * including the offline one, hides it again.
     */
    public void getReportDetails(String token, String lang, int reportId) {

        final PendingReportView view = mView.get();

        if (view != null) {

            // When offline, returns before the repository is called, so no callback fires.
            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.hideLoading();
                view.showNoInternet();
                return;
            }

            view.showLoading();
            mReportRepository.getReportDetails(token, lang, reportId, new OnReportDetailsResult<ReportDetail>() {
                @Override
                public void onSuccess(ReportDetail result) {
                    view.hideLoading();
                    view.setReport(result);
                }

                @Override
                public void onFailure(String message) {
                    view.hideLoading();
                    view.showError(message);
                    view.showNoDataAvailable();
                }

                @Override
                public void onFailure(int resId) {
                    view.hideLoading();
                    view.showError(resId);
                }

                @Override
                public void onReportNotFound() {
                    view.hideLoading();
                    view.showReportNotFound();
                }
            });
        }
    }

    /**
     * Success opens the delegated dialog; an expired token sends the user back to the landing
     * screen.
     */
    public void delegateToHs(String token, int hsId) {

        final PendingReportView view = mView.get();

        if (view != null) {

            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
                return;
            }

            mSupervisorRepository.delegateToHs(token, hsId, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccess, Object result, int infoId) {

                    if (isSuccess) {
                        view.showDelegatedDialog();
                    } else {
                        // A failed OnPostResult carries either a message string or a string
                        // resource id; a result of any other type shows nothing.
                        if (result instanceof String) {
                            view.showError((String) result);
                        } else if (result instanceof Integer) {
                            view.showError((Integer) result);
                        }

                    }
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
        }
    }

    /**
     * Unlike delegation, a successful plan update closes the screen through finishView.
     */
    public void setReportPlan(String token, int reportId, long reportPlans) {

        final PendingReportView view = mView.get();

        if (view != null) {

            if (!NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext())) {
                view.showNoInternet();
                return;
            }

            mSupervisorRepository.setReportPlan(token, reportId, reportPlans, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccess, Object result, int infoId) {

                    if (isSuccess) {
                        view.finishView();
                    } else {
                        if (result instanceof String) {
                            view.showError((String) result);
                        } else if (result instanceof Integer) {
                            view.showError((Integer) result);
                        }

                    }
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
        }
    }

    /**
     * Builds a multipart request and sends it only when a view is attached. The parts are the
     * description, the report id as text, and one part per file. The listener gets upload progress
     * through each file's ProgressRequestBody, tagged with that file's index and the total count.
     */
    public void solveWithProof(String token, ArrayList<File> mSelectedFilesArray, String description, int reportId, boolean planned, ProgressRequestBody.UploadCallbacks listener) {

        final PendingReportView view = mView.get();

        // plain text parts for the description and the report id
        RequestBody descBody = RequestBody.create(MediaType.parse("text/plain"), description);
        RequestBody reportIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(reportId));

        // An empty array is used when the file list is null, so the repository always gets a
        // non-null array.
        MultipartBody.Part[] imageArr = new MultipartBody.Part[0];

        if (mSelectedFilesArray != null) {
            imageArr = new MultipartBody.Part[mSelectedFilesArray.size()];
            for (File file : mSelectedFilesArray) {
                // With two files, the parts are named media[0] and media[1], and each progress
                // body is given its index (0 or 1) and the total, 2.
                ProgressRequestBody fileBody = new ProgressRequestBody(file, listener, mSelectedFilesArray.indexOf(file), mSelectedFilesArray.size());
                imageArr[mSelectedFilesArray.indexOf(file)] = MultipartBody.Part.createFormData("media[" + mSelectedFilesArray.indexOf(file) + "]", file.getName(), fileBody);
            }
        }


        if (view != null) {
            view.showLoadingDimmed();
            mReportRepository.solveWithProof(token, imageArr, descBody, reportIdBody, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccess, Object result, int infoId) {


                    if (isSuccess) {
                        // The static flag on CreateReportActivity decides whether the outcome is
                        // also posted as a system notification and uploadNotify is called; the
                        // view is updated in both cases.
                        if (!CreateReportActivity.isViewDismissed) {
                            if (result instanceof String) {
                                view.showUploadSuccess((String) result);
                            } else
                                view.showUploadSuccess("");

                        } else {
                            if (result instanceof String) {
                                Utils.showUploadNotification(mContext, true, true, reportId, (String) result, planned);
                                view.showUploadSuccess((String) result);
                            } else {
                                // With no server text, the notification uses the app's solved
                                // string.
                                Utils.showUploadNotification(mContext, true, true, reportId, mContext.getString(R.string.solved), planned);

                                view.showUploadSuccess("");
                            }
                            view.uploadNotify();

                        }
                    } else {

                        if (!CreateReportActivity.isViewDismissed) {
                            // On failure, an Integer result is treated as a string resource id and
                            // resolved before it is shown.
                            if (result instanceof Integer)
                                view.showUploadError(mContext.getString((Integer) result));
                            else
                                view.showUploadError((String) result);

                        } else {
                            if (result instanceof String) {
                                Utils.showUploadNotification(mContext, false, true, reportId, (String) result, planned);

                                view.showUploadError((String) result);

                            } else {
                                // The notification uses the generic reporting-failed string, while
                                // the view resolves the resource id that the server result
                                // carried.
                                Utils.showUploadNotification(mContext, false, true, reportId, mContext.getString(R.string.reporting_failed), planned);
                                view.showUploadError(mContext.getString((Integer) result));

                            }
                        }

                    }
                }

                @Override
                public void onTokenExpired() {
                    view.navigateToLanding();
                }
            });
        }

    }

    /**
     * The set of screen actions the presenter calls; the implementing screen decides how each one
     * is shown.
     */
    public interface PendingReportView {

        void showError(String message);

        void showError(int resId);

        void showLoading();

        void hideLoading();

        void showLoadingDimmed();

        void hideLoadingDimmed();

        void showNoInternet();

        void uploadNotify();

        void navigateToLanding();

        void showNoDataAvailable();

        void setReport(ReportDetail reportDetail);

        void showReportNotFound();

        void showSuccessMessage(String message);

        void showDelegatedDialog();

        void showUploadSuccess(String response);

        void showUploadError(String message);

        void finishView();
    }

}
