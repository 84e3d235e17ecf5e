/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with the colours they are drawn in, in turn. */
public class PieDataSet {
    final List<PieEntry> mEntries;
    List<Integer> mColors = new ArrayList<>();
    float mSliceSpace;
    float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = degrees;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setIconsOffset(MPPointF offset) {
    }

    /** The colour of the slice at the index, the colours taken in turn. */
    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF9E9E9E : mColors.get(index % mColors.size());
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }
}
