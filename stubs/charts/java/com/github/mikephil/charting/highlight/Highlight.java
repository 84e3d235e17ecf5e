/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.highlight;

/** A highlighted value: for a pie, x is the slice's index. */
public class Highlight {
    private final float mX;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
    }

    public float getX() {
        return mX;
    }
}
