/*
 * Declares asynchronous loading of paged notification history and marking of one notification as
 * read. Both report through OnNotificationsResult.
 */
package com.daldalix.lafargesafety.repositories.notifications;

public interface NotificationsRepository {
    void getNotificationsHistory(OnNotificationsResult onWeatherResult, Integer page, Integer pageSize);
    void readNotification(String notificationId, OnNotificationsResult onWeatherResult);
}
