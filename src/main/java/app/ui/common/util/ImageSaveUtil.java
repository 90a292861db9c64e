/*
 * Inserts a bitmap into MediaStore images through the activity's content resolver, with no
 * description. The string that insertImage returns is ignored.
 */
package app.ui.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ImageSaveUtil {

    /**
     * Adds the bitmap to the device's picture gallery under the given title.
     */
    public static void saveImage(Activity activity, Bitmap bitmap, String fileName) {
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, null);
    }
}
