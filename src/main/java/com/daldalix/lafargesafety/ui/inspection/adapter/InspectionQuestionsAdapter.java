/*
 * Shows a list of yes/no questions and draws each answer with checked and unchecked icons. Taps
 * are written back into the QuestionsItem objects. Each tap sets the answer, tells the
 * OnNewQuestionAnswer listener, and redraws the whole list. The constructor uses the given list as
 * it is, so answers land in the caller's items. setData keeps a new list that holds the same
 * items.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.repositories.inspection.model.QuestionsItem;

import java.util.ArrayList;

public class InspectionQuestionsAdapter extends RecyclerView.Adapter<InspectionQuestionViewHolder> {
    private final Context mContext;
    public interface OnNewQuestionAnswer{
        void newAnswerAdded();
    }

    /**
     * Only an alias for the holder currently being bound.
     */
    private InspectionQuestionViewHolder mHolder;
    private OnNewQuestionAnswer listener;
    public ArrayList<QuestionsItem> questions;

    public InspectionQuestionsAdapter(Context context, ArrayList<QuestionsItem> questionsItems , OnNewQuestionAnswer listener) {
        mContext = context;
        this.listener = listener;
        questions = questionsItems;

    }

    @NonNull
    @Override
    public InspectionQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InspectionQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inspection_yes_no_question,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InspectionQuestionViewHolder holder, final int position) {
        mHolder=holder;
        mHolder.questionTV.setText(questions.get(position).getTitle());

        // null means unanswered, and both icons show unchecked. 0 checks the no icon and 1 checks
        // the yes icon. Any other value leaves the icons the recycled row showed before.
        if (questions.get(position).getAnswer()==null){
            mHolder.yesIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_checked));
            mHolder.noIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_checked));
        }
        else if (questions.get(position).getAnswer()==0){
            mHolder.noIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked));
            mHolder.yesIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_checked));
        }
        else if (questions.get(position).getAnswer()==1){
            mHolder.yesIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked));
            mHolder.noIV.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_not_checked));
        }

        // Each listener captures the bound position. Every tap calls notifyDataSetChanged, which
        // rebinds the rows and their captured positions.
        mHolder.yesLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping yes on row 2 sets that item's answer to 1, so after the
                // rebind yesIV is checked and noIV unchecked.
                questions.get(position).setAnswer(1);
                // Called without a null check, so the constructor must be given a listener.
                listener.newAnswerAdded();
                notifyDataSetChanged();

            }
        });

        mHolder.noLY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questions.get(position).setAnswer(0);
                listener.newAnswerAdded();
                notifyDataSetChanged();

            }
        });



    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public void setData(ArrayList<QuestionsItem> data) {
        // Copies the list, so later changes to the caller's list don't change the row count; the
        // items themselves are still shared.
        questions = new ArrayList<>(data);
        notifyDataSetChanged();
    }
}
