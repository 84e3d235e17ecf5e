/*
 * Declares the supervisor data operations: listing supervisors, fetching their reports with or
 * without filters, delegating a user, and planning a report. Each method returns nothing and
 * delivers its outcome through an OnSupervisorsResult or OnPostResult callback.
 */
package com.daldalix.lafargesafety.repositories.supervisor;

import com.daldalix.lafargesafety.commonResponse.OnPostResult;

import java.util.ArrayList;

public interface SupervisorRepository {

    /**
     * In ProdSupervisorRepository, a value of 0 sends isDeleted as the query; any other value
     * sends value instead.
     */
    void getSupervisors(String token, String key,int value, boolean isDeleted, OnSupervisorsResult onSupervisorsResult);

    /**
     * ProdSupervisorRepository names these parameters type, key and value and forwards them to the
     * API in that order.
     */
    void getSupervisorReportsFiltered(String token, String Fromdate, String ToDate, ArrayList<Integer> sites, OnSupervisorsResult onSupervisorsResult);

    void getSupervisorReports(String token, OnSupervisorsResult onSupervisorsResult);

    void delegateToHs(String token, int userId, OnPostResult onPostResult);

    void setReportPlan(String token, int reportId, long timestamp, OnPostResult onPostResult);

}
