/*
 * Contract for the report operations: listing reports, fetching specifications, posting a new
 * report, resolving one with proof, and fetching details. Each method is void and reports through
 * the listener it takes.
 */
package com.daldalix.lafargesafety.repositories.report;

import com.daldalix.lafargesafety.commonResponse.OnPostResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ReportRepository {
    void getReports(String API_KEY, String lang, Integer page, Integer limit, OnReportResult onNewsResult);

    void getReportSpecifications(String lang, int report_category_id, OnReportResult onReportSpecificationsResult);

    /**
     * Parts are OkHttp multipart pieces. In ProdReportRepository a null mentionedUsers or
     * reportCategoryId selects a different endpoint, so null here changes the request, not just
     * the data.
     */
    void postNewReport(String lang,
                       String X_API_KEY,
                       MultipartBody.Part[] photos,
                       RequestBody locationId,
                       RequestBody departmentId,
                       RequestBody reportDate,
                       RequestBody body,
                       RequestBody supervisorId,
                       RequestBody mentionedUsers,
                       MultipartBody.Part[] attachments,
                       RequestBody reportPriority,
                       RequestBody reportSpecificationId,
                       RequestBody reportName,
                       RequestBody reportCategoryId,
                       OnPostResult onLoginResult
    );

    void solveWithProof(String reportId, MultipartBody.Part[] photos,
                        RequestBody status, RequestBody commentBody, OnPostResult onUploadReportProof);

    void getReportDetails(String lang, String X_API_KEY, int report_id, OnReportDetailsResult onReportDetailsResult);

}
