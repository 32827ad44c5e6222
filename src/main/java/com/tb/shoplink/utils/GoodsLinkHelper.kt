/*
 * Turns a goods link into a ProductInfo and tries to open it as an activity. parseProductInfo
 * picks one of four private parsers by the first decoded marker the URL contains. openGoodsLink
 * then optionally overrides the shop type, gets candidate URIs from listCandidateUrls and starts
 * the first one that resolves to an activity, falling back to openProductUrl. The builders only
 * join decoded constants with itemId and couponId, so the only shared state is the log tag.
 */
package com.tb.shoplink.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tb.hbij.entity.ShopType
import StringConstants.core.core.core.StringDecoder
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 商品链接跳转工具类
 */
object GoodsLinkHelper {

    /**
     * Decoded once when the object is initialised and reused as the tag for every Log call below.
     */
    private val logTag = StringDecoder.decode("", "")

    /**
     * The parsers fall back to an empty itemId rather than null, while couponId and pid stay null
     * when absent; the builders test only couponId for null.
     */
    data class ProductInfo(
        val itemId: String,
        val shopType: ShopType,
        val originalUrl: String,
        val couponId: String? = null,
        val pid: String? = null
    )

    /**
     * Picks a decoded prefix by shop type and appends itemId, plus a separator and couponId when a
     * coupon is set. Any type other than ALTERNATE or STANDARD gets no coupon part even if
     * couponId is present. Nothing is encoded, so ids go in verbatim.
     */
    fun buildRawUrl(productInfo: ProductInfo): String {
        return when (productInfo.shopType) {
            ShopType.ALTERNATE -> {
                if (productInfo.couponId != null) {
                    StringDecoder.decode("", "") + productInfo.itemId + StringDecoder.decode("", "") + productInfo.couponId
                } else {
                    StringDecoder.decode("", "") + productInfo.itemId
                }
            }
            ShopType.STANDARD -> {
                if (productInfo.couponId != null) {
                    StringDecoder.decode("", "") + productInfo.itemId +
                            StringDecoder.decode("", "") + productInfo.couponId
                } else {
                    StringDecoder.decode("", "") + productInfo.itemId
                }
            }
            else -> {
                StringDecoder.decode("", "") + productInfo.itemId
            }
        }
    }

    /**
     * Builds an inner URL like buildRawUrl but with only an ALTERNATE versus everything-else
     * split, then encodes all of it and appends it to an outer decoded prefix, so the inner URL
     * travels as a single value.
     */
    fun buildEncodedUrl(productInfo: ProductInfo): String {
        val rawUrl = when (productInfo.shopType) {
            ShopType.ALTERNATE -> {
                if (productInfo.couponId != null) {
                    StringDecoder.decode("", "") + productInfo.itemId +
                            StringDecoder.decode("", "") + productInfo.couponId
                } else {
                    StringDecoder.decode("", "") + productInfo.itemId
                }
            }
            else -> {
                if (productInfo.couponId != null) {
                    StringDecoder.decode("", "") + productInfo.itemId +
                            StringDecoder.decode("", "") + productInfo.couponId
                } else {
                    StringDecoder.decode("", "") + productInfo.itemId
                }
            }
        }
        // Characters in the decoded second argument are kept as they are; every other reserved
        // character is percent-encoded, so separators inside rawUrl cannot break the outer URL.
        val encodedParam = Uri.encode(rawUrl, StringDecoder.decode("", ""))
        return StringDecoder.decode("", "") + encodedParam
    }

    /**
     * Ignores shopType entirely: only whether a coupon is set changes the inner URL, which is then
     * encoded and wrapped as in buildEncodedUrl.
     */
    fun buildWebUrl(productInfo: ProductInfo): String {
        val rawUrl = when {
            productInfo.couponId != null -> {
                StringDecoder.decode("", "") + productInfo.itemId +
                        StringDecoder.decode("", "") + productInfo.couponId
            }
            else -> {
                StringDecoder.decode("", "") + productInfo.itemId
            }
        }
        val encodedUrl = Uri.encode(rawUrl, StringDecoder.decode("", ""))
        return StringDecoder.decode("", "") + encodedUrl
    }

    /**
     * The checks run in order and the first marker found wins, so a URL holding several markers
     * goes to the earliest branch. Matching here is case-sensitive. Any exception thrown while
     * parsing is logged and returned as null, the same result as an unrecognised URL.
     */
    fun parseProductInfo(url: String): ProductInfo? {
        return try {
            when {
                url.contains(StringDecoder.decode("", ""), ignoreCase = false) -> {
                    parseDirectLink(url)
                }
                url.contains(StringDecoder.decode("", ""), ignoreCase = false) -> {
                    parseQueryLink(url)
                }
                url.contains(StringDecoder.decode("", ""), ignoreCase = false) -> {
                    parseEncodedLink(url)
                }
                // Either of two markers routes to the path parser.
                url.contains(StringDecoder.decode("", ""), ignoreCase = false) ||
                        url.contains(StringDecoder.decode("", ""), ignoreCase = false) -> {
                    parsePathLink(url)
                }

                else -> {
                    Log.w(logTag, StringDecoder.decode("", "") + url)
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, StringDecoder.decode("", "") + e.message, e)
            null
        }
    }

    /**
     * Reads id, coupon and pid from query parameters, with a missing id becoming an empty string.
     * The type is ALTERNATE only if the URL contains a decoded marker in any letter case,
     * otherwise STANDARD.
     */
    private fun parseDirectLink(url: String): ProductInfo {
        val uri = Uri.parse(url)
        val itemId = uri.getQueryParameter(StringDecoder.decode("", "")) ?: ""
        val couponId = uri.getQueryParameter(StringDecoder.decode("", "")) // 可为null
        val pid = uri.getQueryParameter(StringDecoder.decode("", ""))
        val shopType = if (url.contains(StringDecoder.decode("", ""), ignoreCase = true)) {
            ShopType.ALTERNATE
        } else {
            ShopType.STANDARD
        }
        return ProductInfo(itemId, shopType, url, couponId, pid)
    }

    /**
     * Same parameter reads as parseDirectLink, but the type is always STANDARD.
     */
    private fun parseQueryLink(url: String): ProductInfo {
        val uri = Uri.parse(url)
        val itemId = uri.getQueryParameter(StringDecoder.decode("", "")) ?: ""
        val couponId = uri.getQueryParameter(StringDecoder.decode("", ""))
        val pid = uri.getQueryParameter(StringDecoder.decode("", ""))
        return ProductInfo(itemId, ShopType.STANDARD, url, couponId, pid)
    }

    private fun parsePathLink(url: String): ProductInfo {
        val uri = Uri.parse(url)
        val path = uri.path ?: ""
        // 先从路径中匹配商品ID，匹配不到再取查询参数
        val pattern = Pattern.compile(StringDecoder.decode("", ""))
        val matcher = pattern.matcher(path)
        // group(1) means the decoded pattern must define at least one capturing group. Coupon and
        // pid are never read, so both stay null in the result.
        val itemId = if (matcher.find()) {
            matcher.group(1)
        } else {
            uri.getQueryParameter(StringDecoder.decode("", "")) ?: ""
        }
        // The second check returns STANDARD just like the default, so only the first marker
        // changes the result.
        val shopType = when {
            url.contains(StringDecoder.decode("", "")) -> ShopType.ALTERNATE
            url.contains(StringDecoder.decode("", "")) -> ShopType.STANDARD
            else -> ShopType.STANDARD
        }
        return ProductInfo(itemId, shopType, url)
    }

    /**
     * Decodes one query parameter with URLDecoder and takes the id from the first regex match in
     * it. An absent, empty, undecodable or unmatched parameter yields an empty itemId with type
     * STANDARD rather than null, so openGoodsLink still goes on to try opening it.
     */
    private fun parseEncodedLink(url: String): ProductInfo {
        val uri = Uri.parse(url)
        val encodedParam = uri.getQueryParameter(StringDecoder.decode("", ""))
        val mainPid = uri.getQueryParameter(StringDecoder.decode("", ""))
        if (!encodedParam.isNullOrEmpty()) {
            try {
                val decodedParam = URLDecoder.decode(encodedParam, StringDecoder.decode("", ""))
                val pattern = Pattern.compile(StringDecoder.decode("", ""))
                val matcher = pattern.matcher(decodedParam)
                if (matcher.find()) {
                    val itemId = matcher.group(1)
                    return ProductInfo(itemId, ShopType.STANDARD, url)
                }
            } catch (e: Exception) {
                Log.e(logTag, StringDecoder.decode("", ""), e)
            }
        }
        return ProductInfo("", ShopType.STANDARD, url)
    }

    /**
     * Does nothing when the link cannot be parsed. A non-null shopType replaces the parsed one via
     * copy, which changes the prefixes every builder picks.
     */
    fun openGoodsLink(context: Context, goodsLink: String, shopType: ShopType? = null) {
        val productInfo = parseProductInfo(goodsLink)
        if (productInfo != null) {
            val finalProductInfo = if (shopType != null) productInfo.copy(shopType = shopType) else productInfo
            val candidates = listCandidateUrls(finalProductInfo)
            // Candidates are tried in list order. resolveActivity skips those with no handler
            // without throwing, and the method returns right after the first successful start.
            for (url in candidates) {
                try {
                    val intent = Intent(StringDecoder.decode("", ""), Uri.parse(url)).apply {
                        // Needed because context may not be an Activity, and starting an activity
                        // from a non-Activity context requires a new task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        // Only the first 50 characters of the URL are logged.
                        Log.d(logTag, StringDecoder.decode("", "") + url.take(50) + StringDecoder.decode("", ""))
                        return
                    }
                } catch (e: ActivityNotFoundException) {
                    Log.d(logTag, StringDecoder.decode("", "") + url)
                } catch (e: Exception) {
                    Log.e(logTag, StringDecoder.decode("", "") + e.message)
                }
            }
            // Reached only when no candidate could be started.
            openProductUrl(context, finalProductInfo)
        }
    }

// 所有候选链接都无法处理时，直接打开商品链接
private fun openProductUrl(context: Context, productInfo: ProductInfo) {
    // Rebuilds the raw URL with the same two-way split as buildEncodedUrl. It then starts the URL
    // without calling resolveActivity, so a missing handler surfaces as an exception that is
    // caught and logged here.
    val rawUrl = when (productInfo.shopType) {
        ShopType.ALTERNATE -> {
            if (productInfo.couponId != null) {
                StringDecoder.decode("", "") + productInfo.itemId +
                        StringDecoder.decode("", "") + productInfo.couponId
            } else {
                StringDecoder.decode("", "") + productInfo.itemId
            }
        }
        else -> {
            if (productInfo.couponId != null) {
                StringDecoder.decode("", "") + productInfo.itemId +
                        StringDecoder.decode("", "") + productInfo.couponId
            } else {
                StringDecoder.decode("", "") + productInfo.itemId
            }
        }
    }
    try {
        val intent = Intent(StringDecoder.decode("", ""), Uri.parse(rawUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        Log.d(logTag, StringDecoder.decode("", "") + rawUrl)
    } catch (e: Exception) {
        Log.e(logTag, StringDecoder.decode("", ""), e)
    }
}

    /**
     * Returns five URIs in priority order: raw, encoded, web, a fixed decoded link that does not
     * depend on the product, and a type-specific prefix plus itemId. All five are built up front,
     * even when the first one succeeds.
     */
    fun listCandidateUrls(productInfo: ProductInfo): List<String> {
        return listOf(
            buildRawUrl(productInfo),
            buildEncodedUrl(productInfo),
            buildWebUrl(productInfo),
            // 与商品无关的固定链接
            StringDecoder.decode("", ""),
            when (productInfo.shopType) {
                ShopType.ALTERNATE -> StringDecoder.decode("", "") + productInfo.itemId
                else -> StringDecoder.decode("", "") + productInfo.itemId
            }
        )
    }
}
