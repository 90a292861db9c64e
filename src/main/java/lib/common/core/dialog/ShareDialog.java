/*
 * A CustomDialog used as a share sheet. Its Builder adds alias methods that forward to the
 * inherited setLayout, setStyle and setOnClickListener. build() applies everything the Builder
 * collected to a new ShareDialog with the Builder's theme.
 */
package lib.common.core.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.CustomDialog;

/**
 * A share sheet from the given layout, with click listeners on its buttons.
 */
public class ShareDialog extends CustomDialog {

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CustomDialog.Base<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setLayoutRes(int layout) {
            return setLayout(layout);
        }

        public Builder setAnimation(int style) {
            return setStyle(style);
        }

        /**
         * addClickListener and addButton both call setOnClickListener with the same arguments.
         */
        public Builder addClickListener(int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        public Builder addButton(int viewId, View.OnClickListener listener) {
            return setOnClickListener(viewId, listener);
        }

        @Override
        public ShareDialog build() {
            // apply fills the new dialog with the settings collected in the Builder and returns
            // it.
            return apply(new ShareDialog(context, theme));
        }
    }
}
