// Stand-in for GcsSloop's PagerGridSnapHelper: settles a PagerGridLayoutManager on whole pages, one page per fling.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return new int[]{((PagerGridLayoutManager) layoutManager).distanceToPage(layoutManager.getPosition(targetView)), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.findViewByPosition(((PagerGridLayoutManager) layoutManager).pageStart(0));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // velocityY is ignored, so this stub pages only horizontally, unlike GcsSloop's helper,
        // which also snaps vertical grids.
        return ((PagerGridLayoutManager) layoutManager).pageStart(Integer.signum(velocityX));
    }
}
