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

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setLayoutRes(int layout) {
            return setLayout(layout);
        }

        @Override
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public Builder setStyle(int style) {
            this.theme = style;
            return this;
        }

        public Builder setAnimation(int style) {
            return setStyle(style);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder addClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public Builder addButton(int viewId, View.OnClickListener listener) {
            return addClickListener(viewId, listener);
        }

        @Override
        public ShareDialog build() {
            return apply(new ShareDialog(context, theme));
        }
    }
}
