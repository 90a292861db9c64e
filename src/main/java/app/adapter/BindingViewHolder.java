/*
 * Pairs a RecyclerView row with its ViewBinding: the binding constructor uses the binding's root
 * as the item view, while the View-only constructor leaves getBinding null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
  private T binding;

  public BindingViewHolder(T binding) {
    this(binding.getRoot());
    this.binding = binding;
  }

  public BindingViewHolder(View itemView) {
    super(itemView);
  }

  public T getBinding() {
    return binding;
  }

}
