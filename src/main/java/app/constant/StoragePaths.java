/*
 * Holds the app name and four directories under the external storage root's Shopping folder, used
 * for business cards, files, APKs and images.
 */
package app.constant;

import android.os.Environment;

import com.brinevo.shop.R;

import lib.base.core.res.ResourceUtil;

public class StoragePaths {
    public static final String APP_NAME = ResourceUtil.getString(R.string.app_name);

    /**
     * Every path is built once, when the class loads, so a later change of the storage root is not
     * picked up.
     */
    public static final String PERSONAL_CARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shopping/个性名片";

    public static final String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shopping/文件";

    public static final String APK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shopping/apk";

    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shopping/图片";

}
