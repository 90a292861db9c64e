/*
 * Builds dialogs in two steps. A Base builder records the layout, the window options and
 * per-view-id texts, clicks, visibilities and image URLs. A subclass's build then creates the
 * concrete dialog and passes it to apply, which inflates the layout and replays everything onto
 * it. No view is touched before build, so the setters may be called in any order. The self-typed
 * generic lets each subclass's builder chain setters without casts.
 */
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
        // Height always wraps the content; only the width switches between filling the screen and
        // wrapping. apply calls this after setContentView.
        getWindow().setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public static class Builder extends Base<Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomDialog build() {
            return apply(new CustomDialog(context, theme));
        }
    }

    /** The setters that every builder dialog shares; each returns the builder it is called on. */
    @SuppressWarnings("unchecked")
    public abstract static class Base<B extends Base<B>> {
        protected final Context context;
        /**
         * Stays 0 until setLayout is called; apply inflates it unconditionally, so it must be set
         * before build.
         */
        protected int layout;
        protected int gravity = Gravity.CENTER;
        /**
         * Stays 0 until setStyle or setTheme is called; the dialog is then created with theme 0,
         * which Dialog resolves to the context's default dialog theme.
         */
        protected int theme;
        protected boolean fullWidth;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        /**
         * This and the three maps below are keyed by view id, so setting the same id twice keeps
         * only the last value.
         */
        protected final SparseArray<CharSequence> texts = new SparseArray<>();
        protected final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
        protected final SparseIntArray visibilities = new SparseIntArray();
        protected final SparseArray<String> images = new SparseArray<>();

        protected Base(Context context) {
            this.context = context;
        }

        public B setLayout(int layout) {
            this.layout = layout;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setStyle(int style) {
            this.theme = style;
            return (B) this;
        }

        public B setTheme(int theme) {
            return setStyle(theme);
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setText(String text, int viewId) {
            texts.put(viewId, text);
            return (B) this;
        }

        public B setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return (B) this;
        }

        public B setVisibility(int viewId, int visibility) {
            visibilities.put(viewId, visibility);
            return (B) this;
        }

        public B setImage(int viewId, String url) {
            images.put(viewId, url);
            return (B) this;
        }

        public B setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return (B) this;
        }

        public abstract CustomDialog build();

        /**
         * Replays the recorded settings onto a freshly constructed dialog and returns that same
         * instance, typed as the caller's subclass, so build needs no cast.
         */
        protected <D extends CustomDialog> D apply(D dialog) {
            // Runs first because every findViewById below needs the content view to be set
            // already.
            dialog.setContentView(layout);
            dialog.getWindow().setGravity(gravity);
            dialog.setFullWidth(fullWidth);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Each id must exist in the layout and be a TextView; for an absent id findViewById
            // returns null and the call throws.
            for (int i = 0; i < texts.size(); i++) {
                ((TextView) dialog.findViewById(texts.keyAt(i))).setText(texts.valueAt(i));
            }
            for (int i = 0; i < clicks.size(); i++) {
                dialog.findViewById(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
            }
            for (int i = 0; i < visibilities.size(); i++) {
                // Values are View constants such as VISIBLE or GONE. They are applied after texts
                // and clicks, so a hidden view still keeps its text and listener.
                dialog.findViewById(visibilities.keyAt(i)).setVisibility(visibilities.valueAt(i));
            }
            for (int i = 0; i < images.size(); i++) {
                // Images load through the shared ImageLoader instance, so each id must name an
                // ImageView.
                ImageLoader.getInstance().load((ImageView) dialog.findViewById(images.keyAt(i)), images.valueAt(i));
            }
            return dialog;
        }
    }
}
