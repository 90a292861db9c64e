/*
 * Binds the inflated two-line edit layout to typed references. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up the input field, the clickable text and
 * the title by id, then wraps them together with the root. The fields are set once in the private
 * constructor, so callers get instances only through inflate or bind.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

public final class ViewTwoLineEditLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final TextView tvClickButton;

    @NonNull
    public final TextView tvTitle;

    private ViewTwoLineEditLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etInput,
            @NonNull TextView tvClickButton,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvClickButton = tvClickButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTwoLineEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTwoLineEditLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done separately below. So with attachToParent true and a null parent, the
        // call throws at addView.
        View root = inflater.inflate(R.layout.view_two_line_edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTwoLineEditLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error message can name the missing view
        int id;
        // The labeled block lets any failed lookup jump past the constructor. Because id still
        // holds the value of the lookup that failed, the error names only the first missing view,
        // checked in the order input, button, title.
        missingId: {
            id = R.id.et_input;
            AppCompatEditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_click_button;
            TextView tvClickButton = rootView.findViewById(id);
            if (tvClickButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ViewTwoLineEditLayoutBinding((ConstraintLayout) rootView, etInput,
                    tvClickButton, tvTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message. This needs
        // rootView's resources to contain that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
