package app.dialog;

import android.content.Context;

/**
 * A waiting dialog from the given layout.
 */
public class LoadingDialog extends CustomDialog {

    public LoadingDialog(Context context, int theme) {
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

        public Builder setLayoutId(int layout) {
            return setLayout(layout);
        }

        @Override
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        @Override
        public Builder setStyle(int style) {
            return setTheme(style);
        }

        @Override
        public LoadingDialog build() {
            return apply(new LoadingDialog(context, theme));
        }

        public LoadingDialog create() {
            return build();
        }
    }
}
