/*
 * Builds one cached and one uncached Retrofit service for the current base URL, and hands out new
 * repositories wired to them, to LocalSettings or to the local ReportsDatabase. The three static
 * fields are the shared state. provideApi is synchronized on the class, checks the URL on every
 * call and builds each service only when first asked for. A repository made after a URL change
 * therefore talks to the new server, while one made earlier keeps its old service.
 * MApplication.getInstance returns the application only after its onCreate has run, so the cached
 * service, the settings and the drafts repository all depend on that having happened first.
 */
package com.daldalix.lafargesafety;

import android.content.Context;

import com.daldalix.lafargesafety.api.APIUrls;
import com.daldalix.lafargesafety.api.ApiEndPointInterface;
import com.daldalix.lafargesafety.database.ReportsDatabase;
import com.daldalix.lafargesafety.repositories.area.AreaRepository;
import com.daldalix.lafargesafety.repositories.area.ProdAreaRepository;
import com.daldalix.lafargesafety.repositories.dashboard.DashboardRepository;
import com.daldalix.lafargesafety.repositories.dashboard.ProdDashboardRepository;
import com.daldalix.lafargesafety.repositories.drafts.DraftsRepository;
import com.daldalix.lafargesafety.repositories.drafts.ProdDraftsRepository;
import com.daldalix.lafargesafety.repositories.fcm.FcmRepository;
import com.daldalix.lafargesafety.repositories.fcm.ProdFcmRepository;
import com.daldalix.lafargesafety.repositories.home.HomeRepository;
import com.daldalix.lafargesafety.repositories.home.ProdHomeRepository;
import com.daldalix.lafargesafety.repositories.inspection.InspectionRepository;
import com.daldalix.lafargesafety.repositories.inspection.ProdInspectionRepository;
import com.daldalix.lafargesafety.repositories.kpis.KpisRepository;
import com.daldalix.lafargesafety.repositories.kpis.ProdKpisRepository;
import com.daldalix.lafargesafety.repositories.notifications.NotificationsRepository;
import com.daldalix.lafargesafety.repositories.notifications.ProdNotificationsRepository;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFileRepository;
import com.daldalix.lafargesafety.repositories.pdfFile.ProdPdfFileRepository;
import com.daldalix.lafargesafety.repositories.report.ProdReportRepository;
import com.daldalix.lafargesafety.repositories.report.ReportRepository;
import com.daldalix.lafargesafety.repositories.supervisor.ProdSupervisorRepository;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorRepository;
import com.daldalix.lafargesafety.repositories.user.ProdUserRepository;
import com.daldalix.lafargesafety.repositories.user.UserRepository;
import com.daldalix.lafargesafety.utils.LocalSettings;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the settings, the Retrofit services and the repositories over them. The server is the
 * one the system property "api.base.url" names, or APIUrls.BASE_URL when it is unset. The cached
 * service keeps answers in the app's cache as the server's headers allow; the no-cache one never
 * does.
 */
public class Injector {

    /**
     * Setting this system property at run time makes the next provideApi call drop both services
     * and rebuild against the new value.
     */
    public static final String BASE_URL_SETTING = "api.base.url";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the OkHttp disk cache holds before it evicts
     * old answers.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * The URL the two services below were built for; it starts null, so the first provideApi call
     * always takes the reset branch.
     */
    private static String sBaseUrl;
    /**
     * Null means not yet built for sBaseUrl; this field and sNoCacheApi are only touched inside
     * synchronized provideApi.
     */
    private static ApiEndPointInterface sApi;
    private static ApiEndPointInterface sNoCacheApi;

    public static String provideBaseUrl() {
        // Read afresh on every provideApi call, so a changed property is noticed without
        // restarting the app.
        return System.getProperty(BASE_URL_SETTING, APIUrls.BASE_URL);
    }

    /**
     * The settings are the application's whatever the context given: some callers pass null, and
     * activities call this from attachBaseContext, before their own context is ready.
     */
    public static LocalSettings provideLocalSettings(Context context) {
        // A new LocalSettings is made on each call; the context argument is never used.
        return new LocalSettings(MApplication.getInstance());
    }

    /**
     * The services are built once for each base URL.
     */
    private static synchronized ApiEndPointInterface provideApi(boolean cached) {
        // The URL is compared on every call; a change clears both services together, so a cached
        // and an uncached service are never left pointing at different servers. Example: sBaseUrl
        // "A", property now "B": both fields go null, then only the kind asked for is rebuilt
        // against "B".
        String baseUrl = provideBaseUrl();
        if (!baseUrl.equals(sBaseUrl)) {
            sBaseUrl = baseUrl;
            sApi = null;
            sNoCacheApi = null;
        }
        // Only the requested kind is built; the other stays null until someone asks for it.
        if (cached && sApi == null) {
            // The cache lives in an "http" folder under the app's cache directory, which needs
            // MApplication.onCreate to have run.
            File cacheDir = new File(MApplication.getInstance().getCacheDir(), "http");
            sApi = createApi(baseUrl, new OkHttpClient.Builder().cache(new Cache(cacheDir, CACHE_SIZE)).build());
        } else if (!cached && sNoCacheApi == null) {
            // A plain OkHttpClient has no cache set, so every request of this service goes to the
            // network.
            sNoCacheApi = createApi(baseUrl, new OkHttpClient());
        }
        return cached ? sApi : sNoCacheApi;
    }

    private static ApiEndPointInterface createApi(String baseUrl, OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in "/", so a value given through
        // api.base.url needs that trailing slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiEndPointInterface.class);
    }

    /**
     * Returns the shared uncached service for the current URL; the context is not used.
     */
    public static ApiEndPointInterface provideNoCacheApi(Context context) {
        return provideApi(false);
    }

    /**
     * Same service as provideNoCacheApi; the context is ignored here as well.
     */
    public static ApiEndPointInterface provideNoCacheApiUsersRep(Context context) {
        return provideApi(false);
    }

    /**
     * ProdUserRepository is the only repository here that receives the caller's context; this
     * variant goes over the uncached service.
     */
    public static UserRepository provideUsersRepository(Context context) {
        return new ProdUserRepository(provideApi(false), context);
    }

    /**
     * Same as provideUsersRepository, but its requests go through the disk-cached service.
     */
    public static UserRepository provideUsersRepositoryCache(Context context) {
        return new ProdUserRepository(provideApi(true), context);
    }

    /**
     * Gets both services plus the settings; which request uses which is decided inside
     * ProdAreaRepository.
     */
    public static AreaRepository provideAreaRepository() {
        return new ProdAreaRepository(provideApi(true), provideLocalSettings(null), provideApi(false));
    }

    public static DashboardRepository provideDashboardRepository() {
        return new ProdDashboardRepository(provideApi(false));
    }

    /**
     * Works on the local ReportsDatabase only, with no Retrofit service.
     */
    public static DraftsRepository provideDraftsRepository() {
        return new ProdDraftsRepository(ReportsDatabase.getDatabase(MApplication.getInstance()));
    }

    public static FcmRepository provideFmRepository() {
        return new ProdFcmRepository(provideApi(false), provideLocalSettings(null));
    }

    public static HomeRepository provideHomeRepository() {
        return new ProdHomeRepository(provideApi(true), provideLocalSettings(null));
    }

    public static InspectionRepository provideInspectionRepository() {
        return new ProdInspectionRepository(provideApi(true), provideLocalSettings(null));
    }

    public static KpisRepository provideKpisRepository() {
        return new ProdKpisRepository(provideApi(true));
    }

    public static NotificationsRepository provideNotificationsRepository() {
        return new ProdNotificationsRepository(provideApi(false));
    }

    public static PdfFileRepository providePdfFileRepository() {
        return new ProdPdfFileRepository(provideApi(true), provideLocalSettings(null));
    }

    /**
     * Every call makes a new repository, yet all of them share the one cached service for the
     * current URL.
     */
    public static ReportRepository provideReportRepository() {
        return new ProdReportRepository(provideApi(true), provideLocalSettings(null));
    }

    /**
     * Builds exactly what provideReportHistoryRepository builds: a report repository over the
     * uncached service.
     */
    public static ReportRepository provideReportNoCachRepository() {
        return new ProdReportRepository(provideApi(false), provideLocalSettings(null));
    }

    public static ReportRepository provideReportHistoryRepository() {
        return new ProdReportRepository(provideApi(false), provideLocalSettings(null));
    }

    public static SupervisorRepository provideSupervisorRepository() {
        return new ProdSupervisorRepository(provideApi(true), provideLocalSettings(null));
    }

    /**
     * The uncached counterpart of provideSupervisorRepository, with the same settings.
     */
    public static SupervisorRepository provideSupervisorNoCacheRepository() {
        return new ProdSupervisorRepository(provideApi(false), provideLocalSettings(null));
    }
}
