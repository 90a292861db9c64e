/*
 * Callback for a tap on a list row, with its adapter position and item.
 */
package lib.base.core.listener;

public interface OnItemClickListener<T> {

    void onItemClick(int position, T item);
}
