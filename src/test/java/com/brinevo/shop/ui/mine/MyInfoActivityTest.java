/*
 * Checks the profile screen reached through Mine and then settings. It covers nickname edits, the
 * sex choice, and an avatar that is picked from the album, passed through the system crop,
 * compressed, uploaded to object storage and saved. It also covers a refused upload, plus
 * FileUploader with several files and LoadingDialog directly. For the crop, MediaStoreStandIn is
 * registered for the media-store authority. The screen inserts a row naming the crop's output
 * file, pickAndCrop returns the crop intent, and cropDone writes an image to that row's path and
 * hands back the result. photo writes the 900×900 JPEGs used as input, and the @After method
 * restores the bucket that one test changes.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.signedIn;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static com.brinevo.shop.ui.mine.MineFragmentTest.phoneOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.brinevo.shop.R;
import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.ModifyNameActivity;
import com.brinevo.shop.ui.mine.activity.MyInfoActivity;
import com.brinevo.shop.ui.mine.activity.SettingActivity;
import com.bumptech.glide.request.Request;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.oss.FileUploader;
import app.oss.OssConfig;
import app.prefs.UserProfile;
import app.ui.common.dialog.LoadingDialog;
import app.ui.common.PhotoPicker;
import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    /** The profile screen reached from Mine through the settings. */
    private static MyInfoActivity openMyInfo(MineFragment mine) {
        // The title's right action opens settings, and its my-info item opens the profile screen.
        // Each screen is taken with next from the activity that started it.
        mine.getBinding().ctTitle.getTvRight().performClick();
        SettingActivity setting = next(mine.getActivity(), SettingActivity.class);
        setting.getBinding().hmMyInfo.performClick();
        return next(setting, MyInfoActivity.class);
    }

    @After
    public void sameBucketAgain() {
        // The refused-upload test changes the shared seed bucket. Restoring it after every test
        // keeps later uploads in "shop-oss", which the avatar URL check expects.
        backend().seed.settings.bucket = "shop-oss";
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() {
        String phone = phoneOf(31);
        MineFragment mine = openMine(phone);
        Model.User user = backend().user(phone);
        MyInfoActivity info = openMyInfo(mine);
        assertEquals(user.nickName, info.getBinding().hmName.getTvHint().getText().toString());

        info.getBinding().hmName.performClick();
        ModifyNameActivity name = next(info, ModifyNameActivity.class);
        assertEquals(user.nickName, name.getBinding().etName.getText().toString());
        // An empty name must show the input hint toast and keep the screen open. A non-empty one
        // is saved to the backend, and once the screen closes both the profile row and the Mine
        // tab show it.
        name.getBinding().etName.setText("");
        name.getBinding().ctTitle.getTvRight().performClick();
        assertEquals(name.getString(R.string.modify_input_name), ShadowToast.getTextOfLatestToast());
        name.getBinding().etName.setText("新昵称");
        name.getBinding().ctTitle.getTvRight().performClick();
        waitUntil(name::isFinishing);
        assertEquals("新昵称", user.nickName);
        assertEquals("新昵称", info.getBinding().hmName.getTvHint().getText().toString());
        assertEquals("新昵称", mine.getBinding().tvName.getText().toString());

        info.getBinding().hmSex.performClick();
        // Choosing the female option must store sex 2 in both the backend record and the static
        // profile, and show the matching label on the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFemale).performClick();
        waitUntil(() -> info.getBinding().hmSex.getTvHint().getText().toString().equals("女士"));
        assertEquals(2, user.sex);
        assertEquals(2, MineFragment.userInfo.getSex());
    }

    @Test
    public void aPickedPhotoIsCroppedCompressedUploadedAndSavedAsTheAvatar() throws IOException {
        String phone = phoneOf(32);
        MineFragment mine = openMine(phone);
        Model.User user = backend().user(phone);
        // Sets the stored account to the user's number, which the key format checked below expects
        // inside the object key.
        UserProfile.getInstance().setAccount(user.userNo);
        MyInfoActivity info = openMyInfo(mine);
        File cropped = cropDone(info, pickAndCrop(info, photo(info.getExternalCacheDir(), "picked.jpg")));
        // The source photo is 900 pixels wide, and the preview is expected to keep a 450-pixel
        // sampled bitmap.
        assertEquals("the preview keeps the sampled size", 450, ((BitmapDrawable) info.getBinding().ivAvatar.getDrawable()).getBitmap().getWidth());

        waitUntil(() -> !user.avatar.endsWith("/img/avatar.png"));
        // The key is the part after the slash before "/image/", so it reads like
        // "image/<userNo>/<12 digits>/avatar_<n>.jpg".
        String key = user.avatar.substring(user.avatar.indexOf("/image/") + 1);
        assertTrue(user.avatar, user.avatar.startsWith("http://shop-oss.127.0.0.1:"));
        assertTrue(key, key.matches("image/" + user.userNo + "/\\d{12}/avatar_\\d+\\.jpg"));
        // The stored object must match, byte for byte, the file under cacheDir/images that carries
        // the cropped file's name. This proves the compressed copy is what gets uploaded.
        byte[] compressed = Files.readAllBytes(new File(info.getCacheDir(), "images/" + cropped.getName()).toPath());
        assertArrayEquals(compressed, backend().objects.get(key));
        waitUntil(() -> user.avatar.equals(MineFragment.userInfo.getAvatar()));
        // Finally, the Mine tab must have finished loading the new avatar through the Glide
        // request kept in the view's tag.
        waitUntil(() -> ((Request) mine.getBinding().ivAvatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    @Test
    public void aRefusedUploadShowsItsToastAndKeepsTheAvatar() throws IOException {
        String phone = phoneOf(33);
        MineFragment mine = openMine(phone);
        Model.User user = backend().user(phone);
        String before = user.avatar;
        // The bucket is changed before the screen opens, so the upload is refused. The
        // upload_oss_failed toast must appear and the backend avatar must stay unchanged.
        backend().seed.settings.bucket = "Shop_OSS";
        MyInfoActivity info = openMyInfo(mine);
        cropDone(info, pickAndCrop(info, photo(info.getExternalCacheDir(), "picked.jpg")));
        waitUntil(() -> info.getString(R.string.upload_oss_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user.avatar);
    }

    @Test
    public void severalFilesGetKeysOfTheirOwnAndAnEndedUploadLeavesTheNextDialogOpen() throws IOException {
        signedIn(phoneOf(34));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fetches the storage config straight from the API, blocking, so FileUploader can be
        // called without any screen.
        OssConfig config = HttpOperation.getInstance().getApi().getOss().blockingFirst();
        List<String> urls = new ArrayList<>();
        // Two different files are uploaded under the same name "photo.jpg". They must still get
        // two distinct URLs, and the callback must receive both.
        FileUploader.uploadFiles(activity, config, new ArrayList<>(List.of(photo(activity.getCacheDir(), "a.jpg").getPath(),
                photo(activity.getCacheDir(), "b.jpg").getPath())), "photo.jpg", "image", urls::addAll);
        waitUntil(() -> urls.size() == 2);
        assertNotEquals(urls.get(0), urls.get(1));

        // Shows a new loading dialog after the uploads have ended. Forcing garbage collection and
        // finalization, then idling the looper, checks that nothing left from the finished upload
        // closes it.
        LoadingDialog.show(activity, "上传中，请稍后", false);
        System.gc();
        System.runFinalization();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The device's media store as far as the crop needs it: rows as inserted, queried by id. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static list of inserted rows. A row's id is its index at insert time.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // For example, the first insert into the images URI returns that URI with id 0
            // appended.
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Returns one row holding only the first projected column, read from the stored
            // values. Other columns, the selection and the order are ignored, which is enough to
            // read back the DATA path.
            cursor.addRow(new Object[]{rows.get((int) ContentUris.parseId(uri)).get(projection[0])});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the avatar, chooses the album and hands the screen the picker's result; returns the crop's output. */
    private static Intent pickAndCrop(MyInfoActivity info, File photo) {
        // The permission and the provider must be in place before the avatar tap, because the flow
        // inserts into the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        info.getBinding().clAvatar.performClick();
        // While the album option is tapped, starting an activity that doesn't resolve would fail.
        // The check is switched off before the result is delivered, because the crop intent
        // targets another app and would not resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PhotoPicker.dialog.findViewById(R.id.getPictureFromFile).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false); // the crop is another app's
        Intent picker = shadowOf(info).getNextStartedActivity();
        // The picker's answer is PictureSelector's result intent holding one compressed
        // LocalMedia, with both paths pointing at the test photo.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        return crop;
    }

    /** The crop app's part: the image goes to the file of the media store row that the screen made. */
    private static File cropDone(MyInfoActivity info, Intent crop) throws IOException {
        // The crop's EXTRA_OUTPUT URI carries the row id, and that row's DATA value names the file
        // the screen will read. Writing a photo there and returning RESULT_OK with no data plays
        // the crop app's part.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(MediaStoreStandIn.rows.get((int) ContentUris.parseId(output)).getAsString(MediaStore.Images.Media.DATA));
        file.getParentFile().mkdirs();
        photo(file.getParentFile(), file.getName());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        return file;
    }

    private static File photo(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // A new BufferedImage starts with all pixels zero, so this writes a plain 900×900 JPEG.
        ImageIO.write(new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
