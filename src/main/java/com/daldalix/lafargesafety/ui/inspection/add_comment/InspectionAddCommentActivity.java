/*
 * Collects a free-text comment for a housekeeping inspection and submits it together with the
 * answers gathered on earlier screens. newIntent copies the date, time, location, sub-area and
 * inspector name from CreateNewInspectionActivity's static fields, and the inspection model from
 * HouseKeepingQuestionsFragment, into this class's static fields, so it must run before the
 * activity starts. The save button builds a CreateHouseKeepingModel and hands it to
 * SendInspectionPresenter. The presenter reports back through the InspectionView callbacks, and a
 * successful send opens CustomDoneDialog.
 */
package com.daldalix.lafargesafety.ui.inspection.add_comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.Injector;
import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingModel;
import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingResponse;
import com.daldalix.lafargesafety.repositories.inspection.model.DataItem;
import com.daldalix.lafargesafety.repositories.inspection.model.ItemsItem;
import com.daldalix.lafargesafety.repositories.inspection.model.QuestionAnswer;
import com.daldalix.lafargesafety.repositories.inspection.model.QuestionsItem;
import com.daldalix.lafargesafety.ui.BaseActivity;
import com.daldalix.lafargesafety.ui.inspection.CreateNewInspectionActivity;
import com.daldalix.lafargesafety.ui.inspection.done_dialog.CustomDoneDialog;
import com.daldalix.lafargesafety.ui.inspection.house_keeping.HouseKeepingQuestionsFragment;
import com.daldalix.lafargesafety.ui.login.MyContextWrapper;
import com.daldalix.lafargesafety.utils.Utils;

import java.util.ArrayList;

/**
 * The presenter is not built here; it arrives through onPresenterAvailable, for the type named by
 * getPresenterType.
 */
public class InspectionAddCommentActivity extends BaseActivity implements SendInspectionPresenter.InspectionView {

    private SendInspectionPresenter mPresenter;

    @BindView(R.id.saveBTN)
    Button saveBTN;

    @BindView(R.id.inspectionNameTV)
    TextView inspectionNameTV;

    @BindView(R.id.commentET)
    EditText commentET;

    @BindView(R.id.close_iv)
    ImageView close_iv;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    public static boolean isViewDismissed = false;

    /**
     * These statics are shared by every instance and hold whatever the most recent newIntent call
     * copied in.
     */
    public static DataItem mInspectionType;
    public static String mSelectedDate;
    public static Integer mLocationId;
    public static String mSelectedTime;
    public static String mInspectorName;
    public static String mSubArea;

    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        // CreateHouseKeeping is the presenter type the factory is asked for; the cast in
        // onPresenterAvailable assumes it yields a SendInspectionPresenter.
        return PresenterFactory.PresenterType.CreateHouseKeeping;
    }

    @Override
    public void onPresenterAvailable(BasePresenter basePresenter) {
        mPresenter = (SendInspectionPresenter) basePresenter;
        // Registers this activity as the presenter's view, which the presenter holds only weakly.
        mPresenter.setView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_add_comment);
        isViewDismissed = false;
        // Binding has to follow setContentView so the views exist, and it has to come before
        // setup, which uses the bound fields.
        ButterKnife.bind(this);
        setup(savedInstanceState);

    }

    private void setup(Bundle savedInstanceState) {

        close_iv.setOnClickListener(view -> {
            onBackPressed();
        });

        // mInspectionType must be non-null here, which holds only if newIntent ran first;
        // otherwise this line throws a NullPointerException.
        inspectionNameTV.setText(mInspectionType.getName());
        saveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty comment is rejected, but whitespace is not trimmed, so a comment of a
                // single space passes.
                if (commentET.getText() != null && commentET.getText().toString() != null && !commentET.getText().toString().equals("")) {
                    // Collect the answers of every question in every item of the inspection
                    ArrayList<QuestionAnswer> answer = new ArrayList<>();
                    // Answers are flattened in item order and then question order; for example,
                    // two items with three and two questions give five QuestionAnswer entries.
                    for (ItemsItem item : mInspectionType.getItems()) {
                        for (QuestionsItem question : item.getQuestions()) {
                            answer.add(new QuestionAnswer(question.getQuestionId(), question.getAnswer()));
                        }
                    }
                    // Sends the item id, location, sub-area, comment, date, time and answers; the
                    // inspector name is not included.
                    CreateHouseKeepingModel model = new CreateHouseKeepingModel(mInspectionType.getItemId(), mLocationId, mSubArea, commentET.getText().toString(), mSelectedDate, mSelectedTime, answer);
                    // Disabled to block a second submit while the request runs; hideLoading turns
                    // it back on whatever the outcome.
                    saveBTN.setEnabled(false);
                    // mLocalSettings is already set because attachBaseContext runs before
                    // onCreate.
                    mPresenter.createHouseKeeping(model, mLocalSettings.getAuthorization());
                } else {
                    Toast.makeText(InspectionAddCommentActivity.this, getString(R.string.please_enter_comment_first), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress_bar.setVisibility(View.GONE);
        saveBTN.setEnabled(true);
    }

    @Override
    public void navigateToLandingPage() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void update(boolean update) {

    }

    @Override
    public void updateGps(boolean update) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        mLocalSettings = Injector.provideLocalSettings(this);
        // Reads the saved language before the base context is attached, so resources such as
        // getString resolve in that language.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, mLocalSettings.getLang()));
    }

    @Override
    public void showError(String error) {
        Utils.showToast(this, error);
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void showError(int error) {
        Utils.showToast(this, getString(error));
    }

    @Override
    public void onHouseKeepingSend(CreateHouseKeepingResponse body) {
        // The empty cancel listener has no effect in practice, since CustomDoneDialog makes itself
        // non-cancelable in its onCreate.
        CustomDoneDialog dialog = new CustomDoneDialog(this, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    /**
     * Takes a snapshot of the other screens' statics at call time; values changed later are not
     * seen unless this is called again.
     */
    public static Intent newIntent(Context context) {
        mSelectedDate = CreateNewInspectionActivity.mSelectedDate;
        mSelectedTime = CreateNewInspectionActivity.mSelectedTime;
        mLocationId = CreateNewInspectionActivity.mLocationId;
        mSubArea = CreateNewInspectionActivity.mSubArea;
        mInspectorName = CreateNewInspectionActivity.mInspectorName;

        mInspectionType = HouseKeepingQuestionsFragment.inspectionModel;
        return new Intent(context, InspectionAddCommentActivity.class);
    }
}
