/*
 * Holds the views of one yes/no question row: the question text, plus a yes container and a no
 * container, each with an icon. ButterKnife binds them from the row view in the constructor.
 */
package com.daldalix.lafargesafety.ui.inspection.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;

public class InspectionQuestionViewHolder  extends RecyclerView.ViewHolder{
    @BindView(R.id.questionTV)
    TextView questionTV;
    @BindView(R.id.yesLY)
    LinearLayout yesLY;
    @BindView(R.id.noLY)
    LinearLayout noLY;
    @BindView(R.id.yesIV)
    ImageView yesIV;
    @BindView(R.id.noIV)
    ImageView noIV;

    public InspectionQuestionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
