/*
 * ItemTouchHelper callback whose drag and swipe behaviour is set through public flags and optional
 * listeners. Movement flags come from a MovementProvider when one is set, and otherwise from the
 * layout manager's type and orientation. During a swipe the row fades with the distance travelled.
 * Selection changes go to a SelectionListener, and the idle state is sent from clearView rather
 * than from onSelectedChanged.
 */
package app.swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The overrides delegate to optional listeners. Each null listener is skipped, so an
 * unconfigured callback moves nothing and reports nothing.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Both flags default to false, so a new callback allows neither long-press drag nor swipe.
     */
    public boolean longPressDragEnabled;
    public boolean itemViewSwipeEnabled;
    public SwipeListener swipeListener;
    public SelectionListener selectionListener;
    public MovementProvider movementProvider;

    // 计算拖动与滑动方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (movementProvider != null) {
            // When a provider is set, it replaces the layout-based defaults for both drag and
            // swipe.
            int dragFlags = movementProvider.getDragFlags(recyclerView, viewHolder);
            int swipeFlags = movementProvider.getSwipeFlags(recyclerView, viewHolder);
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so this cast holds; grid items
                // drag in all four directions and swipe across the scroll axis.
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == RecyclerView.HORIZONTAL) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                            ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Horizontal lists drag left and right along the scroll axis and swipe up and
                    // down, across it.
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
                } else {
                    // Vertical lists drag up and down and swipe left or right.
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                }
            } else {
                // Any other layout manager allows no movement at all.
                return makeMovementFlags(0, 0);
            }
        }
    }

    // 是否开启长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    // 是否开启滑动
    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    // 滑动时按滑动距离降低透明度
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only swipes fade the row; drags draw normally.
        if (ItemTouchHelper.ACTION_STATE_SWIPE == actionState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Alpha stays at 1 for layout managers that are not linear.
            float alpha = 1;
            if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == RecyclerView.VERTICAL) {
                    // Vertical lists swipe sideways, so alpha falls with dX over the item width; a
                    // dX of -300 on a 1200px-wide row gives 1 - 300/1200 = 0.75.
                    alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                } else if (orientation == RecyclerView.HORIZONTAL) {
                    alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        // super still applies the translation, so the row both moves and fades.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        this.itemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    // 拖动到目标位置
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        if (swipeListener != null) {
            // The listener's return value tells ItemTouchHelper whether the item has moved to the
            // target position; false leaves the drag uncommitted.
            return swipeListener.onMove(current, target);
        }
        return false;
    }

    // 滑动完成
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeListener != null) {
            // The swipe direction is dropped, and the listener receives only the holder.
            swipeListener.onSwiped(viewHolder);
        }
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setMovementProvider(MovementProvider movementProvider) {
        this.movementProvider = movementProvider;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // 选中状态变化
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Idle is filtered out here and reported only from clearView, so the listener sees one idle event
        // per interaction.
        if (selectionListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            selectionListener.onSelectedChanged(viewHolder, actionState);
        }
    }

    // 交互结束，回到空闲状态
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (selectionListener != null) {
            // Reports idle after super.clearView has run.
            selectionListener.onSelectedChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }
}
