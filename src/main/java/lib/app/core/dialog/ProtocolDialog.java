package lib.app.core.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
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

    public void setDimBehind(boolean dimBehind) {
        if (dimBehind) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static class Builder extends CustomDialog.Builder {
        private int messageId;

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

        public Builder setMessage(CharSequence message, int viewId) {
            texts.put(viewId, message);
            messageId = viewId;
            return this;
        }

        @Override
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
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
