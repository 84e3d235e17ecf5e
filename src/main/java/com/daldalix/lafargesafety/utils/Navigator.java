/*
 * Starts each app screen from whatever Context was last given to setContext. Every navigate method
 * builds the target activity's Intent through that activity's static buildIntent, adds any extras
 * or flags, and launches it, doing nothing while no context is set. Lists travel as bundle extras
 * under fixed string keys that the receiving screens must read back the same way. The landing-page
 * logout path also wipes the stored session from LocalSettings before launching, and the
 * QR-for-result path needs the context to be an Activity.
 */
package com.daldalix.lafargesafety.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.repositories.home.ReportCategory;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;
import com.daldalix.lafargesafety.repositories.supervisor.DoneReport;
import com.daldalix.lafargesafety.repositories.supervisor.PlannedItem;
import com.daldalix.lafargesafety.repositories.supervisor.WaitingReport;
import com.daldalix.lafargesafety.repositories.user.User;
import com.daldalix.lafargesafety.ui.changePassword.ChangePasswordActivity;
import com.daldalix.lafargesafety.ui.folderContents.FolderContentsActivity;
import com.daldalix.lafargesafety.ui.forgetPassword.ForgetPasswordActivity;
import com.daldalix.lafargesafety.ui.home.MainActivity;
import com.daldalix.lafargesafety.ui.landingScreen.LandingActivity;
import com.daldalix.lafargesafety.ui.login.LoginActivity;
import com.daldalix.lafargesafety.ui.login.qr.QrActivity;
import com.daldalix.lafargesafety.ui.notifications.NotificationsActivity;
import com.daldalix.lafargesafety.ui.profile.edit.EditProfileActivity;
import com.daldalix.lafargesafety.ui.profile.show.ProfileActivity;
import com.daldalix.lafargesafety.ui.reports.createReport.CreateReportActivity;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReportDetails.DoneReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.doneReports.doneReports.DoneReportsActivity;
import com.daldalix.lafargesafety.ui.reports.editDraft.EditDraftActivity;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.plannedReports.PlannedReportsActivity;
import com.daldalix.lafargesafety.ui.reports.reportDetails.ReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReportDetails.WaitingReportDetailsActivity;
import com.daldalix.lafargesafety.ui.reports.waitingForApproval.waitingReports.WaitingForApprovalReportsActivity;
import com.daldalix.lafargesafety.ui.resetPassword.ResetPasswordActivity;
import com.daldalix.lafargesafety.ui.settings.SettingsActivity;
import com.daldalix.lafargesafety.ui.verification.VerificationActivity;
import com.daldalix.lafargesafety.ui.verification.VerificationContractor;
import com.daldalix.lafargesafety.ui.verification.VerificationInternationalEmployee;

import java.util.ArrayList;

import org.parceler.Parcels;

public class Navigator {

    /**
     * Held until replaced; every navigate call uses the most recent context, so which task and
     * back stack a screen lands in depends on the context set last.
     */
    private Context mContext;
    /**
     * Request code passed with startActivityForResult for the QR screen; the calling activity
     * matches it in its result callback to tell the QR result apart from other results.
     */
    public static final int QR_REQUEST_CODE = 111;

    /**
     * Must be called before any navigate method; until then each of them returns without doing
     * anything.
     */
    public void setContext(@NonNull Context context) {
        mContext = context;
    }

    public void navigateToProfileActivity() {
        if (mContext != null) {
            Intent intent = ProfileActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    /**
     * A type of -1 opens nothing; any other value is forwarded to LoginActivity unchanged.
     */
    public void navigateToLogin(int type) {
        if (mContext != null && type != -1) {
            Intent intent = LoginActivity.buildIntent(mContext, type);
            mContext.startActivity(intent);
        }
    }

    public void navigateToQrActivity() {
        if (mContext != null) {
            Intent intent = QrActivity.buildIntent(mContext);
            // QR_FOR is 1 here and 2 in the for-result variant, so QrActivity can tell which of
            // the two launches opened it.
            intent.putExtra(QrActivity.QR_FOR, 1);
            mContext.startActivity(intent);
        }
    }

    public void navigateToQrActivityForResult() {
        if (mContext != null) {
            Intent intent = QrActivity.buildIntent(mContext);
            // The launch below casts the context to Activity, so setContext must have been given
            // an Activity; an application or service context throws ClassCastException before
            // anything starts.
            intent.putExtra(QrActivity.QR_FOR, 2);
            ((Activity) mContext).startActivityForResult(intent, QR_REQUEST_CODE);
        }
    }

    public void navigateToHome() {
        if (mContext != null) {
            Intent intent = MainActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    public void navigateToHomeClearBackStack() {
        if (mContext != null) {
            Intent intent = MainActivity.buildIntent(mContext);
            // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
            // starts, so Back cannot return to the screens opened before it.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public void navigateToVerificationInternationalEmployee(int id, String token, boolean isAutoLogin) {
        if (mContext != null) {
            Intent intent;
            intent = VerificationInternationalEmployee.buildIntent(mContext, id, token, isAutoLogin);
            mContext.startActivity(intent);
        }
    }

    public void navigateToVerificationGuest(int id, String token) {
        if (mContext != null) {
            Intent intent;
            intent = VerificationContractor.buildIntent(mContext, id, token);
            mContext.startActivity(intent);
        }
    }

    public void navigateToResetPasswordClearStack(String email, boolean isNationalEmployee) {
        if (mContext != null) {
            Intent intent = ResetPasswordActivity.buildIntent(mContext, email, isNationalEmployee);
            // Same flags as the home clear-stack path: the reset screen becomes the only activity
            // in the task.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Keeps the back stack, unlike navigateToResetPasswordClearStack, so Back returns to the
     * calling screen.
     */
    public void navigateToResetPassword(String email, boolean isNationalEmployee) {
        if (mContext != null) {
            Intent intent = ResetPasswordActivity.buildIntent(mContext, email, isNationalEmployee);
            mContext.startActivity(intent);
        }
    }

    public void navigateToChangePassword() {
        if (mContext != null) {
            Intent intent = ChangePasswordActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    public void navigateToCreateReportActivity(ReportCategory reportCategory,
                                               double latitude,
                                               double longitude,
                                               int linkedReportId) {
        if (mContext != null) {
            Intent intent = CreateReportActivity.buildIntent(mContext,
                    reportCategory,
                    latitude,
                    longitude,
                    linkedReportId);
            mContext.startActivity(intent);
        }
    }

    public void navigateToSettings() {
        if (mContext != null) {
            Intent intent = SettingsActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    public void navigateToEditProfile(User user) {
        if (mContext != null) {
            Intent intent = EditProfileActivity.buildIntent(mContext, user);
            mContext.startActivity(intent);
        }
    }

    public void navigateToPlannedReports(ArrayList<PlannedItem> items) {
        if (mContext != null) {
            Intent intent = PlannedReportsActivity.buildIntent(mContext);
            Bundle args = new Bundle();
            // putParcelableArrayList needs PlannedItem to implement Parcelable; the list goes
            // under the key "planned".
            args.putParcelableArrayList("planned", items);
            intent.putExtras(args);
            mContext.startActivity(intent);
        }
    }

    public void navigateToDoneReports(ArrayList<DoneReport> items) {
        if (mContext != null) {
            Intent intent = DoneReportsActivity.buildIntent(mContext);
            Bundle args = new Bundle();
            // The DoneReport list is wrapped with Parceler instead, so the receiver must read
            // "done" with Parcels.unwrap rather than as a Parcelable list.
            args.putParcelable("done", Parcels.wrap(items));
            intent.putExtras(args);
            mContext.startActivity(intent);
        }
    }

    public void navigateToForgetPassword() {
        if (mContext != null) {
            Intent intent = ForgetPasswordActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    public void navigateToVerification(String email) {
        if (mContext != null) {
            Intent intent = VerificationActivity.buildIntent(mContext, email);
            mContext.startActivity(intent);
        }
    }

    public void navigateToReportDetails(int id) {
        if (mContext != null) {
            Intent intent = ReportDetailsActivity.buildIntent(mContext, id);
            mContext.startActivity(intent);
        }
    }

    public void navigateToDoneReportDetails(int id) {
        if (mContext != null) {
            Intent intent = DoneReportDetailsActivity.buildIntent(mContext, id);
            mContext.startActivity(intent);
        }
    }

    public void navigateToWaitingReportDetails(int id) {
        if (mContext != null) {
            Intent intent = WaitingReportDetailsActivity.buildIntent(mContext, id);
            mContext.startActivity(intent);
        }
    }

    public void navigateToWaitingReports(ArrayList<WaitingReport> items, ArrayList<PlannedItem> item) {
        if (mContext != null) {
            Intent intent = WaitingForApprovalReportsActivity.buildIntent(mContext);
            Bundle args = new Bundle();
            // Both lists go through Parceler under separate keys, "waiting" and "waiting_planned";
            // renaming or swapping either key breaks the receiving screen's lookup.
            args.putParcelable("waiting", Parcels.wrap(items));
            args.putParcelable("waiting_planned", Parcels.wrap(item));
            intent.putExtras(args);
            mContext.startActivity(intent);
        }
    }

    public void navigateToLandingPage() {
        if (mContext != null) {
            // Logs the user out locally before leaving: the stored user, logged-in flag,
            // authorization and FCM token are reset, so the landing screen starts with no session.
            LocalSettings localSettings = Injector.provideLocalSettings(mContext);

            localSettings.setUser(null);
            localSettings.setLoggedIn(false);
            localSettings.setAuthorization("");
            localSettings.setFcmToken("");

            Intent intent = LandingActivity.buildIntent(mContext);
            // Clearing the task after the reset stops Back from reaching screens that still assume
            // a signed-in user.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Unlike navigateToLandingPage, this leaves LocalSettings untouched and omits CLEAR_TASK, so
     * only activities above an existing LandingActivity in the task are removed.
     */
    public void navigateToLandingPageClearUser() {
        if (mContext != null) {
            Intent intent = LandingActivity.buildIntent(mContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public void navigateToEditDrafts(Report report) {
        if (mContext != null) {
            Intent intent = EditDraftActivity.buildIntent(mContext, report);
            mContext.startActivity(intent);
        }
    }

    public void navigateToFolderContents(PdfFile pdfFile) {
        if (mContext != null) {
            Intent intent = FolderContentsActivity.buildIntent(mContext, pdfFile);
            mContext.startActivity(intent);
        }
    }

    public void navigateToNotifications() {
        if (mContext != null) {
            Intent intent = NotificationsActivity.buildIntent(mContext);
            mContext.startActivity(intent);
        }
    }

    public void navigateToPendingReport(int id, boolean isPending) {
        if (mContext != null) {
            Intent intent = PendingReportDetailsActivity.buildIntent(mContext, id, isPending);
            mContext.startActivity(intent);
        }
    }

    /**
     * This overload adds no flags, so the back stack is kept; the bundle rides inside the intent
     * under the key "notification" for MainActivity to read.
     */
    public void navigateToHomeClearBackStack(Bundle bundle) {
        if (mContext != null) {
            Intent intent = MainActivity.buildIntent(mContext);
            intent.putExtra("notification", bundle);
            mContext.startActivity(intent);
        }
    }

}
