/*
 * ItemTouchHelper that owns a SwipeCallback and forwards each setter to it, so callers configure
 * drag, swipe and listeners through the helper alone.
 */
package app.swipe;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeTouchCallback extends ItemTouchHelper{

  public SwipeCallback callback;

  public SwipeTouchCallback() {
    this(new SwipeCallback());
  }

  public SwipeTouchCallback(SwipeCallback callback) {
    // super needs the callback before the field is set, and keeping the same instance makes the
    // setters reach the callback this helper uses.
    super(callback);
    this.callback = callback;
  }

  /**
   * 设置长按移动开启
   */
  public void setLongPressDragEnabled(boolean longPressDragEnabled) {
    callback.setLongPressDragEnabled(longPressDragEnabled);
  }

  /**
   * 设置是否可以滑动选项
   */
  public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
    callback.setItemViewSwipeEnabled(itemViewSwipeEnabled);
  }

  /**
   * 设置滑动关联事件
   */
  public void setSwipeListener(SwipeListener swipeListener) {
    callback.setSwipeListener(swipeListener);
  }

  /**
   * 定义哪些 item 可以操作
   */
  public void setMovementProvider(MovementProvider movementProvider) {
    callback.setMovementProvider(movementProvider);
  }

  /**
   * 设置选中状态变化监听
   */
  public void setSelectionListener(SelectionListener selectionListener) {
    callback.setSelectionListener(selectionListener);
  }
}
