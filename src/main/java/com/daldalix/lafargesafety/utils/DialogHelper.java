package com.daldalix.lafargesafety.utils;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daldalix.lafargesafety.R;

public class DialogHelper {
    /**
     * Shows a three-option chooser. Each option starts its intent and then dismisses the dialog.
     * The results come back to the activity under request codes 2 (photo), 3 (video) and 4
     * (gallery). The camera's Uri lands in the returned one-element array when photo or video
     * is picked, so the caller reads it when the result comes back.
     */
    public static Uri[] showMediaDialog(Activity activity) {
        // A one-element array, because the lambdas can only write to an effectively final
        // variable, and the taps come after this method returns.
        Uri[] result = {null};
        AlertDialog.Builder builder
                = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_media, null);
        builder.setView(dialogView);
        TextView photo = dialogView.findViewById(R.id.photo_tv);
        TextView video = dialogView.findViewById(R.id.video_tv);
        TextView gallery = dialogView.findViewById(R.id.gallery_tv);
        final AlertDialog dialog = builder.create();

        photo.setOnClickListener(view -> {
            result[0] = Utils.startCameraForPhoto(activity, 2);
            dialog.dismiss();
        });

        video.setOnClickListener(view -> {
            result[0] = Utils.startCameraForVideo(activity, 3);
            dialog.dismiss();
        });

        gallery.setOnClickListener(view -> {
            Utils.openGallery(activity, 4);
            dialog.dismiss();
        });
        // Back or an outside tap closes the dialog without starting anything.
        dialog.setCancelable(true);
        dialog.show();

        return result;
    }
}
