/*
 * Stand-in for the maker's speed alert library, which is not published: the members the app
 * calls. See the README.
 */
package com.daldalix.speedalert;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays the alert sound. */
public class AlertPlayer {

    /** Where the sound comes from: a raw resource of the app. */
    public enum Mode {
        DataFromLocalFile
    }

    private final Context mContext;
    private MediaPlayer mPlayer;

    AlertPlayer(Context context) {
        mContext = context;
    }

    void play(Mode mode, int resource) {
        if (mode != Mode.DataFromLocalFile || resource == 0) return;
        if (mPlayer != null) mPlayer.release();
        mPlayer = MediaPlayer.create(mContext, resource);
        if (mPlayer != null) mPlayer.start();
    }

    void release() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
    }
}
