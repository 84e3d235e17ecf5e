/*
 * Callback the dialog implements to learn which mentioned user was clicked.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog;

import com.daldalix.lafargesafety.repositories.user.MentionedUser;

public interface OnMentionedUserClicked {
    void onClick(MentionedUser mentionedUser);
}
