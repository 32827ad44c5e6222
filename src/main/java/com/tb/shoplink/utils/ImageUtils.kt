/*
 * Converts images between Base64 text and Bitmap, and loads a Bitmap asynchronously through Glide.
 * decodeBase64 and loadBitmap report failure as null rather than throwing. encodeBitmap produces
 * JPEG bytes, steps quality down to fit a size limit, and prepends a decoded prefix to the Base64
 * text.
 */
package com.tb.shoplink.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayOutputStream
import StringConstants.core.core.core.StringDecoder

object ImageUtils {

    /**
     * 将 Base64 字符串解码为 Bitmap
     * @param base64Str Base64 字符串
     * @return Bitmap 对象，如果解码失败返回 null
     */
    fun decodeBase64(base64Str: String): Bitmap? {
        // Invalid Base64 throws and becomes null. Bytes that are not a decodable image make
        // decodeByteArray return null.
        return try {
            val bytes = Base64.decode(base64Str, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将 Bitmap 压缩并编码为带前缀的 Base64 字符串
     * @param bitmap 原始 Bitmap
     * @param quality 初始压缩质量 (0-100)
     * @param maxSize 最大允许文件大小 (KB)，超出继续降低质量
     * @return Base64 字符串，包含前缀
     */
    fun encodeBitmap(bitmap: Bitmap, quality: Int = 80, maxSize: Int = 500): String {
        val outputStream = ByteArrayOutputStream()
        var currentQuality = quality
        
        // A maxSize of zero or less disables the size loop, giving one compression at the given
        // quality.
        if (maxSize > 0) {
            do {
                // The reset keeps only the latest attempt in the stream. Starting at 80, the
                // attempts are 80, 75, ..., 15 at most; the loop stops when size/1024 ≤ maxSize,
                // and this integer division counts 500.9 KB as 500.
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream)
                currentQuality -= 5
            } while (outputStream.size() / 1024 > maxSize && currentQuality > 10)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, outputStream)
        }
        
        // Base64.DEFAULT wraps output with line breaks.
        val b64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        return StringDecoder.decode(
            "",
            ""
        ) + b64
    }
    
    /**
     * 使用 Glide 将文件加载为 Bitmap，加载失败时回调 null
     */
    fun loadBitmap(context: Context, file: String, callback: (Bitmap?) -> Unit) {
        // The request follows the context's lifecycle. SimpleTarget's default size loads the image
        // at its original dimensions.
        Glide.with(context)
            .asBitmap()
            .load(file)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }
            })
    }
}
