/*
 * Single callback for selection-state changes of a RecyclerView view holder.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionListener {

  /**
   * 选中状态改变时回调，结束时 actionState 为 ACTION_STATE_IDLE
   */
  void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

}
