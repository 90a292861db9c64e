/*
 * Null-safe emptiness check for collections, and a test of whether a touch falls outside the
 * focused view.
 */
package lib.base.core.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the event falls outside the focused view; false when nothing has focus.
     */
    public static boolean isTouchOutside(View focused, MotionEvent ev, View decorView) {
        if (focused == null) {
            return false;
        }
        Rect rect = new Rect();
        // getDrawingRect gives the view's bounds in its own coordinates. The next line maps them
        // into decorView's coordinates, so ev's x and y must also be in decorView's coordinates.
        focused.getDrawingRect(rect);
        ((ViewGroup) decorView).offsetDescendantRectToMyCoords(focused, rect);
        return !rect.contains((int) ev.getX(), (int) ev.getY());
    }
}
