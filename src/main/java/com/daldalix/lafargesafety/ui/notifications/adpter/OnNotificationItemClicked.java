/*
 * Callback through which the adapter hands over the tapped notification.
 */
package com.daldalix.lafargesafety.ui.notifications.adpter;

import com.daldalix.lafargesafety.repositories.notifications.Notification;

public interface OnNotificationItemClicked {
    void onClick(Notification notification);
}
