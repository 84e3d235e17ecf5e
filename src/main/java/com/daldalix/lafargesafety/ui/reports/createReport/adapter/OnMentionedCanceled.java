/*
 * Reports a cancelled mention by user or by position, with a flag for hiding the list.
 */
package com.daldalix.lafargesafety.ui.reports.createReport.adapter;

import com.daldalix.lafargesafety.repositories.user.MentionedUser;

public interface OnMentionedCanceled {

    void onCancel(MentionedUser mentionedUser, boolean shouldHideListContainer);
    void onCancel(int position, boolean shouldHideListContainer);
}
