/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** The colour of a "#RRGGBB" string. */
    public static int rgb(String hex) {
        return Color.parseColor(hex);
    }
}
