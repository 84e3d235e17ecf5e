/*
 * Declares the HTTP calls the app makes to the reporting server as a Retrofit interface: each
 * method's annotations pick the verb and a path from APIUrls, and its parameters become headers,
 * query parameters, form fields, multipart parts or a serialized body. Methods return a Call that
 * does nothing until the caller executes or enqueues it, and a Call can run only once. Most calls
 * take the language as a "lang" header and the session token as "Authorization", both passed in by
 * the caller, and many repeat the language as a "lang" query parameter. Overloads share one path
 * but send different fields.
 */
package com.daldalix.lafargesafety.api;

import com.daldalix.lafargesafety.commonResponse.PostResponse;
import com.daldalix.lafargesafety.commonResponse.PostResponseNoCode;
import com.daldalix.lafargesafety.repositories.area.Area;
import com.daldalix.lafargesafety.repositories.area.AreasResponse;
import com.daldalix.lafargesafety.repositories.area.Location;
import com.daldalix.lafargesafety.repositories.area.SubArea;
import com.daldalix.lafargesafety.repositories.dashboard.model.DashboardResponse;
import com.daldalix.lafargesafety.repositories.home.ReportCategoriesResponse;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingModel;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingResponse;
import com.daldalix.lafargesafety.repositories.inspection.model.HouseKeepingResponse;
import com.daldalix.lafargesafety.repositories.kpis.KpisResponse;
import com.daldalix.lafargesafety.repositories.notifications.NotificationsResponse;
import com.daldalix.lafargesafety.repositories.pdfFile.PdfFileResponse;
import com.daldalix.lafargesafety.repositories.report.ReportSpecificationsResponse;
import com.daldalix.lafargesafety.repositories.report.ReportsResponse;
import com.daldalix.lafargesafety.repositories.report.model.ReportDetailsResponse;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorReportsResponse;
import com.daldalix.lafargesafety.repositories.supervisor.SupervisorResponse;
import com.daldalix.lafargesafety.repositories.user.IsLoggedOutResponse;
import com.daldalix.lafargesafety.repositories.user.JobTitlesResponse;
import com.daldalix.lafargesafety.repositories.user.MentionedUsersResponse;
import com.daldalix.lafargesafety.repositories.user.UserResponse;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a wrong annotation or
 * an unannotated parameter fails when the generated method is first called, not at compile time.
 */
public interface ApiEndPointInterface {
    //people
    @GET(APIUrls.GET_PROFILE)
    Call<UserResponse> getProfile(@Header("lang") String lang,
                                  @Header("Authorization") String token);


    @Multipart
    @POST(APIUrls.UPLOAD_FILE)
    @Streaming
    Call<Object> uploadFile(@Part("report_media\"; filename=\"pp\" ") RequestBody file);


    /**
     * The token comes first here but second in getProfile; since every argument is a String, a
     * swapped order still compiles and sends the token as the language.
     */
    @GET(APIUrls.GET_DONE_DASHBOARD)
    Call<DashboardResponse> getDoneDashboard(@Header("Authorization") String token,
                                             @Header("lang") String lang,
                                             @Query("lang") String lang2);


    @GET(APIUrls.GET_USER_DASHBOARD)
    Call<DashboardResponse> getUserDashboard(@Header("Authorization") String token,
                                             @Header("lang") String lang,
                                             @Query("lang") String lang2);

    /**
     * Sends no headers at all, so it needs no token from the caller.
     */
    @GET(APIUrls.GET_JOB_TITLES)
    Call<JobTitlesResponse> getJobTitles();

    /**
     * The language travels only as a query parameter here. page and per_page are boxed, so a
     * caller can pass null, which Retrofit drops from the query string.
     */
    @GET(APIUrls.GET_NOTIFICATIONS)
    Call<NotificationsResponse> getNotifications(@Query("lang") String notRequiredLang,
                                                 @Header("Authorization") String token,
                                                 @Query("page") Integer currentPage,
                                                 @Query("per_page") Integer perPage);

    /**
     * The count comes back inside the generic PostResponse rather than a dedicated model.
     */
    @GET(APIUrls.GET_NOTIFICATIONS_COUNT)
    Call<PostResponse> getNotificationsCount(@Header("lang") String lang,
                                             @Header("Authorization") String token);

    /**
     * No Authorization header is sent, so the file list is fetched without passing a token.
     */
    @GET(APIUrls.GET_PDF_FILES)
    Call<PdfFileResponse> getPdfFiles(@Header("lang") String lang,
                                      @Query("lang") String lang2);


    /**
     * Form POST whose key field carries the value passed as id, sent together with the caller's
     * own token.
     */
    @FormUrlEncoded
    @POST(APIUrls.GET_USER_WITH_QR)
    Call<UserResponse> getUserWithQr(@Header("Authorization") String token,
                                     @Header("lang") String lang,
                                     @Field("key") String id);

    /**
     * The header and query language arguments come last here, after the device token and platform
     * fields, so callers must not follow the order of the other calls.
     */
    @FormUrlEncoded
    @POST(APIUrls.REGISTER_FCM)
    Call<PostResponse> registerFcmToken(@Header("Authorization") String token,
                                        @Field("fcm_token") String deviceToken,
                                        @Field("device_type") String platform,
                                        @Header("lang") String lang,
                                        @Query("lang") String lang2);

    /**
     * identifier_type is sent as a plain int alongside identifier, the same pair login sends.
     */
    @FormUrlEncoded
    @POST(APIUrls.VERIFY)
    Call<PostResponse> verify(@Header("lang") String lang,
                              @Field("identifier_type") int identifierType,
                              @Field("identifier") String identifier);

    @FormUrlEncoded
    @POST(APIUrls.VERIFICATION)
    Call<PostResponse> verifyEmail(@Header("lang") String lang,
                                   @Field("email") String email,
                                   @Field("code") String code);


    /**
     * Like verifyEmail and resetPassword, this carries only the language header and no token.
     */
    @FormUrlEncoded
    @POST(APIUrls.FORGET_PASSWORD)
    Call<PostResponse> forgetPassword(@Header("lang") String lang,
                                      @Field("email") String email);

    /**
     * Returns a full UserResponse, unlike the other two no-token password calls, which return
     * PostResponse.
     */
    @FormUrlEncoded
    @POST(APIUrls.RESET_PASSWORD)
    Call<UserResponse> resetPassword(@Header("lang") String lang,
                                     @Field("email") String email,
                                     @Field("new_password") String password);

    @GET(APIUrls.GET_USERS)
    Call<MentionedUsersResponse> getUsers(@Header("lang") String lang,
                                          @Header("Authorization") String token,
                                          @Query("lang") String lang2);

    /**
     * Every profile field is its own multipart part, each a RequestBody the caller must build with
     * a media type; Retrofit leaves out any part whose value is null, so a caller can send a
     * subset. The image part name embeds a filename, as in uploadFile.
     */
    @Multipart
    @POST(APIUrls.UPDATE_USER_PROFILE)
    Call<PostResponse> updateUserProfile(@Header("lang") String lang,
                                         @Header("Authorization") String token,
                                         @Part("image\"; filename=\"image\"") RequestBody body,
                                         @Part("name") RequestBody name,
                                         @Part("national_id") RequestBody nationalId,
                                         @Part("email") RequestBody email,
                                         @Part("phone") RequestBody phone,
                                         @Part("job_title_id") RequestBody jobTitleId,
                                         @Part("birth_date") RequestBody birthDate,
                                         @Part("hiring_date") RequestBody hiringDate,
                                         @Part("family_id") RequestBody familyId,
                                         @Part("product_line_id") RequestBody productLineId,
                                         @Part("job_location_id") RequestBody jobLocationId,
                                         @Part("job_department_id") RequestBody jobDepartmentId,
                                         @Part("blood_type") RequestBody bloodType);

    /**
     * The identifier field is fed from the parameter named email, and identifier_type says how the
     * server should read it; no Authorization header is sent.
     */
    @FormUrlEncoded
    @POST(APIUrls.LOGIN)
    Call<UserResponse> login(@Header("lang") String lang,
                             @Field("user_type") int userType,
                             @Field("identifier") String email,
                             @Field("identifier_type") int identifierType,
                             @Field("password") String password);

    /**
     * Logs in with a single key field instead of identifier and password; like login, it sends no
     * token.
     */
    @FormUrlEncoded
    @POST(APIUrls.QR_LOGIN)
    Call<UserResponse> qrLogin(@Header("lang") String lang,
                               @Field("key") String key);

    @FormUrlEncoded
    @POST(APIUrls.CHANGE_PASSWORD)
    Call<PostResponse> changePassword(@Header("lang") String lang,
                                      @Header("Authorization") String token,
                                      @Field("old_password") String oldPassword,
                                      @Field("new_password") String newPassword);

    /**
     * Not form-encoded and with no body parameter, so the POST carries only the two headers and
     * Retrofit sends an empty body.
     */
    @POST(APIUrls.LOGOUT)
    Call<PostResponse> logout(@Header("lang") String lang,
                              @Header("Authorization") String token);

    /**
     * The FCM token goes in a form field named fcm_token while the session token goes in the
     * Authorization header; both are Strings, so their order matters.
     */
    @FormUrlEncoded
    @POST(APIUrls.IS_LOGGED_OUT)
    Call<IsLoggedOutResponse> isLoggedOut(@Header("lang") String lang,
                                          @Header("Authorization") String token,
                                          @Field("fcm_token") String token2);


    //    area visit
    @GET(APIUrls.GET_LOCATIONS)
    Call<AreasResponse<Location>> getLocations(@Header("lang") String lang,
                                               @Query("latitude") double latitude,
                                               @Query("longitude") double longitude);

    /**
     * location_id is a primitive int, so it is always present in the query.
     */
    @GET(APIUrls.GET_SUB_AREAS)
    Call<AreasResponse<SubArea>> getSubAreas(@Header("lang") String lang,
                                             @Query("location_id") int id,
                                             @Query("lang") String lang2);


    @Streaming
    @Multipart
    @POST(APIUrls.POST_REPORT)
    Call<PostResponse> postNewReport(@Header("lang") String lang,
                                     @Header("Authorization") String token,
                                     @Part MultipartBody.Part[] file,
                                     @Part("location_id") RequestBody locationId,
                                     @Part("department_id") RequestBody deptId,
                                     @Part("body") RequestBody body,
                                     @Part("report_date") RequestBody date,
                                     @Part("report_category_id") RequestBody categoryId,
                                     @Part("supervisor_id") RequestBody supervisorId,
                                     @Part MultipartBody.Part[] images,
                                     @Part("report_priority") RequestBody priority,
                                     @Part("report_specification_id") RequestBody specificationId,
                                     @Part("report_name") RequestBody observationName,
                                     @Part("report_location") @Nullable RequestBody path);

    //    VPC observation
    @Multipart
    @POST(APIUrls.POST_REPORT)
    Call<PostResponse> postNewReportVPC(@Header("lang") String lang,
                                        @Header("Authorization") String token,
                                        @Part MultipartBody.Part[] file,
                                        @Part("location_id") RequestBody locationId,
                                        @Part("department_id") RequestBody deptId,
                                        @Part("body") RequestBody body,
                                        @Part("report_date") RequestBody date,
                                        @Part("report_category_id") RequestBody categoryId,
                                        @Part MultipartBody.Part[] images,
                                        @Part("report_priority") RequestBody priority,
                                        @Part("report_specification_id") RequestBody specificationId,
                                        @Part("report_name") RequestBody observationName,
                                        @Part("report_location") @Nullable RequestBody path);

    /**
     * Overload of postNewReport with 13 parameters instead of 14, dropping location_id. Its
     * parameter types match postNewReportVPC exactly, yet the RequestBody slots map differently:
     * here they run department_id, body, report_date, report_category_id, supervisor_id, while
     * postNewReportVPC runs location_id, department_id, body, report_date, report_category_id.
     * Calling the wrong method with the same arguments compiles and shifts every field by one.
     */
    @Multipart
    @POST(APIUrls.POST_REPORT)
    Call<PostResponse> postNewReport(@Header("lang") String lang,
                                     @Header("Authorization") String token,
                                     @Part MultipartBody.Part[] file,
                                     @Part("department_id") RequestBody deptId,
                                     @Part("body") RequestBody body,
                                     @Part("report_date") RequestBody date,
                                     @Part("report_category_id") RequestBody categoryId,
                                     @Part("supervisor_id") RequestBody supervisorId,
                                     @Part MultipartBody.Part[] images,
                                     @Part("report_priority") RequestBody priority,
                                     @Part("report_specification_id") RequestBody specificationId,
                                     @Part("report_name") RequestBody observationName,
                                     @Part("report_location") @Nullable RequestBody path);

    /**
     * Paged like getNotifications; null page values are left out of the query.
     */
    @GET(APIUrls.GET_REPORTS)
    Call<ReportsResponse> getReports(@Header("lang") String lang,
                                     @Header("Authorization") String token,
                                     @Query("page") Integer currentPage,
                                     @Query("per_page") Integer perPage);

    /**
     * id fills the {id} segment, so id 7 requests report/7, with the language sent as both header
     * and query parameter.
     */
    @GET(APIUrls.GET_REPORT_DETAILS)
    Call<ReportDetailsResponse> getReportDetails(@Header("lang") String lang,
                                                 @Path("id") int id,
                                                 @Query("lang") String lang2,
                                                 @Header("Authorization") String token);


    /**
     * Like getPdfFiles, this sends no token.
     */
    @GET(APIUrls.GET_REPORT_CATEGORIES)
    Call<ReportCategoriesResponse> getReportCategories(@Header("lang") String lang,
                                                       @Query("lang") String lang2);

    @FormUrlEncoded
    @POST(APIUrls.UPDATE_LANGUAGE)
    Call<PostResponseNoCode> updateLanguage(@Header("Authorization") String token,
                                            @Field("language") String language);

    @FormUrlEncoded
    @POST(APIUrls.CHANGE_NOTIFICATION_SOUND_STATUS)
    Call<PostResponseNoCode> changeNotificationStatus(@Header("Authorization") String token,
                                                      @Field("is_enabled") boolean isEnabled,
                                                      @Field("FCM_token") String token2);

    /**
     * The notification id is sent as a String form field, and the reply is parsed as a
     * NotificationsResponse.
     */
    @FormUrlEncoded
    @POST(APIUrls.READ_NOTIFICATION)
    Call<NotificationsResponse> readNotification(@Header("lang") String lang,
                                                 @Header("Authorization") String token,
                                                 @Field("id") String notificationId);

    /**
     * Language goes only in the query and no headers are sent; id 3 becomes
     * report/category_specifications/3.
     */
    @GET(APIUrls.GET_REPORT_SPECIFICATIONS)
    Call<ReportSpecificationsResponse> getReportSpecifications(@Path("id") int id,
                                                               @Query("lang") String lang);


    //    road observation
    @GET(APIUrls.GET_NEARBY_AREAS)
    Call<AreasResponse<Area>> getNearbyAreas(@Header("lang") String lang,
                                             @Query("longitude") double longitude,
                                             @Query("latitude") double latitude,
                                             @Query("is_road_observation") boolean isRoadObservation,
                                             @Query("lang") String lang2);

    //    delegation
    @FormUrlEncoded
    @POST(APIUrls.DELEGATE_TO_HS)
    Call<PostResponse> delegateToHs(@Header("lang") String lang,
                                    @Header("Authorization") String token,
                                    @Field("report_id") int reportId);

    //    supervisor
    @GET(APIUrls.GET_SUPERVISORS)
    Call<SupervisorResponse> getSupervisors(@Header("lang") String lang,
                                            @Header("Authorization") String token,
                                            @Query("location_id") @Nullable int locationId,
                                            @Query("lang") String lang2);

    /**
     * Shares the supervisors path with the location_id overload; Java picks between them by the
     * third argument's type, boolean here and int there, and this one filters by
     * is_road_observation.
     */
    @GET(APIUrls.GET_SUPERVISORS)
    Call<SupervisorResponse> getSupervisors(@Header("lang") String lang,
                                            @Header("Authorization") String token,
                                            @Query("is_road_observation") boolean isRoadObservation,
                                            @Query("lang") String lang2);

    /**
     * Form POST with optional filters: Retrofit omits a null field and repeats an Iterable field
     * once per element, so a priority list of 1 and 3 is sent as priority[]=1&priority[]=3. Unlike
     * most calls, the token comes before the language.
     */
    @FormUrlEncoded
    @POST(APIUrls.GET_SUPERVISOR_REPORTS)
    Call<SupervisorReportsResponse> getSupervisorReportsFiltered(@Header("Authorization") String token,
                                                                 @Header("lang") String lang,
                                                                 @Field("from") @Nullable String from,
                                                                 @Field("to") @Nullable String to,
                                                                 @Field("priority[]") @Nullable ArrayList<Integer> priority);

    @POST(APIUrls.GET_SUPERVISOR_REPORTS)
    Call<SupervisorReportsResponse> getSupervisorReports(@Header("Authorization") String token,
                                                         @Header("lang") String lang);


    //kpis
    @GET(APIUrls.GET_BUSINESS_UNIT_KPIS)
    Call<KpisResponse> getBusinessUnitKPIs(@Header("lang") String lang,
                                           @Header("Authorization") String token,
                                           @Query("lang") String lang2);

    /**
     * Coordinates are sent latitude then longitude, as in getLocations but opposite to
     * getNearbyAreas; all are doubles, so a swapped pair still compiles.
     */
    @GET(APIUrls.GET_COUNTRY_DAMAGE_TABLE)
    Call<KpisResponse> getCountryKpis(@Header("lang") String lang,
                                      @Query("latitude") double latitude,
                                      @Query("longitude") double longitude,
                                      @Query("lang") String lang2);

    /**
     * The two-argument overload omits the coordinates entirely and sends only the language.
     */
    @GET(APIUrls.GET_COUNTRY_DAMAGE_TABLE)
    Call<KpisResponse> getCountryKpis(@Header("lang") String lang,
                                      @Query("lang") String lang2);


    //    solve with proof
    @Streaming
    @Multipart
    @POST(APIUrls.SOLVE_WITH_PROOF)
    Call<PostResponseNoCode> solveReportWithProof(@Header("lang") String lang,
                                                  @Header("Authorization") String token,
                                                  @Part MultipartBody.Part[] file,
                                                  @Part("body") RequestBody body,
                                                  @Part("report_id") RequestBody issueId,
                                                  @Query("lang") String lang2);

    //    set report plan
    @FormUrlEncoded
    @POST(APIUrls.SET_REPORT_PLAN)
    Call<PostResponse> reportPlan(@Header("lang") String lang,
                                  @Header("Authorization") String token,
                                  @Field("report_id") int id,
                                  @Field("due_date") double due_date);


    //    house keeping
    @GET(APIUrls.GET_HOUSE_KEEPING)
    Call<HouseKeepingResponse> getHouseKeepingInspection(@Header("lang") String lang,
                                                         @Header("Authorization") String token);

    @POST(APIUrls.POST_HOUSE_KEEPING)
    Call<CreateHouseKeepingResponse> createHouseKeepingInspection(@Body CreateHouseKeepingModel data,
                                                                  @Header("lang") String lang,
                                                                  @Header("Authorization") String token);

}
