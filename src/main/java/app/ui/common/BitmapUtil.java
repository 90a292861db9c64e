/*
 * Encodes a bitmap to an in-memory JPEG byte array and can free the bitmap afterwards.
 */
package app.ui.common;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * JPEG bytes for a share thumbnail; recycle frees the bitmap afterwards.
     */
    public static byte[] toThumbData(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (recycle) {
            // Runs only after compress has written every byte to the stream; the caller must not
            // use the bitmap again.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
