// Stand-in for GcsSloop's PagerGridLayoutManager: fills pages of rows x columns side by side and scrolls across them.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private final int orientation;
    private int offsetX;
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Any orientation other than HORIZONTAL leaves the list unscrollable here, unlike
        // GcsSloop's manager, which also pages vertically.
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemWidth = pageWidth() / columns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        offsetX = Math.max(0, Math.min(offsetX, (pageCount() - 1) * pageWidth()));
        Rect insets = new Rect();
        // Every item is bound and laid out on each pass and none is recycled, unlike GcsSloop's
        // manager, which lays out only the items near the visible page.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth - insets.left - insets.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight - insets.top - insets.bottom, View.MeasureSpec.EXACTLY));
            int cell = i % (rows * columns);
            int left = getPaddingLeft() + i / (rows * columns) * pageWidth() + cell % columns * itemWidth - offsetX;
            int top = getPaddingTop() + cell / columns * itemHeight;
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
        }
        if (pageCount() != pageCount) {
            pageCount = pageCount();
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pageCount);
            }
        }
        selectPage();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offsetX + dx, (pageCount() - 1) * pageWidth()));
        int moved = target - offsetX;
        offsetX = target;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(distanceToPage(targetPosition)), 0);
    }

    // Horizontal distance that brings the page holding position into view.
    int distanceToPage(int position) {
        return position / (rows * columns) * pageWidth() - offsetX;
    }

    // First position of the page nearest the scroll (direction 0), or of the next page that way (1 forward, -1 back).
    int pageStart(int direction) {
        float pages = pageWidth() == 0 ? 0 : (float) offsetX / pageWidth();
        int page = direction == 0 ? Math.round(pages) : direction > 0 ? (int) Math.floor(pages) + 1 : (int) Math.ceil(pages) - 1;
        return Math.max(0, Math.min(page, pageCount() - 1)) * rows * columns;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageCount() {
        return (getItemCount() + rows * columns - 1) / (rows * columns);
    }

    private void selectPage() {
        int page = pageStart(0) / (rows * columns);
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
