/*
 * Stand-in for MPAndroidChart, which no registry here serves: the members the app calls, drawing
 * a plain pie chart. See the README.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the slices of its data clockwise from the rotation angle, with an optional hole and centre
 * text; a tap on a slice highlights it and tells the listener.
 */
public class PieChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * The description and legend are kept only so they can be configured; this stub draws neither,
     * unlike MPAndroidChart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private PieData mData;
    private OnChartValueSelectedListener mListener;
    private int mHighlighted = -1;
    private float mPhase = 1f;
    private String mCenterText = "";
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mHighlightPerTap = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private float mEntryLabelTextSize = 13f;
    private final float[] mExtraOffsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        mHighlighted = -1;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** Highlights the slice at h's x, or none for null; tells the listener when asked to. */
    public void highlightValue(Highlight h, boolean callListener) {
        List<PieEntry> entries = entries();
        mHighlighted = h == null || entries == null || (int) h.getX() >= entries.size() ? -1 : (int) h.getX();
        if (callListener && mListener != null) {
            if (mHighlighted < 0) {
                mListener.onNothingSelected();
            } else {
                mListener.onValueSelected(entries.get(mHighlighted), h);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        highlightValue(highlights == null || highlights.length == 0 ? null : highlights[0], false);
    }

    /** Grows the slices from nothing over the duration. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setCenterText(String text) {
        mCenterText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /**
     * Does nothing in this stub. In MPAndroidChart it shows values as percentages, but this stub
     * draws no values at all.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /**
     * Ignored, since this stub handles no drag or fling.
     */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setRotationAngle(float degrees) {
        mRotationAngle = degrees;
    }

    /**
     * Ignored. MPAndroidChart lets the user turn the pie by dragging, but this stub never rotates
     * on touch.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /**
     * Ignored, since this stub draws no entry labels, unlike MPAndroidChart.
     */
    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private List<PieEntry> entries() {
        return mData == null ? null : mData.getDataSet().getEntries();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : entries()) total += entry.getY();
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty() || total() <= 0) return;
        PieDataSet set = mData.getDataSet();
        float size = Math.min(getWidth() - mExtraOffsets[0] - mExtraOffsets[2], getHeight() - mExtraOffsets[1] - mExtraOffsets[3]);
        float radius = size / 2 - set.getSelectionShift();
        float cx = mExtraOffsets[0] + (getWidth() - mExtraOffsets[0] - mExtraOffsets[2]) / 2;
        float cy = mExtraOffsets[1] + (getHeight() - mExtraOffsets[1] - mExtraOffsets[3]) / 2;
        float angle = mRotationAngle;
        float total = total();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f * mPhase;
            float shift = i == mHighlighted ? set.getSelectionShift() : 0;
            mOval.set(cx - radius - shift, cy - radius - shift, cx + radius + shift, cy + radius + shift);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText != null && !mCenterText.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text takes the entry label size here, whereas MPAndroidChart sizes centre
            // text separately.
            mPaint.setTextSize(mEntryLabelTextSize * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(mCenterText, cx, cy, mPaint);
        }
    }

    /** A tap selects the slice under it, or nothing when it misses the pie or its hole. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTap || entries() == null || event.getAction() != MotionEvent.ACTION_UP) {
            return mHighlightPerTap;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        int index = -1;
        if (distance <= radius && (!mDrawHole || distance >= radius * mHoleRadius / 100f) && total() > 0) {
            float touched = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle + 720) % 360);
            float angle = 0;
            List<PieEntry> entries = entries();
            for (int i = 0; i < entries.size() && index < 0; i++) {
                angle += entries.get(i).getY() / total() * 360f;
                if (touched < angle) index = i;
            }
        }
        highlightValue(index < 0 ? null : new Highlight(index, entries().get(index).getY(), 0), true);
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
