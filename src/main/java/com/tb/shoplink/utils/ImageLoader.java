package com.tb.shoplink.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class ImageLoader implements com.luck.picture.lib.zg6YO.NjU5sW {

    private static ImageLoader instance;

    private ImageLoader() {
    }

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
    public void GFaNVfg(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .T5jvsXO(url)
                .YiSTNME(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void GmTdByn(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .T5jvsXO(url)
                .YiSTNME(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void Ph2UJe7(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .LP0QKT4()
                .T5jvsXO(url)
                .YiSTNME(imageView);
    }

    /**
     * 以圆角位图加载图片
     *
     * @param context   上下文
     * @param url       resource url.
     * @param imageView 图片视图
     */
    @Override
    public void gCamvK2(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .wYDofNZ()
                .T5jvsXO(url)
                .YmFMIs0(new com.bumptech.glide.request.NtH6R.NjU5sW(imageView) {
                    @Override
                    protected void Ncaxy9u(Bitmap resource) {
                        androidx.core.graphics.drawable.i84XqQ circularBitmapDrawable =
                                androidx.core.graphics.drawable.JRa0fx.Ph2UJe7(context.getResources(), resource);
                        circularBitmapDrawable.NhHBgxb(8.0F);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 按长图或普通图片加载
     */
    @Override
    public void rzIGgoC(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .wYDofNZ()
                .T5jvsXO(url)
                .YmFMIs0(new com.bumptech.glide.request.NtH6R.XgO9fp<Bitmap>(imageView) {
                    @Override
                    protected void Ncaxy9u(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.fsjQL.JRa0fx.hMs2BI4
                                    (resource.getWidth(), resource.getHeight());

                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.NdgV0oi(com.luck.picture.lib.widget.longimage.ja3iXq.gCamvK2(resource),
                                        new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));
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
    public void saT48m9(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, com.luck.picture.lib.DCyt9.ja3iXq callback) {
        com.bumptech.glide.NjU5sW.XJ7E6IT(context)
                .wYDofNZ()
                .T5jvsXO(url)
                .YmFMIs0(new com.bumptech.glide.request.NtH6R.XgO9fp<Bitmap>(imageView) {
                    @Override
                    protected void Ncaxy9u(@Nullable Bitmap resource) {
                        if (callback != null) {
                            callback.gCamvK2();
                        }
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.fsjQL.JRa0fx.hMs2BI4(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (!eqLongImage) { // 普通图片
                                imageView.setImageBitmap(resource);
                            } else { // 长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.NdgV0oi(com.luck.picture.lib.widget.longimage.ja3iXq.gCamvK2(resource),
                                        new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));
                            }

                        }
                    }

                    @Override
                    public void WlCkP2X(@Nullable Drawable placeholder) {
                        super.WlCkP2X(placeholder);
                        if (callback != null) {
                            callback.Ph2UJe7();
                        }
                    }

                    @Override
                    public void hMs2BI4(@Nullable Drawable errorDrawable) {
                        super.hMs2BI4(errorDrawable);
                        if (callback != null) {
                            callback.gCamvK2();
                        }
                    }
                });
    }
}
