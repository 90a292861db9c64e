/*
 * A CustomDialog subclass built through the shared Base builder, with one extra switch that can
 * turn off window animations after construction.
 */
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
            // 0 clears the window's animation style; passing true leaves the theme's animations
            // untouched.
            getWindow().setWindowAnimations(0);
        }
    }

    public static class Builder extends CustomDialog.Base<Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public DialogUtils build() {
            return apply(new DialogUtils(context, theme));
        }
    }
}
