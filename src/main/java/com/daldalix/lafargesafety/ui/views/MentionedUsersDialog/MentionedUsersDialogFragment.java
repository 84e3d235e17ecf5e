/*
 * Shows a dialog for choosing users to mention: a searchable list of all users above a horizontal
 * strip of the chosen ones, with the choice handed back on Done. The full list may come in the
 * arguments or arrive later through setData, and a spinner shows until it exists. The selection is
 * kept both in mSelectedUsers and in each user's checked flag. List clicks, removeSelected and
 * setData keep the two in step and notify both adapters. Typing shows a fresh adapter over
 * matching users, and clearing the text restores the original one.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.user.MentionedUser;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter.MentionedUsersAdapter;
import com.daldalix.lafargesafety.ui.views.MentionedUsersDialog.Adapter.MentionedUsersImagesAdapter;

import java.util.ArrayList;

public class MentionedUsersDialogFragment extends DialogFragment
        implements OnMentionedUserClicked {
    /**
     * Bundle keys that getInstance writes and onCreate reads back.
     */
    private static final String ARG_USERS_LIST = "mentioned_users";
    private static final String ARG_SELECTED_LIST = "selected_ids";
    private static final String ARG_LANG = "lang";
    @BindView(R.id.filter_et)
    EditText filterEt;
    @BindView(R.id.bottom_rv_container)
    CardView bottomRvContainer;
    @BindView(R.id.mentioned_users_dialog_rv)
    RecyclerView mentionedUsersRv;
    @BindView(R.id.mentioned_users_images_rv)
    RecyclerView bottomRv;
    @BindView(R.id.mentioned_progress)
    ProgressBar progressBar;
    private ArrayList<MentionedUser> mUsers;
    /**
     * Holds the full MentionedUser objects the caller preselected; they are copied into
     * mSelectedUsers once.
     */
    private ArrayList<MentionedUser> mSelectedUsersIds;
    /**
     * The current selection, handed to the images adapter, which is notified after each change.
     */
    private ArrayList<MentionedUser> mSelectedUsers = new ArrayList<>();
    private MentionedUsersDialogListener mMentionedUsersDialogListener;
    private MentionedUsersImagesAdapter mMentionedImagesAdapter;
    private MentionedUsersAdapter mMentionedAdapter;
    private RecyclerView.LayoutManager mMentionedImagesLayoutManager;
    private RecyclerView.LayoutManager mMentionedLayoutManager;
    private String lang;
    /**
     * Re-filters on every keystroke using the whole current text.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            //Search here
            filter(s.toString());

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The framework needs an empty constructor to recreate the fragment, so all inputs travel in
     * the arguments instead.
     */
    public MentionedUsersDialogFragment() {

    }

    /**
     * Packs the users, the preselection and the language into the arguments so they survive
     * recreation; setup copes with a null user list.
     */
    public static MentionedUsersDialogFragment getInstance(ArrayList<MentionedUser> mentionedUsers, ArrayList<MentionedUser> selectedList, String lang) {
        MentionedUsersDialogFragment fragment = new MentionedUsersDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_USERS_LIST, mentionedUsers);
        args.putParcelableArrayList(ARG_SELECTED_LIST, selectedList);
        args.putString(ARG_LANG, lang);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values already set, for example by setData before onCreate, are not overwritten from the
        // arguments.
        if (mUsers == null) {
            mUsers = getArguments().getParcelableArrayList(ARG_USERS_LIST);
        }
        if (mSelectedUsersIds == null) {
            mSelectedUsersIds = getArguments().getParcelableArrayList(ARG_SELECTED_LIST);
        }
        lang = getArguments().getString(ARG_LANG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the host activity if it implements the interface, otherwise the parent
        // fragment; failing both, attaching throws.
        if (context instanceof MentionedUsersDialogListener) {
            mMentionedUsersDialogListener = (MentionedUsersDialogListener) context;
        } else if (getParentFragment() instanceof MentionedUsersDialogListener) {
            mMentionedUsersDialogListener = (MentionedUsersDialogListener) getParentFragment();
        } else {
            throw new ClassCastException(context.toString() +
                    " must implement MentionedUsersDialogListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because the views are bound in onCreateView, which comes before
        // onActivityCreated.
        setup();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_mentioned_users, container, false);
        ButterKnife.bind(this, dialogView);

        return dialogView;
    }

    private void setup() {
        // With no user list yet the spinner shows in place of the list until setData arrives.
        if (mUsers == null) {
            mentionedUsersRv.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            mentionedUsersRv.setVisibility(View.VISIBLE);
        }
        filterEt.addTextChangedListener(mTextWatcher);
        // The preselection is copied only while the selection is empty, so running setup again
        // does not duplicate entries; users are matched by id and marked checked.
        if (mSelectedUsersIds != null && mSelectedUsers.isEmpty()) {
            mSelectedUsers.addAll(mSelectedUsersIds);
            if (mUsers != null) {
                for (MentionedUser mentionedUser : mSelectedUsersIds) {
                    for (MentionedUser user : mUsers) {
                        if (user.getId() == mentionedUser.getId()) {
                            int index = mUsers.indexOf(user);
                            mUsers.get(index).setChecked(true);
                        }
                    }
                }
            }
        }
        // Adapters are created once and reused on later setups, and they stay null without an
        // activity.
        if (mMentionedAdapter == null && getActivity() != null) {
            mMentionedAdapter = new MentionedUsersAdapter(
                    mUsers, lang, getActivity(), this);
        }
        mMentionedLayoutManager = new LinearLayoutManager(getContext());
        mentionedUsersRv.setAdapter(mMentionedAdapter);
        mentionedUsersRv.setLayoutManager(mMentionedLayoutManager);

        if (mMentionedImagesAdapter == null && getActivity() != null) {
            mMentionedImagesAdapter = new MentionedUsersImagesAdapter(getActivity(), mSelectedUsers);
        }
        mMentionedImagesLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        bottomRv.setAdapter(mMentionedImagesAdapter);
        bottomRv.setLayoutManager(mMentionedImagesLayoutManager);
    }

    /**
     * Unchecks a user and drops it from the selection. A nonzero position is used as an index into
     * mUsers, while position zero looks the given user up in mUsers instead. With no list loaded
     * only the selection changes, and both adapters then refresh.
     */
    public void removeSelected(int position, MentionedUser mentionedUser) {
        if (mUsers != null) {
            if (position != 0) {
                mUsers.get(position).setChecked(false);
                MentionedUser mentionedUser1 = mUsers.get(position);
                mSelectedUsers.remove(mentionedUser1);
            } else {
                if (mUsers.contains(mentionedUser)) {
                    int index = mUsers.indexOf(mentionedUser);
                    mUsers.get(index).setChecked(false);
                    mSelectedUsers.remove(mentionedUser);
                }
            }

        } else {
            mSelectedUsers.remove(mentionedUser);

        }
        // Either adapter may not exist yet if setup has not created it.
        if (mMentionedImagesAdapter != null) {
            mMentionedImagesAdapter.notifyDataSetChanged();
        }
        if (mMentionedAdapter != null) {
            mMentionedAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<MentionedUser> getData() {
        return mUsers;
    }

    /**
     * Installs a user list that arrives after the dialog opened and marks the preselected users
     * checked by id. It then fills or creates both adapters and swaps the spinner for the list.
     * Example: preselected ids 3 and 7 leave users 3 and 7 checked.
     */
    public void setData(ArrayList<MentionedUser> mentionedUsers) {
        this.mUsers = mentionedUsers;
        if (mSelectedUsersIds != null) {
            for (MentionedUser mentionedUser : mSelectedUsersIds) {
                // Copies the preselection only on the first pass, so the selection gets no
                // duplicates.
                if (mSelectedUsers.isEmpty()) {
                    mSelectedUsers.addAll(mSelectedUsersIds);
                }
                for (MentionedUser user : mUsers) {
                    if (user.getId() == mentionedUser.getId()) {
                        int index = mUsers.indexOf(user);
                        mUsers.get(index).setChecked(true);
                    }
                }
            }
        }
        if (mMentionedAdapter != null) {
            mMentionedAdapter.setData(mUsers);
        } else {
            mMentionedAdapter = new MentionedUsersAdapter(
                    mUsers, lang, getActivity(), this::onClick);
        }

        if (mMentionedImagesAdapter != null) {
            mMentionedImagesAdapter.setData(mSelectedUsers);
        } else if (getActivity() != null) {
            mMentionedImagesAdapter = new MentionedUsersImagesAdapter(getActivity(), mSelectedUsers);
        }
        // The views exist only after binding; before that, setup picks the spinner or the list
        // itself.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            mentionedUsersRv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Syncs the bottom strip from the user's checked flag. A checked user not yet selected is
     * appended at the end, and an unchecked user that is selected is removed. The index is read
     * before removal so the right strip item is notified.
     */
    @Override
    public void onClick(MentionedUser mentionedUsers) {
        // The strip becomes visible on the first click and stays visible.
        bottomRvContainer.setVisibility(View.VISIBLE);
        if (mSelectedUsers.contains(mentionedUsers)) {
            if (!mentionedUsers.isChecked()) {
                int index = mSelectedUsers.indexOf(mentionedUsers);
                mSelectedUsers.remove(mentionedUsers);
                mMentionedImagesAdapter.notifyItemRemoved(index);
            }
        } else {
            if (mentionedUsers.isChecked()) {
                mSelectedUsers.add(mentionedUsers);
                mMentionedImagesAdapter.notifyItemInserted(mSelectedUsers.size() - 1);
            }
        }
    }

    /**
     * @param searchText filter users depend on.
     */
    private void filter(@NonNull String searchText) {

        // Filters only when the text is non-empty and a non-empty list is loaded; otherwise it
        // restores the original adapter.
        if (!searchText.isEmpty() && mUsers != null && mUsers.size() > 0) {
            //new array list that will hold the filtered data
            ArrayList<MentionedUser> filtered = new ArrayList<>();

            // The script of the query decides which name field is searched and which language the
            // adapter shows.
            String searchLang = checkLang(searchText);

            mMentionedAdapter.setLang(searchLang);
            //looping through existing elements

            for (MentionedUser model : mUsers) {
                //adding the element to filtered list
                if (searchLang.equals("en")) {
                    // English matching is a case-insensitive substring test.
                    if (model.getNameEn().toLowerCase().contains(searchText.toLowerCase())) {
                        filtered.add(model);
                    }

                } else if (searchLang.equals("ar")) {
                    // An Arabic match tries the name with two different character substitutions,
                    // then the unchanged name.
                    if (model.getNameAr().replaceAll("أ", "ا").contains(searchText.replace("إ", "ا"))
                            || model.getNameAr().replaceAll("إ", "ا").contains(searchText.replace("إ", "ا"))) {
                        filtered.add(model);
                    } else if (model.getNameAr().contains(searchText)) {
                        filtered.add(model);
                    }

                }

            }

            // A new adapter over the filtered users replaces the one on screen, while
            // mMentionedAdapter keeps the full list for restoring.
            if (getActivity() != null) {
                mentionedUsersRv.swapAdapter(new MentionedUsersAdapter(
                        filtered, checkLang(searchText), getActivity(), this), true);
            }
        } else {
            // Only an empty query resets the adapter to the dialog's language.
            if (searchText.isEmpty()) {
                mMentionedAdapter.setLang(lang);
            }
            if (getActivity() != null) {
                mentionedUsersRv.swapAdapter(mMentionedAdapter, true);
            }
        }
    }

    @OnClick(R.id.close_iv)
    public void onClickClose() {
        getDialog().dismiss();
    }

    @OnClick(R.id.doneBtn)
    public void onClickDone() {
        // Hands the selection to the listener before dismissing.
        mMentionedUsersDialogListener.onDismiss(mSelectedUsers);
        getDialog().dismiss();
    }

    /**
     * Returns "ar" if any character is in the Arabic Unicode block and "en" otherwise, so mixed
     * Latin and Arabic text gives "ar" and empty text gives "en".
     */
    private String checkLang(String searchText) {
        boolean isArabic = false;
        char[] chars = searchText.toCharArray();

        for (char c : chars) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
            if (unicodeBlock == Character.UnicodeBlock.ARABIC) {

                isArabic = true;
                // The first Arabic character settles the result, so the scan stops there.
                break;

            } else {
                isArabic = false;
            }
        }

        if (isArabic) {
            return "ar";
        } else {
            return "en";
        }
    }
}
