/*
 * Lets a caller supply, for each view holder, the directions in which a RecyclerView item may be
 * dragged or swiped.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface MovementProvider {

  /**
   * 拖动方向
   */
  int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

  /**
   * 滑动方向
   */
  int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
