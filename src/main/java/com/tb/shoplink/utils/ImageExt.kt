/*
 * Glide-backed ImageView extensions that load a URL, or any model Glide accepts, into the view.
 * They crop to the centre, to a circle or to rounded corners, and use one drawable as both
 * placeholder and error image. download differs in two ways: it loads through the view's context,
 * and it reports success or failure through a callback instead of relying only on drawables.
 */
package com.tb.shoplink.utils

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import StringConstants.core.core.core.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tb.hbij.R
import com.tb.tool.minor.global.utils.ScreenUtils

/**
 * MultiTransformation applies CenterCrop first and RoundedCorners second, so the corners are cut
 * from the already-cropped bitmap. The radius dp is converted to pixels by ScreenUtils.dp2px
 * before use.
 */
fun ImageView.loadRounded(
    url: Any?,
    dp: Int = 5,
    @DrawableRes
    placeholder: Int = R.drawable.default_image_background,
) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            ScreenUtils.dp2px(
                                dp
                            )
                        )
                    )
                )
                .placeholder(placeholder)
                .error(placeholder)
        ).into(this)
}

/**
 * circleCrop yields a circle inscribed in the loaded image's bounds. A failed or null load ends on
 * the error drawable, which here is the same placeholder.
 */
fun ImageView.loadCircle(
    url: Any?,
    @DrawableRes
    placeholder: Int = R.drawable.default_image_background,
) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .circleCrop()
                .placeholder(placeholder)
                .error(placeholder)
        )
        .into(this)
}

/**
 * onResult receives false when the load fails and true when the drawable is ready. Both listener
 * methods return false, so Glide still goes on to handle the target itself, showing the error
 * state or setting the resource on the view.
 */
fun ImageView.download(
    url: String?,
    @DrawableRes
    placeholder: Int = R.drawable.default_image_background,
    onResult: (Boolean) -> Unit = {},
    ) {
    Glide.with(context)
        .load(
            url
        )
        .listener(object : RequestListener<Drawable> {
            // Glide invokes these listener callbacks on the main thread, so onResult may touch
            // views directly.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                Log.e(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                onResult.invoke(
                    false
                )
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                Log.e(
                    StringDecoder.decode(
                        "",
                        ""
                    ), StringDecoder.decode(
                        "",
                        ""
                    )
                )
                onResult.invoke(
                    true
                )
                return false
            }
        })
        .into(this)
}

/**
 * A plain centre crop with no corner transformation; the same placeholder is used on error.
 */
fun ImageView.loadCenterCrop(
    url: Any?,
    @DrawableRes
    placeholder: Int = R.drawable.default_image_background,
) {
    Glide.with(this)
        .load(url)
        .apply(
            RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
        ).into(this)
}
