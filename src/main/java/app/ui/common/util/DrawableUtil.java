/*
 * Loads a drawable resource and gives it bounds of its intrinsic size, so it can be placed without
 * measuring it first.
 */
package app.ui.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtil {

    /**
     * Bounds are set to the intrinsic size, as TextView.setCompoundDrawables needs.
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables with no intrinsic size report -1 here, which gives empty or inverted bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
