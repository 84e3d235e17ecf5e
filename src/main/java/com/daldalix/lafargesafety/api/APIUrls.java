/*
 * Holds the server root and the relative endpoint paths that the Retrofit annotations in
 * ApiEndPointInterface take as values; annotation arguments must be compile-time constants, which
 * is why each is a static final String. Paths carry no leading slash, so they resolve under
 * BASE_URL, and a {id} segment is filled from the matching @Path parameter. Most paths are
 * package-private, so only code in this package can name them; BASE_URL and the last three are
 * public.
 */
package com.daldalix.lafargesafety.api;

public class APIUrls {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash must
     * stay for the relative paths below to append after v1.
     */
    public static final String BASE_URL = "https://api.safety-reports.example/api/v1/";

    //people
    static final String LOGIN = "user/login";
    static final String QR_LOGIN = "user/qr_login";
    static final String GET_USER_WITH_QR = "qr_code/user";
    static final String VERIFY = "user/get_passing_code";
    static final String VERIFICATION = "user/forget_password/verify_code";
    static final String FORGET_PASSWORD = "user/forget_password";
    static final String RESET_PASSWORD = "user/reset_password";
    static final String GET_USER_DASHBOARD = "user/dashboard";
    static final String GET_DONE_DASHBOARD = "user/done-details";
    static final String GET_USERS = "user/all";
    static final String UPLOAD_FILE = "upload-media";
    static final String UPDATE_USER_PROFILE = "user/edit_profile";
    static final String GET_PROFILE = "user/get_profile";
    static final String GET_NOTIFICATIONS = "notifications";
    static final String GET_NOTIFICATIONS_COUNT = "notifications/count";
    static final String CHANGE_PASSWORD = "user/change_password";
    static final String GET_JOB_TITLES = "employees/job_titles";
    static final String GET_PDF_FILES = "files";
    static final String LOGOUT = "user/logout";
    /**
     * Despite the constant's name, this path is used by a form POST that sends the device's FCM
     * token and is parsed as an IsLoggedOutResponse.
     */
    static final String IS_LOGGED_OUT = "user/verify-device";
    static final String REGISTER_FCM = "user/fcm_token";

    //    area visits
    static final String GET_LOCATIONS = "locations";
    static final String GET_SUB_AREAS = "location_departments";
    static final String POST_REPORT = "report/create";
    static final String GET_REPORTS = "report/history";
    /**
     * {id} is replaced by the int passed to getReportDetails, so id 42 requests report/42.
     */
    static final String GET_REPORT_DETAILS = "report/{id}";
    static final String UPDATE_LANGUAGE = "";
    static final String CHANGE_NOTIFICATION_SOUND_STATUS = "";
    static final String GET_REPORT_CATEGORIES = "report/categories";
    static final String READ_NOTIFICATION = "notifications/read";
    static final String GET_REPORT_SPECIFICATIONS = "report/category_specifications/{id}";
    //    road observation
    static final String GET_NEARBY_AREAS = "locations/nearby";

    //delegation to HS
    static final String DELEGATE_TO_HS = "report/delegationTo_HS";

    //    supervisor
    static final String GET_SUPERVISORS = "supervisors";
    static final String GET_SUPERVISOR_REPORTS = "supervisors/reports";

    //    kpis
    static final String GET_BUSINESS_UNIT_KPIS = "kpis/bussiness_unit";
    /**
     * Shared by both getCountryKpis overloads; one adds coordinates to the query, the other sends
     * only the language.
     */
    static final String GET_COUNTRY_DAMAGE_TABLE = "kpis/country";


    //    solve with proof
    static final String SOLVE_WITH_PROOF = "report/fix";
    //    set report plan
    static final String SET_REPORT_PLAN = "report/set_plan";
    //    house keeping
    public static final String GET_HOUSE_KEEPING = "house/keeping/inspections/get";
    public static final String POST_HOUSE_KEEPING = "house/keeping/inspections/reply";


    //general
    public static final String GET_QR = "qr_code/generate";


}
