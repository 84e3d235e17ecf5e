/*
 * Maps a screen type to a newly built presenter, supplying each presenter with the repositories
 * and settings it needs from Injector. A caller picks a PresenterType and calls the static create
 * method with an Android Context. Because BasePresenter declares no methods, the caller has to
 * cast the result to the concrete presenter to use it. The Context reaches only the Injector
 * providers and constructors that take one, and many cases ignore it. The factory keeps no state,
 * and every case calls a constructor, so each call returns a new presenter object.
 */
package com.daldalix.lafargesafety.presenters;

import android.content.Context;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.ui.changePassword.ChangePasswordPresenter;
import com.daldalix.lafargesafety.ui.forgetPassword.ForgetPasswordPresenter;
import com.daldalix.lafargesafety.ui.home.MainPresenter;
import com.daldalix.lafargesafety.ui.home.dashboard.DashboardPresenter;
import com.daldalix.lafargesafety.ui.home.emergency.EmergencyPresenter;
import com.daldalix.lafargesafety.ui.home.library.LibraryPresenter;
import com.daldalix.lafargesafety.ui.home.reporting.NewReportPresenter;
import com.daldalix.lafargesafety.ui.home.reporting.ReportingPresenter;
import com.daldalix.lafargesafety.ui.home.reporting.drafts.DraftsPresenter;
import com.daldalix.lafargesafety.ui.home.reporting.history.HistoryPresenter;
import com.daldalix.lafargesafety.ui.inspection.InspectionPresenter;
import com.daldalix.lafargesafety.ui.inspection.add_comment.SendInspectionPresenter;
import com.daldalix.lafargesafety.ui.login.LoginPresenter;
import com.daldalix.lafargesafety.ui.login.qr.QrPresenter;
import com.daldalix.lafargesafety.ui.notifications.NotificationsPresenter;
import com.daldalix.lafargesafety.ui.profile.edit.EditProfilePresenter;
import com.daldalix.lafargesafety.ui.profile.show.ProfilePresenter;
import com.daldalix.lafargesafety.ui.reports.editDraft.EditDraftPresenter;
import com.daldalix.lafargesafety.ui.reports.pendingReport.PendingReportPresenter;
import com.daldalix.lafargesafety.ui.reports.reportDetails.ReportDetailsPresenter;
import com.daldalix.lafargesafety.ui.resetPassword.ResetPasswordPresenter;
import com.daldalix.lafargesafety.ui.settings.SettingsPresenter;
import com.daldalix.lafargesafety.ui.splash.SplashPresenter;
import com.daldalix.lafargesafety.ui.verification.VerificationPresenter;

public class PresenterFactory {

    /**
     * Keys for create. Every constant currently has its own case there. Dashboard and FilterBy
     * both yield a DashboardPresenter, and CreateHouseKeeping yields a SendInspectionPresenter. A
     * constant added without a matching case makes create return null for it.
     */
    public enum PresenterType {
        Splash, Main, Reporting, Dashboard, Library, Emergency,
        Login, QrLogin, EditProfile, ForgetPassword, Verification,
        ResetPassword, ChangePassword, Profile, Settings, NewReport,
        Drafts, History, ReportDetails, EditDraft, Notifications,
        PendingReport, FilterBy, Inspection, CreateHouseKeeping
    }

    /**
     * Create specified instance of presenter corresponding to
     * the given type.
     * @param type Type of a presenter instance
     * @return An instance of specified type, or null if type not found
     */
    public static BasePresenter create(PresenterType type, Context context) {
        // Stays null only for a constant with no case below. A null type makes the switch throw
        // NullPointerException before any case runs.
        BasePresenter presenter = null;
        switch (type) {
            case Splash:
                // SplashPresenter is the only presenter built from the Context alone, with no
                // repository.
                presenter = new SplashPresenter(context);
                break;
            case Main:
                presenter = new MainPresenter(Injector.provideHomeRepository());
                break;
            case Reporting:
                // ReportingPresenter takes no dependencies, so the context goes unused for this
                // type.
                presenter = new ReportingPresenter();
                break;
            case Login:
                // Login, QR login, reset password, change password and edit profile all get the
                // same pair: the Context-based users repository plus local settings.
                presenter = new LoginPresenter(Injector.provideUsersRepository(context), Injector.provideLocalSettings(context));
                break;
            case QrLogin:
                presenter = new QrPresenter(Injector.provideUsersRepository(context), Injector.provideLocalSettings(context));
                break;
            case ResetPassword:
                presenter = new ResetPasswordPresenter(Injector.provideUsersRepository(context), Injector.provideLocalSettings(context));
                break;
            case ChangePassword:
                presenter = new ChangePasswordPresenter(Injector.provideUsersRepository(context), Injector.provideLocalSettings(context));
                break;
            case ForgetPassword:
                // ForgetPassword and Verification get the users repository only, without local
                // settings.
                presenter = new ForgetPasswordPresenter(Injector.provideUsersRepository(context));
                break;
            case Verification:
                presenter = new VerificationPresenter(Injector.provideUsersRepository(context));
                break;
            case Profile:
                presenter = new ProfilePresenter(Injector.provideUsersRepository(context), Injector.provideKpisRepository());
                break;
            case Settings:
                presenter = new SettingsPresenter(Injector.provideUsersRepository(context), Injector.provideFmRepository(), Injector.provideLocalSettings(context));
                break;
            case EditProfile:
                presenter = new EditProfilePresenter(Injector.provideUsersRepository(context), Injector.provideLocalSettings(context));
                break;
            case Dashboard:
                presenter = new DashboardPresenter(Injector.provideDashboardRepository(), Injector.provideSupervisorNoCacheRepository(), Injector.provideLocalSettings(context));
                break;
            case FilterBy:
                // Same presenter class and the same three dependencies as Dashboard, so this
                // factory builds both types identically.
                presenter = new DashboardPresenter(Injector.provideDashboardRepository(), Injector.provideSupervisorNoCacheRepository(), Injector.provideLocalSettings(context));
                break;
            case Library:
                presenter = new LibraryPresenter(Injector.providePdfFileRepository());
                break;
            case Emergency:
                presenter = new EmergencyPresenter(Injector.provideAreaRepository());
                break;
            case NewReport:
                // NewReport takes provideUsersRepositoryCache, while EditDraft below takes
                // provideUsersRepository. Keep that distinction when changing either case.
                presenter = new NewReportPresenter(Injector.provideHomeRepository(), Injector.provideKpisRepository(), Injector.provideUsersRepositoryCache(context), Injector.provideSupervisorRepository(), Injector.provideAreaRepository(), Injector.provideReportRepository());
                break;
            case Drafts:
                presenter = new DraftsPresenter(Injector.provideDraftsRepository(), Injector.provideReportRepository(), Injector.provideLocalSettings(context));
                break;
            case History:
                presenter = new HistoryPresenter(Injector.provideReportHistoryRepository());
                break;
            case ReportDetails:
                presenter = new ReportDetailsPresenter(Injector.provideReportRepository());
                break;
            case EditDraft:
                // EditDraft and PendingReport receive the Context as their first constructor
                // argument, ahead of the repositories.
                presenter = new EditDraftPresenter(context, Injector.provideDraftsRepository(), Injector.provideUsersRepository(context), Injector.provideSupervisorRepository(), Injector.provideAreaRepository(), Injector.provideReportRepository());
                break;
            case Notifications:
                presenter = new NotificationsPresenter(Injector.provideNotificationsRepository());
                break;
            case PendingReport:
                // PendingReport uses the no-cache supervisor and report providers, unlike the
                // report cases above.
                presenter = new PendingReportPresenter(context, Injector.provideSupervisorNoCacheRepository(), Injector.provideReportNoCachRepository());
                break;
            case Inspection:
                presenter = new InspectionPresenter(Injector.provideInspectionRepository(), Injector.provideAreaRepository());
                break;
            case CreateHouseKeeping:
                // Shares the inspection repository provider with the Inspection case.
                presenter = new SendInspectionPresenter(Injector.provideInspectionRepository());
                break;
        }
        return presenter;
    }
}
