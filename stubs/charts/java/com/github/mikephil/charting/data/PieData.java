/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

/** The data of a pie chart: one data set; the stand-in draws no values. */
public class PieData {
    final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
