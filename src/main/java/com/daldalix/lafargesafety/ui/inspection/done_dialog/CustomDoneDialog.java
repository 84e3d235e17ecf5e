/*
 * Confirmation dialog shown after an inspection is sent. Its single button opens MainActivity as
 * the root of a fresh task, which clears the screens behind it. The dialog also overrides any
 * cancelable flag passed to its constructor.
 */
package com.daldalix.lafargesafety.ui.inspection.done_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldalix.lafargesafety.R;
import com.daldalix.lafargesafety.ui.home.MainActivity;

public class CustomDoneDialog extends Dialog {

    @BindView(R.id.backHomeBTN)
    public Button backHomeBTN;

    public Activity c;
    public Dialog d;

    public CustomDoneDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_done_dialog);
        ButterKnife.bind(this);
        // This replaces the constructor's cancelable argument, so back presses and outside touches
        // do not close the dialog.
        setCancelable(false);
        backHomeBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = MainActivity.buildIntent(getContext());
                // NEW_TASK lets a non-activity context start the activity, and together with
                // CLEAR_TASK it wipes the existing task so MainActivity becomes its root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                dismiss();
                getContext().startActivity(intent);
            }
        });

    }
}
