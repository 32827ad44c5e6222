package com.tb.shoplink.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.widget.Toast

/**
 * 外部应用唤起工具
 */
object AppLauncher {
    private val primaryPackage = StringConstants.core.core.core.StringDecoder.decode(
        "",
        ""
    )
    private val secondaryPackage = StringConstants.core.core.core.StringDecoder.decode(
        "",
        ""
    )
    private val tertiaryPackage = StringConstants.core.core.core.StringDecoder.decode(
        "",
        ""
    )
    private val fallbackPackage = StringConstants.core.core.core.StringDecoder.decode(
        "",
        ""
    )
    private val quaternaryPackage = StringConstants.core.core.core.StringDecoder.decode(
        "",
        ""
    )

    // MARK: - Standard Open
    fun openUri(context: Context, url: String? = null): Boolean {
        try {
            val uri = Uri.parse(url ?:  StringConstants.core.core.core.StringDecoder.decode(
                "",
                ""
            ))
            val intent = Intent(StringConstants.core.core.core.StringDecoder.decode(
                "",
                ""
            ), uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return true
            }
            return false
        } catch (_: Exception) {
            return false
        }
    }

    /** Launch app */
    fun launchApp(context: Context): Boolean {
        return try {
            // Try primary
            var intent = context.packageManager.getLaunchIntentForPackage(primaryPackage)

            if (intent == null) {
                // Try fallback
                intent = context.packageManager.getLaunchIntentForPackage(fallbackPackage)
            }

            if (intent != null) {
                context.startActivity(intent)
                true
            } else {
                Toast.makeText(context, StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ), Toast.LENGTH_LONG).show()
                false
            }
        } catch (e: Exception) {
            Toast.makeText(context, StringConstants.core.core.core.StringDecoder.decode(
                "",
                ""
            ), Toast.LENGTH_LONG).show()
            Log.d(
                StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
            ),StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ), e)
            false
        }
    }

    // MARK: - Open URL (tries app first, fallback to web)
    fun openUrl(context: Context, url: String) {
        // Extract item ID from URL
        val itemId = extractItemId(url)

        if (itemId != null) {
            // Try to open in app
            if (isPackageInstalled(context, primaryPackage)) {
                openItemInApp(context, itemId)
            } else if (isPackageInstalled(context, secondaryPackage)) {
                openItemViaUri(context, itemId)
            } else {
                openItemInWeb(context, itemId)
            }
        } else {
            // Fallback: open URL directly
            startViewIntent(context, url)
        }
    }

    private fun openItemInWeb(context: Context, itemId: String) {
        val url =  StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ) + itemId
        startViewIntent(context, url)
    }

    private fun startViewIntent(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ), uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {}
    }

    // MARK: - Helper Functions
    private fun extractItemId(url: String): String? {
        try {
            val patterns = arrayOf(
                 StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ),
                 StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ),
                 StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                )
            )

            for (pattern in patterns) {
                val regex = Regex(pattern)
                val match = regex.find(url)
                if (match != null) {
                    return match.groupValues[1]
                }
            }
        } catch (_: Exception) {}
        return null
    }

    private fun openItemInApp(context: Context, itemId: String) {
        val uri = Uri.parse( StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ) + itemId)
        val intent = Intent(StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ), uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            openItemInWeb(context, itemId)
        }
    }

    private fun openItemViaUri(context: Context, itemId: String) {
        val uri = Uri.parse( StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ) + itemId)
        val intent = Intent(StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ), uri)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openItemInBrowser(context, itemId)
        }
    }

    private fun openItemInBrowser(context: Context, itemId: String) {
        val url =  StringConstants.core.core.core.StringDecoder.decode(
            "",
            ""
        ) + itemId
        startViewIntent(context, url)
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // MARK: - TaoCode Schemes
    /** Open TaoCode scheme */
    fun openTaoCode(context: Context, taoCode: String? = null): Boolean {
        try {
            val uri = Uri.Builder()
                .scheme(
                    StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ))
                .authority("")

            if (!taoCode.isNullOrEmpty()) {
                uri.appendQueryParameter(
                    StringConstants.core.core.core.StringDecoder.decode(
                    "",
                    ""
                ), taoCode)
            }

            val intent = Intent(StringConstants.core.core.core.StringDecoder.decode(
                "",
                ""
            ), uri.build()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return true
            } else {
                return false
            }
        } catch (_: Exception) {
            return false
        }
    }
}
