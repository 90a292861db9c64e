/*
 * Collects the eight views of R.layout.item_address_list_layout, three of them CornerTextView,
 * into one holder with a ConstraintLayout root. Creation runs from inflate to bind, or straight to
 * bind for an existing tree. bind resolves tvAddress, tvCopy, tvDefault, tvDelete, tvModify,
 * tvName, tvPhone and tvSelect in that order. The constructor runs only after all eight are found,
 * and the final fields keep the binding tied to the tree it was built from.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CornerTextView;

public final class ItemAddressListLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAddress;

  public final CornerTextView tvCopy;

  public final TextView tvDefault;

  public final CornerTextView tvDelete;

  public final CornerTextView tvModify;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvSelect;

  private ItemAddressListLayoutBinding(ConstraintLayout rootView, TextView tvAddress,
      CornerTextView tvCopy, TextView tvDefault, CornerTextView tvDelete, CornerTextView tvModify,
      TextView tvName, TextView tvPhone, TextView tvSelect) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelect = tvSelect;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and the layout attributes
   * on the XML root are not applied.
   */
  public static ItemAddressListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddressListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddressListLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each findViewById searches rootView and its descendants. Its generic return type is inferred
    // from the local variable, so a view with a matching id but the wrong class throws
    // ClassCastException on assignment instead of reaching the break.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      CornerTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      CornerTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvModify;
      CornerTextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ItemAddressListLayoutBinding((ConstraintLayout) rootView, tvAddress, tvCopy,
          tvDefault, tvDelete, tvModify, tvName, tvPhone, tvSelect);
    }
    // If both tvCopy and tvPhone are missing, only tvCopy is reported, because the first failed
    // lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
