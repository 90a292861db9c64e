/*
 * Shows a bottom sheet for choosing an image source, asks for the needed permissions and opens the
 * picture library's camera or gallery for one image. The result comes back to the activity under
 * PictureConfig.CHOOSE_REQUEST. Static helpers cover the system crop intent, capture file
 * creation, file and URI conversion, and downsampled decoding. The dialog and the crop output URI
 * are static fields. On Android R and above, createImageFile sets cropOutputUri and cropImage then
 * reads it, so the file must be created before the crop starts. release dismisses the dialog and
 * releases the permission requester.
 */
package app.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.dialog.CustomDialog;
import app.ui.common.util.permission.PermissionListener;
import app.ui.common.util.permission.PermissionRequester;
import lib.permission.model.PermissionInfo;

import com.brinevo.shop.R;

import lib.base.core.toast.ToastUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPicker {

    /**
     * Static, so only one picker dialog is tracked at a time. The listener reads this field when a
     * button is pressed, which happens after build has assigned it.
     */
    public static CustomDialog dialog;
    public static Uri cropOutputUri;

    public static void showPickerDialog(Activity activity) {

        @SuppressLint("NonConstantResourceId")
        View.OnClickListener listener = view -> {
            // All three buttons share this listener, and each case closes the sheet before it
            // acts.
            switch (view.getId()) {
                case R.id.getPictureFromPhoto: //from camera
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Both permissions are requested, and the callback receives them one at a
                    // time. Only the WRITE_EXTERNAL_STORAGE grant opens the camera, so the camera
                    // cannot open twice, and a CAMERA grant alone opens nothing.
                    PermissionRequester.with(activity).request(new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull PermissionInfo permission) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                openCameraPicker(activity);
                            }
                        }

                        @Override
                        public void permissionRejected(@NonNull PermissionInfo permission) {
                            ToastUtil.show(activity, "您已拒绝相机权限,请先开启权限");
                        }

                        @Override
                        public void permissionShouldShowRequestPermissionRationale(@NonNull PermissionInfo permission) {
                            ToastUtil.show(activity, "请先开启权限");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

                    break;
                case R.id.getPictureFromFile://from gallery
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The gallery needs storage access only, so a single permission is requested
                    // here.
                    PermissionRequester.with(activity).request(new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull PermissionInfo permission) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                                openGalleryPicker(activity);
                            }
                        }

                        @Override
                        public void permissionRejected(@NonNull PermissionInfo permission) {
                            ToastUtil.show(activity, "您拒绝了手机存储权限，无法选择图片，请在应用管理中打开相关权限");
                        }

                        @Override
                        public void permissionShouldShowRequestPermissionRationale(@NonNull PermissionInfo permission) {
                            ToastUtil.show(activity, "您拒绝了手机存储权限，无法选择图片");
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                case R.id.cancelBtn:
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }
        };
        // The sheet spans the full width and sits at the bottom. The shared listener is attached
        // to each of the three button ids.
        dialog = new CustomDialog.Builder(activity)
                .setLayout(R.layout.alert_select_images)
                .setGravity(Gravity.BOTTOM)
                .setFullWidth(true)
                .setStyle(R.style.ActionSheetDialogStyle)
                .setOnClickListener(R.id.getPictureFromPhoto, listener)
                .setOnClickListener(R.id.getPictureFromFile, listener)
                .setOnClickListener(R.id.cancelBtn, listener)
                .build();
        dialog.show();
    }

    public static Bitmap decodeSampledBitmap(String path,
                                             int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass sets inJustDecodeBounds, so only outWidth and outHeight are filled in and
        // decodeFile returns no pixels. As a result, bitmap is null here.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int rawWidth = options.outWidth;
        int rawHeight = options.outHeight;
        float xScaleFactor = 0f;
        float yScaleFactor = 0f;

        int inSampleSize = 1;
        // Sample down only when the raw size exceeds the requested size
        if (rawWidth > reqWidth || rawHeight > reqHeight) {
            xScaleFactor = ((float) rawWidth / reqWidth);
            yScaleFactor = ((float) rawHeight / reqHeight);
            // The sample size is the larger ratio truncated to an int. Raw 4000x3000 with a
            // 1000x1000 request gives ratios 4.0 and 3.0, so 4. Raw 1500x900 gives 1.5 and is
            // truncated to 1, which means no reduction.
            inSampleSize = (int) Math.max(xScaleFactor, yScaleFactor);
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        WeakReference<Bitmap> weakBitmap = new WeakReference<>(BitmapFactory.decodeFile(path, options));
        // In the 4000x3000 case the result is scaled to 1000x750. The aspect ratio is kept, so one
        // side can end up below the requested size.
        Bitmap scaledBitmap = null;
        if (weakBitmap != null && weakBitmap.get() != null) {
            // The subsampled bitmap is scaled to the raw size divided by inSampleSize, since the
            // decoder may round the sample size down to a power of two.
            scaledBitmap = Bitmap.createScaledBitmap(weakBitmap.get(), rawWidth / inSampleSize, rawHeight / inSampleSize, true);
        }
        // If the second decode fails, the bounds-only result is returned instead, and that is
        // null. An undecodable file therefore yields null.
        return scaledBitmap == null ? bitmap : scaledBitmap;
    }

    public static File createImageFile(Context context, boolean crop) {
        try {
            // Names look like IMG_<timestamp>.jpg, or IMG_<timestamp>_CROP.jpg when crop is set,
            // with the timestamp to the second. Two calls within the same second produce the same
            // name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = "";
            if (crop) {
                fileName = "IMG_" + timeStamp + "_CROP" + ".jpg";
            } else {
                fileName = "IMG_" + timeStamp + ".jpg";
            }

            // The capture folder under the app's external files directory is created on every
            // call, even on R and above where the returned file lies elsewhere.
            File file = new File(getExternalFilesDirectory(context) + File.separator + "capture");
            if (!file.exists()) {
                file.mkdirs();
            }

            File imageFile = null;
            //适配android R外部存储文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator + fileName);

                ContentValues values = new ContentValues();
                //设置文件路径
                values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
                cropOutputUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                imageFile = new File(file.getAbsolutePath() + File.separator + fileName);
            }
            return imageFile;
        } catch (Exception e) {
            // Any failure, such as a null external files directory, is printed and reported as a
            // null return.
            e.printStackTrace();
            return null;
        }
    }

    public static void cropImage(Activity activity, Uri uri, String fileName) {
        try {

            // On R and above the crop writes to the MediaStore URI that createImageFile has just
            // made. If that file comes back null, control falls through to the older path below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File file = createImageFile(activity, true);
                if (file != null) {

                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the crop app read the source uri passed
                    // to it.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("crop", "true");

                    // aspectX , aspectY :宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("scale", true);

                    // 设置是否返回数据
                    intent.putExtra("return-data", false);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.setDataAndType(uri, "image/*");


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //android 11，图片缓存路径
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    }
                    // Both paths deliver the crop result to the activity's onActivityResult under
                    // request code 4097.
                    activity.startActivityForResult(intent, 4097);
                    return;
                }
            }

            Intent intent = new Intent("com.android.camera.action.CROP", null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("nofacedetection", true);
            // Below R, or when file creation failed, the output is a file URI in the app's
            // external cache, named by the caller.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCropTempFile(activity, fileName)));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            activity.startActivityForResult(intent, 4097);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getExternalFilesDirectory(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable. In that case
        // this call throws NullPointerException.
        return context.getExternalFilesDir(null).getAbsoluteFile();
    }


    public static File getCropTempFile(Context context, String fileName) {
        // Only the parent folders are created. The file itself is just a path until the crop app
        // writes to it.
        File file = new File(context.getExternalCacheDir().getAbsolutePath() + "/yulink/temp", fileName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * Queries the DATA column and wraps the first row's path in a File. It returns null when the
     * query yields no rows, and a null cursor from the resolver would throw.
     */
    public static File getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        String filePath = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            return new File(filePath);
        }
        cursor.close();
        return null;
    }

    public static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            return null;
        }
        Uri uri = null;
        // From N onward a FileProvider URI with the authority "<package>.provider" is used,
        // because file URIs shared with other apps are rejected from that version.
        // FileProvider.getUriForFile throws if no provider with that authority covers the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName()
                            + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }


    // 打开相机拍照
    public static void openCameraPicker(Activity activity) {
        // Opens the camera directly, compresses the shot and skips cropping, since enableCrop is
        // false. The crop-related settings therefore have no visible effect here.
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".jpeg")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 打开相册选择图片
    public static void openGalleryPicker(Activity activity) {
        // Uses MULTIPLE mode but caps the selection at one through maxSelectNum(1). Thumbnails
        // load through ImageLoader, the in-gallery camera entry is hidden, and images under the
        // 100 KB minimum are not compressed.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(false)
                .imageFormat(".jpeg")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .isOpenClickSound(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Call this when the hosting screen goes away. Dismissing and nulling the static dialog drops
     * its reference to the activity's context.
     */
    public static void release() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        PermissionRequester.release();
    }
}
