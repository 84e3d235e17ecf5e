/*
 * Lays items out in a non-scrolling staggered grid that sizes itself to its content. onMeasure
 * measures each item through the recycler and adds up their heights to get the reported height. It
 * also sets the span count from how the items would wrap across the available width.
 * measureScrapChild does the per-item measuring and writes into the shared mMeasuredDimension
 * point, which onMeasure reads right after each call.
 */
package com.daldalix.lafargesafety.ui.views.MentionedUsersDialog;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public class CustomStaggeredGridLayout extends StaggeredGridLayoutManager {

    /**
     * Reused scratch point that measureScrapChild fills with an item's width and height, margins
     * included.
     */
    private Point mMeasuredDimension = new Point();

    public CustomStaggeredGridLayout() {
        // Starts with two vertical spans, and each onMeasure pass replaces the span count.
        super(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    /**
     * Both scroll directions are off, so the grid relies on onMeasure reporting its full content
     * height.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int width = View.MeasureSpec.getSize(widthSpec);
        int heightVal = 0;

        // The usable row width leaves out the horizontal padding.
        width -= (getPaddingRight() + getPaddingLeft());

        int spanCount = 0;
        int tempWidth = 0;

        for (int i = 0; i < getItemCount(); i++) {
            boolean val = measureScrapChild(recycler,i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (val) {
                // Items collect in a row while they fit, and an item that overflows starts a new
                // row and raises spanCount. Example: width 300 with items 120, 120, 120 gives
                // tempWidth 120, then 240, then 360 > 300, so tempWidth resets to 120 and
                // spanCount becomes 1.
                if (tempWidth + mMeasuredDimension.x <= width && mMeasuredDimension.x <= width) {
                    tempWidth += mMeasuredDimension.x;
                } else {
                    tempWidth = mMeasuredDimension.x;
                    spanCount++;
                }
                // The height adds up every measured item whatever its row, so the reported height
                // is the total of all item heights.
                heightVal = heightVal + mMeasuredDimension.y;
            }
        }

        // Keeps at least one span, for example when every item fits in one row or no item could be
        // measured.
        spanCount = spanCount >= 1 ? spanCount : 1;
        setSpanCount(spanCount);
        // The width is the full spec size with padding included, while the height is the item sum
        // with no padding added.
        this.setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), heightVal);
    }

    private boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, Point measuredDimension) {

        View view = null;

        // Any failure to get a view is swallowed and treated as unmeasurable, so that item adds
        // nothing to the height or the spans.
        try {
            view = recycler.getViewForPosition(position);
        } catch (Exception e) {
        }

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins are added so the stored size is the full space the item takes up.
            measuredDimension.set(view.getMeasuredWidth() + p.leftMargin + p.rightMargin,
                    view.getMeasuredHeight() + p.bottomMargin + p.topMargin);
            // Hands the view back to the recycler so layout can reuse it.
            recycler.recycleView(view);
            return true;
        } else {
            return false;
        }
    }
}
