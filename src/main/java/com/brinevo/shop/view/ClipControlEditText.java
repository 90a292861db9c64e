/*
 * EditText that tells an optional listener when the user picks cut, copy or paste from the text
 * context menu, then runs the standard handling. The listener is called before that handling, so
 * during onPaste the clipboard text is not yet inserted. The listener cannot block the action, and
 * other menu items pass straight through.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ClipControlEditText extends AppCompatEditText {

    public final String TAG = ClipControlEditText.class.getSimpleName();
    /**
     * Optional; null means menu picks are handled with no notification.
     */
    public ClipListener clipListener;

    public ClipControlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipControlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setEditTextClipListener(ClipListener clipListener) {
        this.clipListener = clipListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.cut: {
                if (clipListener != null) {
                    clipListener.onCut();
                }
                break;
            }
            case android.R.id.copy: {
                if (clipListener != null) {
                    clipListener.onCopy();
                }
                break;
            }
            case android.R.id.paste: {
                if (clipListener != null) {
                    clipListener.onPaste();
                }
                break;
            }
        }
        // Runs for every id after notification, so the result is always the platform's own.
        return super.onTextContextMenuItem(id);
    }

    public interface ClipListener {
        void onPaste();

        void onCopy();

        void onCut();
    }

}
