package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import c.j.c.l.d_2;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import f.c.a.c_2;
import f.i.a.a.h1.g.f_2;
import f.i.a.a.u0.b_2;
import f.i.a.a.y0.e_2;

/**
 * This single shared instance is passed to the gallery picker in PhotoPicker.openGalleryPicker.
 */
public class ImageLoader implements b_2 {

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
    public void a(Context context, String url, ImageView imageView) {
        c_2.u(context).j(url).t0(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, e_2 callback) {
        c_2.u(context)
                .b()
                .y0(url)
                .q0(new f.c.a.s.j.e_2<Bitmap>((imageView)) {
                    @Override
                    public void g(Bitmap bitmap) {
                        if (callback != null) {
                            callback.b();
                        }
                        if (bitmap != null) {
                            // Exactly one of the two views is left visible, chosen from the
                            // bitmap's width and height.
                            boolean isLongImg = f.i.a.a.g1.h_2.r(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            // The long-image view gets the bitmap through D0. The plain ImageView
                            // only receives it in the other branch.
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.D0(f.i.a.a.h1.g.e_2.b(bitmap), new f_2(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The superclass handling runs before the callback is notified.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.a();
                        }
                    }
                });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        c_2.u(context).d()
                .y0(url)
                .t0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        // The image is requested at 200 by 200 with a placeholder drawable from a fixed resource
        // id.
        c_2.u(context).j(url)
                .S(200, 200)
                .c().a(new f.c.a.s.f_2().T(2131231037))
                .t0(imageView);
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        // The image is loaded as a bitmap at 180 by 180 with a 0.5 factor and the same placeholder
        // resource.
        c_2.u(context)
                .b()
                .y0(url)
                .S(180, 180)
                .c()
                .b0(.5f)
                .a(new f.c.a.s.f_2().T(2131231037))
                .q0(new f.c.a.s.j.b_2(imageView) {
                    @Override
                    public void g(Bitmap bitmap) {
                        // The bitmap is wrapped in a drawable from d_2.a rather than being set on
                        // the view directly.
                        c.j.c.l.c_2 circularBitmapDrawable =
                                d_2.a(context.getResources(), bitmap);
                        circularBitmapDrawable.e(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
