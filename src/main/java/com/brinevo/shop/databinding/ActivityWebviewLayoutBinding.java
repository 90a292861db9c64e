/*
 * Holds the two required children of activity_webview_layout, a CommonTitleView and an X5WebView,
 * together with its LinearLayout root. inflate builds the tree and passes it to bind. bind finds
 * both children by ID in order and throws with the first missing one's name instead of returning a
 * partial binding.
 */
package com.brinevo.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;
import com.brinevo.shop.view.CommonTitleView;
import com.brinevo.shop.view.X5WebView;

public final class ActivityWebviewLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleView ctTitle;

    @NonNull
    public final X5WebView wvView;

    private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView_arg,
                                         @NonNull CommonTitleView ctTitle_arg,
                                         @NonNull X5WebView wvView_arg) {
        this.rootView = rootView_arg;
        this.ctTitle = ctTitle_arg;
        this.wvView = wvView_arg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewLayoutBinding bind(@NonNull View view) {
        // Set to each ID just before its lookup, so after a failed check it names the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.ctTitle;
            CommonTitleView ct_title = view.findViewById(R.id.ctTitle);
            if (ct_title != null) {
                id = R.id.wvView;
                X5WebView wv_view = view.findViewById(R.id.wvView);
                if (wv_view != null) {
                    // Reached only when both lookups succeed; the root must be a LinearLayout for
                    // the cast.
                    return new ActivityWebviewLayoutBinding((LinearLayout) view, ct_title, wv_view);
                }
            }
        }
        // Example: if ctTitle is found but wvView is not, id holds R.id.wvView and the message
        // names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Inflated without attaching, so the optional parent contributes only layout parameters;
        // attaching happens below when requested.
        View root_arg = inflater.inflate(R.layout.activity_webview_layout, root, false);
        if (attachToRoot) {
            root.addView(root_arg);
        }
        return bind(root_arg);
    }
}
