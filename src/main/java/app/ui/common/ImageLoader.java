/*
 * Implements the picture library's ImageEngine with Glide, so the picker and preview screens load
 * their images through these methods. The full-size load decodes to a bitmap and reports loading
 * start and end through an optional callback. It then shows the bitmap either in a plain ImageView
 * or in a subsampling long-image view, chosen from the bitmap's proportions. Grid and folder
 * thumbnails are small center crops with a placeholder, and the folder thumbnail gets rounded
 * corners.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.brinevo.shop.R;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

public class ImageLoader implements ImageEngine {

    /**
     * The instance is created lazily in getInstance, with a second null check under the class lock
     * so that racing threads build only one.
     */
    public static ImageLoader instance;

    public static ImageLoader getInstance() {

        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Passes a null callback, so no loading start or end is reported for this overload.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The load uses asBitmap because the target needs the decoded width and height to choose
        // which view shows the image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>((imageView)) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // Loading is reported as hidden before the bitmap is checked, so the
                        // indicator also stops when the resource is null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (bitmap != null) {
                            // The choice depends only on width and height. Exactly one of the two
                            // views stays visible, and the other is GONE.
                            boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            // The long-image view gets the bitmap through setImage. The plain ImageView
                            // only receives it in the other branch.
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                // Quick-scale and zoom are enabled with a 100 ms double-tap
                                // animation. CENTER_CROP as the minimum scale type means the image
                                // cannot be zoomed out below filling the view.
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Calls super first so the target's own failure handling runs before the
                        // callback hides its indicator.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Calls super first so the placeholder handling runs before the callback
                        // shows its loading indicator.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }
                });
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Decodes the url as an animated GIF instead of a still image.
        Glide.with(context).asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Requests a 200x200 decode and fills it with a center crop, which gives square grid
        // cells. The placeholder shows until the load completes.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop().apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(.5f)
                .apply(new RequestOptions().placeholder(R.drawable.ic_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // The bitmap is wrapped in a drawable from RoundedBitmapDrawableFactory rather than being set on
                        // the view directly.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        // The radius is given in pixels, so the corners are rounded by 8 px
                        // whatever the screen density.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
