/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** A slice of a pie: its value; the stand-in draws no label or icon. */
public class PieEntry extends Entry {

    public PieEntry(float value, String label, Drawable icon) {
        super(value);
    }
}
