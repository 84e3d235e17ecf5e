/*
 * Shows one inspection as a horizontal strip of steps above a vertical list of the selected step's
 * questions, and tracks how many answers equal 1, per step and overall. The steps and questions
 * adapters call back into this fragment through onStepSelect and newAnswerAdded, and each callback
 * recomputes the rates. The inspection model and the selected step live in static fields, so every
 * instance shares them. The host activity's refresh listener replaces the model and resets the
 * selection to the first step. The next button moves through the steps and, on the last one,
 * starts the activity from InspectionAddCommentActivity.newIntent only once every question in
 * every step has a non-null answer.
 */
package com.daldalix.lafargesafety.ui.inspection.house_keeping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.presenters.BasePresenter;
import com.daldalix.lafargesafety.presenters.PresenterFactory;
import com.daldalix.lafargesafety.repositories.inspection.model.DataItem;
import com.daldalix.lafargesafety.repositories.inspection.model.ItemsItem;
import com.daldalix.lafargesafety.repositories.inspection.model.QuestionsItem;
import com.daldalix.lafargesafety.ui.BaseFragment;
import com.daldalix.lafargesafety.ui.inspection.CreateNewInspectionActivity;
import com.daldalix.lafargesafety.ui.inspection.adapter.InspectionQuestionsAdapter;
import com.daldalix.lafargesafety.ui.inspection.adapter.InspectionStepsAdapter;
import com.daldalix.lafargesafety.ui.inspection.add_comment.InspectionAddCommentActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class HouseKeepingQuestionsFragment extends BaseFragment implements InspectionStepsAdapter.OnStepChange, InspectionQuestionsAdapter.OnNewQuestionAnswer {

    @BindView(R.id.stepsRV)
    RecyclerView stepsRV;
    @BindView(R.id.questionsRV)
    RecyclerView questionsRV;
    @BindView(R.id.titleTTV)
    TextView titleTTV;
    @BindView(R.id.title2TV)
    TextView title2TV;
    @BindView(R.id.stepRateTV)
    TextView stepRateTV;
    @BindView(R.id.totalRateTV)
    TextView totalRateTV;
    @BindView(R.id.stepRatePB)
    CircularProgressBar stepRatePB;
    @BindView(R.id.totalRatePB)
    ProgressBar totalRatePB;
    @BindView(R.id.prevBTN)
    Button prevBTN;
    @BindView(R.id.nextBTN)
    Button nextBTN;

    /**
     * The adapter's mSteps list and currentStep index are read directly here, both to set the prev
     * button's visibility and to detect the last step.
     */
    InspectionStepsAdapter stepsAdapter;
    LinearLayoutManager stepsLinearLayoutManager;

    InspectionQuestionsAdapter questionsAdapter;
    LinearLayoutManager questionsLinearLayoutManager;

    /**
     * Static, so it outlives this view and is shared by all instances. It is null until the
     * activity's refresh listener assigns it, and in that case setUpSteps builds empty adapters.
     */
    public static DataItem inspectionModel;

    public static HouseKeepingQuestionsFragment newInstance() {
        return new HouseKeepingQuestionsFragment();
    }

    /**
     * Touches the bound views, so it must run after ButterKnife.bind.
     */
    void setUpSteps() {

        if (inspectionModel != null)
            stepsAdapter = new InspectionStepsAdapter(requireContext(), inspectionModel.getItems(), HouseKeepingQuestionsFragment.this);
        else
            stepsAdapter = new InspectionStepsAdapter(requireContext(), new ArrayList<>(), HouseKeepingQuestionsFragment.this);
        stepsLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        stepsRV.setAdapter(stepsAdapter);
        stepsRV.setLayoutManager(stepsLinearLayoutManager);

        if (inspectionModel != null)
            questionsAdapter = new InspectionQuestionsAdapter(requireContext(), inspectionModel.getItems().get(0).getQuestions(), HouseKeepingQuestionsFragment.this);
        else
            questionsAdapter = new InspectionQuestionsAdapter(requireContext(), new ArrayList<>(), HouseKeepingQuestionsFragment.this);
        questionsLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        questionsRV.setAdapter(questionsAdapter);
        questionsRV.setLayoutManager(questionsLinearLayoutManager);

        // Prev is hidden with zero or one step, or when the first step is current. For example,
        // with 3 steps it is GONE at index 0 and VISIBLE at index 2. The same check is repeated
        // after every navigation.
        if (stepsAdapter.mSteps.size() <= 1) prevBTN.setVisibility(View.GONE);
        else if (stepsAdapter.currentStep == 0) prevBTN.setVisibility(View.GONE);
        else prevBTN.setVisibility(View.VISIBLE);

        prevBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepsAdapter.moveToPrev();
                if (stepsAdapter.mSteps.size() <= 1) prevBTN.setVisibility(View.GONE);
                else if (stepsAdapter.currentStep == 0) prevBTN.setVisibility(View.GONE);
                else prevBTN.setVisibility(View.VISIBLE);
            }
        });
        nextBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last step (index size - 1) next does not advance and checks the answers
                // instead.
                if (stepsAdapter.currentStep == (stepsAdapter.mSteps.size() - 1)) {
                    Boolean allAnswered = true;
                    for (ItemsItem itemsItem : inspectionModel.getItems()) {
                        for (QuestionsItem questionsItem : itemsItem.getQuestions()) {
                            // The scan stops at the first unanswered question, so the toast shows
                            // once and no activity is started.
                            if (questionsItem.getAnswer() == null) {
                                allAnswered = false;
                                Toast.makeText(requireContext(),"Please answer all questions first!",Toast.LENGTH_SHORT).show();
                                // This break only leaves the inner loop; the allAnswered check
                                // below leaves the outer one.
                                break;
                            }
                        }
                        if (!allAnswered) break;
                    }

                    if (allAnswered) {
                        Intent intent = InspectionAddCommentActivity.newIntent(requireContext());
                        startActivity(intent);
                    }
                } else {
                    stepsAdapter.moveToNext();
                }
                // Recomputed after either branch, since currentStep may have changed.
                if (stepsAdapter.mSteps.size() <= 1) prevBTN.setVisibility(View.GONE);
                else if (stepsAdapter.currentStep == 0) prevBTN.setVisibility(View.GONE);
                else prevBTN.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_house_keeping_questions, container, false);
        // Must come before setUpSteps, which dereferences the bound views.
        ButterKnife.bind(this, view);
        setUpSteps();
        ((CreateNewInspectionActivity) getActivity()).setFragmentRefreshListener(new CreateNewInspectionActivity.FragmentRefreshListener() {
            @Override
            public void onRefresh(DataItem inspectionModel) {

                HouseKeepingQuestionsFragment.inspectionModel = new DataItem(inspectionModel.getInspectionId(),inspectionModel.getName(),inspectionModel.getItems());

                if (stepsAdapter != null && HouseKeepingQuestionsFragment.inspectionModel != null) {

                    // Every step's isSelected flag is cleared and then only the first is set, so
                    // step 0 is highlighted after each refresh.
                    for (ItemsItem item : HouseKeepingQuestionsFragment.inspectionModel.getItems()) item.isSelected = false;
                    HouseKeepingQuestionsFragment.inspectionModel.getItems().get(0).isSelected = true;
                    stepsAdapter.setData(HouseKeepingQuestionsFragment.inspectionModel.getItems());
                    questionsAdapter.setData(HouseKeepingQuestionsFragment.inspectionModel.getItems().get(0).getQuestions());
                    titleTTV.setText(HouseKeepingQuestionsFragment.inspectionModel.getName());
                    title2TV.setText(HouseKeepingQuestionsFragment.inspectionModel.getItems().get(0).getTitle());
                    // Must be set before updateRate, which reads this step's questions.
                    selectedStep = HouseKeepingQuestionsFragment.inspectionModel.getItems().get(0);
                    updateRate();
                }
            }
        });
        return view;
    }

    /**
     * Static like inspectionModel. updateRate dereferences it, so the refresh listener or
     * onStepSelect must set it before any rate update.
     */
    public static ItemsItem selectedStep;

    /**
     * Counts the questions whose answer equals 1, both over all steps and over the selected step.
     * Example: steps of 4 and 6 questions with 2 and 3 such answers, first step selected, gives a
     * step circle of 50, a total bar of 5 out of 10, and the texts "50%" and "50%".
     */
    public void updateRate() {
        Integer totalYesItems = 0;
        Integer stepYesItems = 0;
        Integer totalItems = 0;
        Integer stepItems = selectedStep.getQuestions().size();
        for (ItemsItem itemsItem : HouseKeepingQuestionsFragment.inspectionModel.getItems()) {
            totalItems += itemsItem.getQuestions().size();
            for (QuestionsItem questionsItem : itemsItem.getQuestions()) {
                // Unanswered (null) answers are skipped before the comparison, because unboxing
                // null would throw NullPointerException.
                if (questionsItem.getAnswer() != null)
                    if (questionsItem.getAnswer() == 1) {
                        totalYesItems += 1;
                    }
            }
        }
        for (QuestionsItem questionsItem : selectedStep.getQuestions()) {
            if (questionsItem.getAnswer() != null)

                if (questionsItem.getAnswer() == 1) {
                    stepYesItems += 1;
                }
        }
        // The step circle takes a percentage and the total bar raw counts with the question count
        // as maximum, so both fill in the same proportion as the percentage text.
        stepRatePB.setProgress(stepItems == 0 ? 0 : stepYesItems * 100f / stepItems);
        totalRatePB.setMax(totalItems);
        totalRatePB.setProgress(totalYesItems);

        Float stepRate = 0.0f;
        Float totalRate = 0.0f;

        stepRate = (float) stepYesItems / (float) stepItems * 100.0f;
        totalRate = (float) totalYesItems / (float) totalItems * 100.0f;

        // Math.round rounds half up, so 2 of 3 gives 66.67 and displays "67%".
        stepRateTV.setText(Math.round(stepRate) + "%");
        totalRateTV.setText(Math.round(totalRate) + "%");


    }


    @Override
    public void onPresenterAvailable(BasePresenter presenter) {

    }

    /**
     * Reports Inspection as this fragment's presenter type; onPresenterAvailable ignores the
     * presenter it receives.
     */
    @Override
    public PresenterFactory.PresenterType getPresenterType() {
        return PresenterFactory.PresenterType.Inspection;
    }

    /**
     * The steps adapter calls this when a step is chosen. It shows that step's title and
     * questions, then refreshes the rates and the prev button.
     */
    @Override
    public void onStepSelect(ItemsItem item) {
        selectedStep = item;
        title2TV.setText(selectedStep.getTitle());
        questionsAdapter.setData(item.getQuestions());
        updateRate();
        if (stepsAdapter.mSteps.size() <= 1) prevBTN.setVisibility(View.GONE);
        else if (stepsAdapter.currentStep == 0) prevBTN.setVisibility(View.GONE);
        else prevBTN.setVisibility(View.VISIBLE);
    }

    @Override
    public void newAnswerAdded() {
        // The questions adapter calls this after an answer is given, so both rates redraw.
        updateRate();
    }
}
