/*
 * Starts other apps' activities from URLs, package launch intents and item IDs; every package
 * name, action, scheme, prefix and pattern it uses comes from StringDecoder. openUrl pulls an item
 * ID from a link, then picks a route by which packages PackageManager reports as installed. The
 * in-app and alternate-URI routes fall back to a web URL when starting fails. The object keeps no
 * mutable state, so its methods can be called in any order.
 */
package com.tb.shoplink.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.widget.Toast
import StringConstants.core.core.core.StringDecoder

/**
 * 外部应用唤起工具
 */
object AppLauncher {
    /**
     * Decoded once, when the object is first accessed. Both launchApp and openUrl check this
     * package first.
     */
    private val primaryPackage = StringDecoder.decode(
        "",
        ""
    )
    /**
     * Only openUrl reads this, and only when the primary package is absent.
     */
    private val secondaryPackage = StringDecoder.decode(
        "",
        ""
    )
    private val tertiaryPackage = StringDecoder.decode(
        "",
        ""
    )
    /**
     * launchApp tries this only when the primary package yields no launch intent.
     */
    private val fallbackPackage = StringDecoder.decode(
        "",
        ""
    )
    private val quaternaryPackage = StringDecoder.decode(
        "",
        ""
    )

    // MARK: - Standard Open
    fun openUri(context: Context, url: String? = null): Boolean {
        // A null url falls back to a decoded default, and any exception from parsing or starting
        // is reported as false.
        try {
            val uri = Uri.parse(url ?:  StringDecoder.decode(
                "",
                ""
            ))
            val intent = Intent(StringDecoder.decode(
                "",
                ""
            ), uri).apply {
                // startActivity from a non-Activity Context, such as the Application, requires a
                // new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Checking resolveActivity first means a missing handler returns false instead of
            // throwing.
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
        // getLaunchIntentForPackage returns null for a package that is absent or has no launcher
        // entry, so a null result moves on to the fallback package.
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
                Toast.makeText(context, StringDecoder.decode(
                    "",
                    ""
                ), Toast.LENGTH_LONG).show()
                false
            }
        } catch (e: Exception) {
            // Any failure while starting shows a toast and logs the exception, instead of
            // propagating it.
            Toast.makeText(context, StringDecoder.decode(
                "",
                ""
            ), Toast.LENGTH_LONG).show()
            Log.d(
                StringDecoder.decode(
                    "",
                    ""
            ),StringDecoder.decode(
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

        // The routes are tried in order: primary, then secondary, then web. A URL with no
        // recognized item ID skips the package checks and is opened as given.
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

    /**
     * The item ID is appended to the decoded prefix without any encoding.
     */
    private fun openItemInWeb(context: Context, itemId: String) {
        val url =  StringDecoder.decode(
            "",
            ""
        ) + itemId
        startViewIntent(context, url)
    }

    private fun startViewIntent(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(StringDecoder.decode(
            "",
            ""
        ), uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Only a missing handler is caught, and it is silently ignored; other exceptions reach the
        // caller of openUrl.
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {}
    }

    // MARK: - Helper Functions
    private fun extractItemId(url: String): String? {
        // Patterns are tried in array order and the first match wins. groupValues[1] is the first
        // capture group, which is an empty string when that group did not participate. An invalid
        // pattern, or one without a group, throws; the catch then returns null without trying
        // later patterns.
        try {
            val patterns = arrayOf(
                 StringDecoder.decode(
                    "",
                    ""
                ),
                 StringDecoder.decode(
                    "",
                    ""
                ),
                 StringDecoder.decode(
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

    /**
     * Any exception here, not only a missing handler, sends the user to the web URL.
     */
    private fun openItemInApp(context: Context, itemId: String) {
        val uri = Uri.parse( StringDecoder.decode(
            "",
            ""
        ) + itemId)
        val intent = Intent(StringDecoder.decode(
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
        val uri = Uri.parse( StringDecoder.decode(
            "",
            ""
        ) + itemId)
        val intent = Intent(StringDecoder.decode(
            "",
            ""
        ), uri)
        // Only ActivityNotFoundException switches to the browser URL.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openItemInBrowser(context, itemId)
        }
    }

    private fun openItemInBrowser(context: Context, itemId: String) {
        val url =  StringDecoder.decode(
            "",
            ""
        ) + itemId
        startViewIntent(context, url)
    }

    /**
     * getPackageInfo throws NameNotFoundException when PackageManager cannot see the package.
     */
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
        // The URI gets the decoded scheme and an empty authority. A null or empty taoCode adds no
        // query parameter.
        try {
            val uri = Uri.Builder()
                .scheme(
                    StringDecoder.decode(
                    "",
                    ""
                ))
                .authority("")

            if (!taoCode.isNullOrEmpty()) {
                uri.appendQueryParameter(
                    StringDecoder.decode(
                    "",
                    ""
                ), taoCode)
            }

            val intent = Intent(StringDecoder.decode(
                "",
                ""
            ), uri.build()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // As in openUri, a missing handler yields false, and exceptions also yield false.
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
