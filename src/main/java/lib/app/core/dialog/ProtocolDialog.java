/*
 * A CustomDialog whose Builder remembers which view holds the message. After building, it makes
 * links in that message clickable.
 */
package lib.app.core.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.CustomDialog;

/**
 * Shows a message whose ClickableSpans follow links, and buttons by id.
 */
public class ProtocolDialog extends CustomDialog {

    public ProtocolDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Turns the dark dim behind the dialog on or off by setting or clearing the window's dim flag.
     */
    public void setDimBehind(boolean dimBehind) {
        if (dimBehind) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static class Builder extends CustomDialog.Base<Builder> {
        private int messageId;

        public Builder(Context context) {
            super(context);
        }

        /**
         * The view id is stored as well as the text, so build() can find the same view again.
         * setMessage must come before build().
         */
        public Builder setMessage(CharSequence message, int viewId) {
            texts.put(viewId, message);
            messageId = viewId;
            return this;
        }

        @Override
        public ProtocolDialog build() {
            ProtocolDialog dialog = apply(new ProtocolDialog(context, theme));
            ((TextView) dialog.findViewById(messageId)).setMovementMethod(LinkMovementMethod.getInstance());
            return dialog;
        }
    }
}
