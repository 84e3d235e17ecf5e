/*
 * Fetches the user dashboard and the done dashboard for a token, reporting through
 * OnDashboardResult.
 */
package com.daldalix.lafargesafety.repositories.dashboard;

public interface DashboardRepository {
    void getUserDashboard(String token,OnDashboardResult onDashboardResult);
    void getDoneDashboard(String token,OnDashboardResult onDashboardResult);
}
