/*
 * Receives drag moves and completed swipes from SwipeCallback; the result of onMove decides
 * whether a move counts.
 */
package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

public interface SwipeListener {

  /**
   * 返回拖动或者左右滑动后的位置
   */
  boolean onMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

  /**
   * 左右滑动时回调
   */
  void onSwiped(RecyclerView.ViewHolder holder);

}
