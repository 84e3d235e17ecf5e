/*
 * Declares the home screen's backend calls: loading report categories, counting notifications and
 * logging out, each answered through a callback.
 */
package com.daldalix.lafargesafety.repositories.home;

import com.daldalix.lafargesafety.commonResponse.OnPostResult;

public interface HomeRepository {
    void getReportCategories(String Authorization, OnReportCategoriesResult onReportCategoriesResult);

    void getNotificationsCount(String authorization, OnPostResult onPostResult);

    void logout(OnPostResult onPostResult);
}
