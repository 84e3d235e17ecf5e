package com.daldalix.lafargesafety.utils;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the list nears its end, and blocks further calls until the item count
 * grows.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = false;
    private android.support.v7.widget.RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(android.support.v7.widget.RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        // Layout managers other than LinearLayoutManager leave firstVisibleItem at 0.
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager)layoutManager).findFirstVisibleItemPosition();

        }

        // A load counts as finished only when the item count exceeds the last recorded total. If a
        // load adds nothing, loading stays true and onLoadMore is never called again.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Load more once fewer than 5 items remain below the first visible one
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem +  5)) {
            // End has been reached

            new Handler().post(new Runnable() {@Override public void run() { onLoadMore(); } });

            // Set before the posted Runnable runs, so further scroll events do not queue extra
            // loads.
            loading = true;
        }

    }


}
