/*
 * Connects an edit-draft screen to repositories for drafts, users, areas, supervisors and report
 * data, and uploads a finished report. The screen is held weakly and attached through setView;
 * until it is attached, most methods do nothing, though the sub-area, supervisor and specification
 * lookups still query their repositories. Lookup results go to setChoices with a type tag: 0
 * mentioned users, 1 areas, 2 sub-areas, 3 supervisors, 4 report specifications. postNewReport
 * turns a NewReport and its files into multipart parts, and CreateReportActivity.isViewDismissed
 * decides whether the outcome goes to the screen or to a notification.
 */
package com.daldalix.lafargesafety.ui.reports.editDraft;

import android.content.Context;

import com.daldalix.lafargesafety.MApplication;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.api.ProgressRequestBody;
import com.daldalix.lafargesafety.commonResponse.OnPostResult;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.repositories.area.Area;
import com.daldalix.lafargesafety.repositories.area.AreaRepository;
import com.daldalix.lafargesafety.repositories.area.OnAreasResult;
import com.daldalix.lafargesafety.repositories.area.SubArea;
import com.daldalix.lafargesafety.repositories.drafts.DraftsRepository;
import com.daldalix.lafargesafety.repositories.drafts.OnDraftsResult;
import com.daldalix.lafargesafety.repositories.report.NewReport;
import com.daldalix.lafargesafety.repositories.report.OnReportResult;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.report.ReportSpecification;
import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.daldalix.lafargesafety.repositories.supervisor.OnSupervisorsResult;
import com.daldalix.lafargesafety.repositories.supervisor.Supervisor;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorRepository;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.ui.views.Item;
import com.daldalix.lafargesafety.utils.NetworkUtils;
import com.daldalix.lafargesafety.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDraftPresenter implements BasePresenter {

    private DraftsRepository mDraftsRepository;
    private UserRepository mUserRepository;
    private SupervisorRepository mSupervisorRepository;
    private AreaRepository mAreaRepository;
    private ReportRepository mReportRepository;
    /**
     * Used only in postNewReport, for string resources and upload notifications; the connectivity
     * checks use the application context from MApplication instead.
     */
    private Context mContext;

    /**
     * Starts as a reference to null, so mView.get() returns null before setView and no method
     * needs a null check on the reference itself; the weak hold keeps the presenter from keeping
     * the screen alive.
     */
    private WeakReference<EditDraftView> mView = new WeakReference<>(null);

    public EditDraftPresenter(Context context, DraftsRepository draftsRepository, UserRepository userRepository, SupervisorRepository supervisorRepository, AreaRepository areaRepository, ReportRepository reportRepository) {
        mDraftsRepository = draftsRepository;
        mUserRepository = userRepository;
        mSupervisorRepository = supervisorRepository;
        mAreaRepository = areaRepository;
        mReportRepository = reportRepository;
        mContext = context;

    }

    /**
     * Must be called before the other methods can reach the screen; a later call replaces the
     * earlier view.
     */
    public void setView(EditDraftView view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Runs only while a view is attached; once the repository reports the deletion, it calls
     * getDrafts with the same empId, which shows and then hides the loading indicator.
     */
    public void deleteDraft(Report report, int empId) {

        EditDraftView view = mView.get();
        if (view != null) {

            mDraftsRepository.deleteReport(report, new OnDraftsResult() {
                @Override
                public void onSuccess(Object results) {
                    getDrafts(empId);
                }
            });
        }


    }

    /**
     * The callback holds the view taken at call time, so hideLoading reaches that instance even if
     * setView has since attached another one.
     */
    public void getDrafts(int empId) {
        EditDraftView view = mView.get();
        if (view != null) {
            view.showLoading();
            mDraftsRepository.getDrafts(empId, new OnDraftsResult<List<Report>>() {
                @Override
                public void onSuccess(List<Report> results) {
                    view.hideLoading();
                }
            });
        }
    }


    /**
     * Forwards the edited report only when a view is attached; the success callback does nothing
     * with the result.
     */
    public void editDraft(Report report) {
        EditDraftView view = mView.get();
        if (view != null) {
            mDraftsRepository.editReport(report, new OnDraftsResult() {
                @Override
                public void onSuccess(Object results) {

                }
            });
        }
    }

    /**
     * Fills choice type 0 and the mentioned-user list. With no connection it shows the offline
     * notice but still sends the request, so the screen can get both that notice and a later
     * result or error.
     */
    public void getMentionedUsers(String query, String employees) {

        EditDraftView view = mView.get();
        boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
        if (view != null && !hasWebConnection)
            view.showNoInternet();


        if (view != null) {

            mUserRepository.getUsers(query, employees, new OnPostResult<Object>() {
                @Override
                public void onResult(boolean isSuccessful, Object data, int responseCode) {

                    if (isSuccessful && data instanceof List) {
                        // An empty list leaves the current choices as they are, but
                        // setMentionedUsers on the next line still gets the empty list.
                        if (data != null && !((List) data).isEmpty()) {
                            view.setChoices((List<? extends Item>) data, 0);
                        }

                        view.setMentionedUsers((ArrayList<MentionedUser>) data);

                    } else {
                        // The error shown depends on the payload type: an Integer is used as a
                        // string resource id, a String is shown as is, and anything else falls
                        // back to R.string.something_went_wrong; the choices are cleared with null
                        // in every failure case.
                        if (data instanceof Integer)
                            view.showError((int) data);
                        else if (data instanceof String)
                            view.showError((String) data);
                        else
                            view.showError(R.string.something_went_wrong);
                        view.setChoices(null, 0);

                    }

                }

                // An expired token sends the user back to the landing screen instead of showing an
                // error.
                @Override
                public void onTokenExpired() {
                    view.navigateToLandingScreen();
                }
            });
        }


    }

    /**
     * Fills choice type 1. The location arguments go unchanged to the repository, and
     * shouldFilterWithLocation decides whether they are used there. As elsewhere, being offline
     * shows a notice but does not stop the request.
     */
    public void getNearbyAreas(String query, double latitude, double longitude, boolean shouldFilterWithLocation) {

        EditDraftView view = mView.get();
        if (view != null) {
            boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if (!hasWebConnection)
                view.showNoInternet();

            mAreaRepository.getAreas(query, latitude, longitude, shouldFilterWithLocation, new OnAreasResult<Area>() {
                @Override
                public void onSuccess(ArrayList<Area> areas) {
                    // A null or empty result keeps the previous choices on screen; only the String
                    // failure clears them.
                    if (areas != null && !areas.isEmpty())
                        view.setChoices(areas, 1);
                }

                @Override
                public void onFailure(int errorStringID) {

                }

                @Override
                public void onFailure(String errorMessage) {
                    view.setChoices(null, 1);
                }
            });
        }

    }

    /**
     * Fills choice type 2. The repository is called even when no view is attached, so each
     * callback checks the captured view for null before using it.
     */
    public void getSubAreas(String query, int areaId) {

        EditDraftView view = mView.get();
        if (view != null) {
            boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if (!hasWebConnection)
                view.showNoInternet();
        }

        mAreaRepository.getSubAreas(query, areaId, new OnAreasResult<SubArea>() {
            @Override
            public void onSuccess(ArrayList<SubArea> subareas) {
                // Unlike areas, the sub-area list is passed as received, so an empty or null
                // result also replaces the current choices.
                if (view != null)
                    view.setChoices(subareas, 2);
            }

            @Override
            public void onFailure(int errorStringID) {

            }

            @Override
            public void onFailure(String errorMessage) {
                if (view != null)
                    view.setChoices(null, 2);

            }
        });

    }

    /**
     * Fills choice type 3. departmentID and fromLocalSource go unchanged to the repository, and
     * the call is made even when no view is attached.
     */
    public void getSupervisors(String query, String employees, int departmentID, boolean fromLocalSource) {

        EditDraftView view = mView.get();
        if (view != null) {
            boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if (!hasWebConnection)
                view.showNoInternet();
        }

        mSupervisorRepository.getSupervisors(query, employees, departmentID, fromLocalSource, new OnSupervisorsResult<Supervisor>() {
            @Override
            public void onSuccess(ArrayList<Supervisor> supervisors) {

                // An empty or null list leaves the previous choices in place.
                if (view != null && supervisors != null && !supervisors.isEmpty())
                    view.setChoices(supervisors, 3);
            }

            @Override
            public void onFailure(int errorMessageID) {

            }

            @Override
            public void onFailure(String errorMessage) {
                if (view != null)
                    view.setChoices(null, 3);

            }

            @Override
            public void onTokenExpired() {
                if (view != null)
                    view.navigateToLandingScreen();

            }

            // The single-supervisor callback is part of OnSupervisorsResult but has no effect for
            // this lookup.
            @Override
            public void onSuccess(Supervisor supervisor) {

            }
        });
    }


    /**
     * Fills choice type 4, filtering by query and categoryId. An int failure is shown as a string
     * resource error, while a String failure only clears the choices.
     */
    public void getReportSpecifications(String query, int categoryId) {

        EditDraftView view = mView.get();
        if (view != null) {
            boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if (!hasWebConnection)
                view.showNoInternet();
        }

        mReportRepository.getReportSpecifications(query, categoryId, new OnReportResult<ReportSpecification>() {
            @Override
            public void onSuccess(ArrayList<ReportSpecification> reportSpecifications) {
                if (view != null && reportSpecifications != null && !reportSpecifications.isEmpty())
                    view.setChoices(reportSpecifications, 4);

            }

            @Override
            public void onFailure(String errorMessage) {
                if (view != null)
                    view.setChoices(null, 4);

            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null)
                    view.showError(errorCode);
            }

            @Override
            public void onTokenExpired() {
                if (view != null)
                    view.navigateToLandingScreen();
            }
        });
    }


    /**
     * Builds every text/plain form part from newReport before checking for a view, so the parts
     * are built even when no screen is attached, but the upload only starts when one is. The
     * authorization and JSON header values go to the repository as given, and locale is not used
     * here.
     */
    public void postNewReport(String authorization, String applicationJson, String locale, ArrayList<File> mFiles, NewReport newReport, ArrayList<Media> medias, ProgressRequestBody.UploadCallbacks uploadCallbacks) {

        RequestBody locationsId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getLocationId()));
        RequestBody departmentId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getDepartmentId()));
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), newReport.getBody());
        // Appending "" gives the string form of whatever getReportDate returns, whatever its type.
        RequestBody dateTime = RequestBody.create(MediaType.parse("text/plain"), newReport.getReportDate() + "");
        RequestBody categoryId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getCategoryId()));
        // A supervisor id of 0 means none was chosen and gives a null part; locationName is
        // treated the same way when it is null.
        RequestBody supervisorId = newReport.getSupervisorId() != 0 ? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getSupervisorId())) : null;
        RequestBody reportPriority = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getReportPriority()));
        RequestBody reportSpecificationId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(newReport.getReportSpecificationId()));
        RequestBody reportName = RequestBody.create(MediaType.parse("text/plain"), newReport.getReportName());
        RequestBody locationName = newReport.getLocationName() != null ? RequestBody.create(MediaType.parse("text/plain"), newReport.getLocationName()) : null;

        MultipartBody.Part[] mediaParts = new MultipartBody.Part[mFiles.size()];

        // Each file's slot and its "report_media[i]" field index come from indexOf, so two equal
        // entries both map to the first index and the later slot stays null. For example, files
        // [a, b, a] fill slots 0 and 1 and leave slot 2 empty. The ProgressRequestBody gets that
        // same index along with the upload callbacks.
        for (File file : mFiles) {
            ProgressRequestBody fileBody = new ProgressRequestBody(file, uploadCallbacks, mFiles.indexOf(file));
            mediaParts[mFiles.indexOf(file)] = MultipartBody.Part.createFormData("report_media[" + mFiles.indexOf(file) + "]", file.getName(), fileBody);
        }

        MultipartBody.Part[] mentionedUserParts = new MultipartBody.Part[newReport.getMentionedUsers().size()];
        // The same indexOf scheme numbers "mentioned_user[i]", so a user id listed twice takes its
        // first position and leaves a later slot null.
        for (int mentionedUser : newReport.getMentionedUsers())
            mentionedUserParts[newReport.getMentionedUsers().indexOf(mentionedUser)] = MultipartBody.Part.createFormData("mentioned_user[" + newReport.getMentionedUsers().indexOf(mentionedUser) + "]", String.valueOf(mentionedUser));

        EditDraftView view = mView.get();
        if (view != null) {
            // The dimmed loader is shown before the connectivity check, and an offline state shows
            // a notice but does not cancel the upload.
            view.showLoadingDimmed();

            boolean hasWebConnection = NetworkUtils.isConnectedToInternet(MApplication.getInstance().getApplicationContext());
            if (!hasWebConnection)
                view.showNoInternet();


            mReportRepository.postNewReport(authorization, applicationJson, mediaParts, locationsId, departmentId, body, dateTime, categoryId, supervisorId,
                    mentionedUserParts, reportPriority, reportSpecificationId, reportName, locationName, new OnPostResult<Object>() {
                        @Override
                        public void onResult(boolean isSuccessful, Object results, int responseCode) {

                            if (isSuccessful) {

                                // While the creating screen is still shown, the server's String
                                // reply, or "0" when there is none, goes to showUploadSuccess and
                                // loading is hidden. When that screen was dismissed, a
                                // notification carries the reply text or R.string.report_created,
                                // the view only gets "0", and hideLoading is not called.
                                if (!CreateReportActivity.isViewDismissed) {
                                    if (results instanceof String) {
                                        view.showUploadSuccess((String) results);

                                    } else {
                                        view.showUploadSuccess("0");

                                    }

                                    view.hideLoading();


                                } else {
                                    if (results instanceof String) {
                                        Utils.showUploadNotification(mContext, true, false, -1, (String) results, false);
                                        view.showUploadSuccess("0");

                                    } else {
                                        Utils.showUploadNotification(mContext, true, false, -1, mContext.getString(R.string.report_created), false);
                                        view.showUploadSuccess("0");

                                    }

                                }

                            } else {

                                // On failure the server payload is not used and the message is
                                // always R.string.something_went_wrong. If the screen was
                                // dismissed, the report is first saved as a draft through the view
                                // and a failure notification is posted; otherwise only the error
                                // is shown and loading is hidden.
                                if (CreateReportActivity.isViewDismissed) {
                                    view.saveToDraft();
                                    view.showUploadError(mContext.getString(R.string.something_went_wrong));
                                    Utils.showUploadNotification(mContext, false, false, -1, mContext.getString(R.string.reporting_failed), false);

                                } else {
                                    view.showUploadError(mContext.getString(R.string.something_went_wrong));
                                    view.hideLoading();

                                }


                            }
                        }

                        // Loading is hidden before leaving, so the indicator does not stay on the
                        // landing screen.
                        @Override
                        public void onTokenExpired() {
                            view.hideLoading();
                            view.navigateToLandingScreen();

                        }


                    });
        }

    }

    /**
     * Shows loading while the report is saved as a draft and hides it when the repository reports
     * success.
     */
    public void addToDrafts(Report report) {

        EditDraftView view = mView.get();
        if (view != null) {
            view.showLoading();
            mDraftsRepository.addToDrafts(report, new OnDraftsResult() {
                @Override
                public void onSuccess(Object results) {
                    view.hideLoading();

                }
            });
        }
    }

    /**
     * Implemented by the screen; setChoices receives the lists from the lookups tagged 0 to 4 as
     * described above, and a null list clears the choices for that tag.
     */
    public interface EditDraftView {
        void showLoading();

        void hideLoading();

        void saveToDraft();

        void showUploadSuccess(String message);

        void showUploadError(String errorMessage);

        void showError(int errorResource);

        void showError(String errorMessage);

        void showMessageAndFinishView(String message);

        void setMentionedUsers(ArrayList<MentionedUser> users);

        void setChoices(List<? extends Item> list, int type);

        void navigateToLandingScreen();

        void showLoadingDimmed();

        void hideLoadingDimmed();

        void showNoInternet();
    }
}
