/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.utils;

/** A point, used as an offset of the icons, which the stand-in does not draw. */
public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
