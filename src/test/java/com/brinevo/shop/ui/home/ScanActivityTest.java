/*
 * Checks that the scan screen returns a scanned invite code to its caller when fed pictures
 * through its album picker, and ignores anything else. picture draws a QR code, or a blank square,
 * into a temporary PNG. pickFromAlbum grants the storage permission, taps the title's right
 * button, captures the picker request and delivers each file as a picker result. Files go one at a
 * time, each only after the shared task executor has completed one more task, so decodes never
 * overlap.
 */
package com.brinevo.shop.ui.home;

import static com.brinevo.shop.TestSupport.app;
import static com.brinevo.shop.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.brinevo.shop.ui.home.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import app.ui.common.TaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** A PNG file holding a QR code of this text, or a plain white picture for null. */
    public static File picture(String text) throws IOException, WriterException {
        // The matrix and the image share one 300 px size, so every pixel is read from exactly one
        // matrix cell; a new BitMatrix(300) has no bits set, so the null case paints every pixel
        // white.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("scan", ".png");
        // deleteOnExit removes the file when the test JVM ends, so repeated runs leave no PNGs
        // behind.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Taps the album button and hands each picked file back to the scan screen as the picker would, waiting for its decoding. */
    public static void pickFromAlbum(ScanActivity scan, File... files) throws InterruptedException {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(800); // the picker opens once per 800 ms of real time
        scan.getBinding().ctTitle.getTvRight().performClick();
        // The request is read back so that each result below is delivered against this same intent
        // and request code.
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        ThreadPoolExecutor tasks = TaskExecutor.getInstance().executor;
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // The count is taken before delivery, and waiting for it to grow means this file's
            // decode task has ended: with 4 tasks completed before, the loop moves on once 5 are
            // reported.
            long done = tasks.getCompletedTaskCount();
            shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            waitUntil(() -> tasks.getCompletedTaskCount() > done);
        }
    }

    @Test
    public void anInviteQrFromTheAlbumReturnsTheCode() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, ScanActivity.start(app())).setup().get();
        pickFromAlbum(scan, picture("{\"type\":1,\"inviteCode\":\"AB12CD\"}"));
        waitUntil(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("AB12CD", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void otherCodesAndPicturesAreIgnored() throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, ScanActivity.start(app())).setup().get();
        pickFromAlbum(scan, picture("{\"type\":2,\"inviteCode\":\"AB12CD\"}"), picture("https://shop.example/goods/1"), picture(null));
        waitUntil(() -> true);
        assertFalse(scan.isFinishing());
        // RESULT_CANCELED is the result code before any setResult call, so none of the three
        // pictures produced a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
