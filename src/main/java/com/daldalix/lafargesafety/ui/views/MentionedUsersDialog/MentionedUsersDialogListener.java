/*
 * Receives the users chosen in the mention dialog when Done is tapped, as full MentionedUser
 * objects.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog;

import com.daldalix.lafargesafety.repositories.user.MentionedUser;

import java.util.ArrayList;

public interface MentionedUsersDialogListener {

    void onDismiss(ArrayList<MentionedUser> usersIds);
}
