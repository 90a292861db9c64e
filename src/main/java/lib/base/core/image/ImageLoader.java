/*
 * Loads URLs into ImageViews through Glide, using one shared instance. There are three main forms:
 * a plain load, a center crop with all corners rounded, and a center crop where each corner can be
 * kept square. The display, loadRound, loadRoundCorner, loadRoundImage and displayWithOptions
 * methods only call these. A fourth form sends a Bitmap to a custom target.
 */
package lib.base.core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads images through Glide. Radii are in px; the four flags name the corners (top left, top
 * right, bottom left, bottom right) that stay square.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(ImageView view, String url) {
        // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
        Glide.with(view).load(url).into(view);
    }

    public void load(ImageView view, String url, int radius) {
        // The image is cropped first, so the rounded corners fall on the edges of the cropped
        // picture that fills the view.
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    public void load(ImageView view, String url, int radius, boolean topLeft, boolean topRight,
                     boolean bottomLeft, boolean bottomRight) {
        // A corner whose flag is true gets radius 0, which keeps it square. Example: radius 16
        // with only topLeft true rounds the other three corners by 16 px. Glide takes the radii in
        // the order top left, top right, bottom right, bottom left.
        Glide.with(view).load(url).transform(new CenterCrop(), new GranularRoundedCorners(
                topLeft ? 0 : radius, topRight ? 0 : radius, bottomRight ? 0 : radius, bottomLeft ? 0 : radius)).into(view);
    }

    public void load(String url, ImageView view, SimpleTarget<Bitmap> target) {
        // The view is only used for Glide's lifecycle; the decoded Bitmap goes to target and is
        // not set on the view.
        Glide.with(view).asBitmap().load(url).into(target);
    }

    public void loadRound(ImageView view, String url, int radius, boolean topLeft, boolean topRight,
                          boolean bottomLeft, boolean bottomRight) {
        load(view, url, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    public void loadRoundCorner(ImageView view, String url, int radius, boolean topLeft, boolean topRight,
                                boolean bottomLeft, boolean bottomRight) {
        load(view, url, radius, topLeft, topRight, bottomLeft, bottomRight);
    }

    public void loadRoundImage(ImageView view, String url, int radius) {
        load(view, url, radius);
    }

    public void display(ImageView view, String url) {
        load(view, url);
    }

    public void displayWithOptions(ImageView view, String url, int radius, boolean topLeft, boolean topRight,
                                   boolean bottomLeft, boolean bottomRight) {
        load(view, url, radius, topLeft, topRight, bottomLeft, bottomRight);
    }
}
