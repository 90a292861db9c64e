package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lib.base.core.image.ImageLoader;

/**
 * A dialog inflated from a layout id with a theme and gravity; its builder sets texts, clicks,
 * visibility and images on child views by id. The other builder dialogs extend it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setFullWidth(boolean fullWidth) {
        getWindow().setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public static class Builder {
        protected final Context context;
        protected int layout;
        protected int gravity = Gravity.CENTER;
        protected int theme;
        protected boolean fullWidth;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected final SparseArray<CharSequence> texts = new SparseArray<>();
        protected final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
        protected final SparseIntArray visibilities = new SparseIntArray();
        protected final SparseArray<String> images = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setStyle(int style) {
            this.theme = style;
            return this;
        }

        public Builder setText(String text, int viewId) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public Builder setVisibility(int viewId, int visibility) {
            visibilities.put(viewId, visibility);
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public CustomDialog build() {
            return apply(new CustomDialog(context, theme));
        }

        protected <D extends CustomDialog> D apply(D dialog) {
            dialog.setContentView(layout);
            dialog.getWindow().setGravity(gravity);
            dialog.setFullWidth(fullWidth);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            for (int i = 0; i < texts.size(); i++) {
                ((TextView) dialog.findViewById(texts.keyAt(i))).setText(texts.valueAt(i));
            }
            for (int i = 0; i < clicks.size(); i++) {
                dialog.findViewById(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
            }
            for (int i = 0; i < visibilities.size(); i++) {
                dialog.findViewById(visibilities.keyAt(i)).setVisibility(visibilities.valueAt(i));
            }
            for (int i = 0; i < images.size(); i++) {
                ImageLoader.getInstance().load((ImageView) dialog.findViewById(images.keyAt(i)), images.valueAt(i));
            }
            return dialog;
        }
    }
}
