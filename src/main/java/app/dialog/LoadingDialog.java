/*
 * A CustomDialog subclass; its builder shares every Base setting and produces LoadingDialog
 * instances.
 */
package app.dialog;

import android.content.Context;

/**
 * A waiting dialog from the given layout.
 */
public class LoadingDialog extends CustomDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends CustomDialog.Base<Builder> {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Same as setLayout under a second name; returns this builder for chaining.
         */
        public Builder setLayoutId(int layout) {
            return setLayout(layout);
        }

        @Override
        public LoadingDialog build() {
            // Uses the theme recorded on the builder, which is 0 when none was set.
            return apply(new LoadingDialog(context, theme));
        }

        public LoadingDialog create() {
            return build();
        }
    }
}
