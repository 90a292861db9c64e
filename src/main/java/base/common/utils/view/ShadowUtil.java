/*
 * Builds a background drawable in code that paints one anti-aliased rounded rectangle with a
 * shadow layer. All drawing goes through a single Paint that the drawable captures.
 */
package base.common.utils.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowUtil {

    /**
     * Sets a background of a rounded rectangle in color casting a blurred shadow; the shape is
     * inset so that the shadow stays inside the view.
     */
    public static void setShadowDrawable(View view, int color, int radius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        // Shadow layers are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                // Each side is pulled in by the shadow radius and the shape is shifted against the
                // offset, so blur plus offset ends at the view edge. For a width of 100,
                // shadowRadius 10 and offsetX 4, left is 6 and right is 86, and the shadow reaches
                // 6 + 4 - 10 = 0 and 86 + 4 + 10 = 100.
                RectF rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                        bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                // Alpha and colour filter change the captured paint, so they apply to every later
                // draw of this background.
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }
}
