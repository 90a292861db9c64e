/*
 * Checks the invite-code screen reached from the Mine tab. A VIP user sees the code and a QR
 * image, can copy the code, and can save the image to the gallery; the scan screen then reads the
 * image back. Anyone else sees only the empty view. Each test signs a user in through the shared
 * backend, opens Mine with openMine and follows the click to InviteCodeActivity with next. The vip
 * flag is set on the backend record before the screen opens, because the screen decides what to
 * show from the profile loaded at that point.
 */
package com.brinevo.shop.ui.mine;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.backend;
import static com.brinevo.shop.TestSupport.next;
import static com.brinevo.shop.TestSupport.waitUntil;
import static com.brinevo.shop.ui.home.ScanActivityTest.pickFromAlbum;
import static com.brinevo.shop.ui.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.brinevo.shop.R;
import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.brinevo.shop.ui.home.fragment.MineFragment;
import com.brinevo.shop.ui.mine.activity.InviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.backend.Model;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    /**
     * Goes through the real navigation instead of launching the activity directly, so the screen
     * reads the MineFragment.userInfo profile that openMine waited for.
     */
    private static InviteCodeActivity openInviteCode(String phone) {
        MineFragment mine = openMine(phone);
        mine.getView().findViewById(R.id.tvInviteCode).performClick();
        return next(mine.getActivity(), InviteCodeActivity.class);
    }

    @Test
    public void aVipSeesCodeAndQrImageCopiesAndSavesIt() throws IOException, InterruptedException {
        // Signing in first makes the backend hold the user record, so vip can be set on it before
        // openMine loads the profile.
        backend().signIn("13900120061");
        Model.User user = backend().user("13900120061");
        user.vip = true;
        InviteCodeActivity code = openInviteCode("13900120061");
        assertEquals("邀请码：" + user.inviteCode, code.getBinding().tvCode.getText().toString());
        assertEquals(View.VISIBLE, code.getBinding().llImg.getVisibility());
        assertEquals(View.GONE, code.getBinding().tvEmpty.getVisibility());
        // The QR image arrives asynchronously. Until a BitmapDrawable is set there is nothing to
        // save or decode.
        waitUntil(() -> code.getBinding().ivImg.getDrawable() instanceof BitmapDrawable);

        code.getBinding().tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Granting the storage permission before the save tap lets saving run without a prompt.
        // The check then reads the display name of the first insert recorded by the shadow content
        // resolver.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        code.getBinding().tvSave.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver gallery = shadowOf(app().getContentResolver());
        assertEquals("zsk_qr_code.png", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The shown bitmap is written to a temp PNG and picked from the album on a fresh scan
        // screen. The scan finishing with the invite code as its "result" extra proves that the QR
        // encodes exactly that code.
        File saved = File.createTempFile("saved", ".png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            ((BitmapDrawable) code.getBinding().ivImg.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, ScanActivity.start(app())).setup().get();
        pickFromAlbum(scan, saved);
        waitUntil(scan::isFinishing);
        assertEquals(user.inviteCode, shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void othersSeeOnlyTheEmptyView() {
        // This user is never marked vip, so the image, the code row and the copy button are all
        // replaced by the empty view.
        InviteCodeActivity code = openInviteCode("13900120062");
        assertEquals(View.VISIBLE, code.getBinding().tvEmpty.getVisibility());
        assertEquals(View.GONE, code.getBinding().llImg.getVisibility());
        assertEquals(View.GONE, code.getBinding().llCode.getVisibility());
        assertEquals(View.GONE, code.getBinding().tvCopy.getVisibility());
        // Clearing the static profile and building the screen directly covers opening before any
        // profile has loaded. The screen must still fall back to the empty view.
        MineFragment.userInfo = null;
        code = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        assertEquals("before the profile has loaded", View.VISIBLE, code.getBinding().tvEmpty.getVisibility());
    }
}
