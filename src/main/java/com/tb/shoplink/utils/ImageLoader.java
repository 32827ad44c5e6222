/*
 * Supplies the picture-selector library's ImageEngine with loading done through Glide. Plain, grid
 * and GIF loads go straight into the ImageView, and folder thumbnails are decoded as bitmaps and
 * drawn with rounded corners. The two preview overloads also decode a bitmap first. They then show
 * it either in the ImageView or in a zoomable SubsamplingScaleImageView, depending on whether
 * MediaUtils.isLongImg judges its width and height to be a long image. Every request is scoped
 * through Glide.with to the given Context, and one lazily created instance serves all callers.
 */
package com.tb.shoplink.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements ImageEngine {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops a thread
     * that was waiting on the lock from creating a second instance.
     */
    public static ImageLoader getInstance() {
        if (null == instance) {
            synchronized (ImageLoader.class) {
                if (null == instance) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Uses a default Glide request. With an ImageView as target, Glide applies transformations
        // that follow the view's scale type.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Identical to loadImage: grid cells get no sizing or transformation of their own.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode the URL only as an animated GIF. Data that is not a GIF makes
        // the load fail instead of showing a still image.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 以圆角位图加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Requests a Bitmap rather than a Drawable because RoundedBitmapDrawableFactory works on
        // raw bitmap pixels.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default of setting the
                        // bitmap directly. The decoded bitmap is wrapped in a drawable that clips
                        // its corners.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // setCornerRadius takes pixels, not dp, so the same 8-pixel radius looks
                        // smaller on denser screens.
                        circularBitmapDrawable.setCornerRadius(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 按长图或普通图片加载
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The target is bound to imageView for Glide's request tracking. Which view actually shows
        // the bitmap is decided in setResource.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Glide can call setResource with null, for example when the target is
                        // cleared. In that case neither view is changed.
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg
                                    (resource.getWidth(), resource.getHeight());

                            // Afterwards exactly one of the two views is visible: a long image
                            // shows longImageView and hides imageView, and any other image does
                            // the reverse.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                // Double-tap zoom animates over 100 ms. The center-crop minimum
                                // scale stops the user from zooming out below the size that fills
                                // the view.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The state asks for scale 0 with the centre at the origin and no
                                // rotation. The view limits that scale to its minimum, so each new
                                // image opens at its top-left instead of keeping an earlier
                                // position.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0.0F, new PointF(0.0F, 0.0F), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 按长图或普通图片加载，并通知回调
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Makes the same choice between views as the previous overload and adds loading callbacks.
        // onShowLoading fires when the request starts and onHideLoading on success or failure;
        // each is skipped when callback is null.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // Hides the loading indicator before resource is checked, so a null bitmap
                        // still ends the loading state.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (!eqLongImage) { // 普通图片
                                imageView.setImageBitmap(resource);
                            } else { // 长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0.0F, new PointF(0.0F, 0.0F), SubsamplingScaleImageView.ORIENTATION_0));
                            }

                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super runs first so ImageViewTarget still shows Glide's placeholder
                        // drawable while loading.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // super shows any error drawable before the loading indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }
                });
    }
}
