package app.ui.common.widget;

import android.content.Context;

import app.dialog.CustomDialog;

/**
 * A dialog from the given layout with texts and images (loaded from URLs) set by view id.
 */
public class DialogUtils extends CustomDialog {

    public DialogUtils(Context context, int theme) {
        super(context, theme);
    }

    public void setNeedAnimation(boolean needAnimation) {
        if (!needAnimation) {
            getWindow().setWindowAnimations(0);
        }
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        @Override
        public Builder setLayout(int layout) {
            this.layout = layout;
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

        @Override
        public Builder setText(String text, int viewId) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setImage(int viewId, String url) {
            images.put(viewId, url);
            return this;
        }

        @Override
        public DialogUtils build() {
            return apply(new DialogUtils(context, theme));
        }
    }
}
