/*
 * Uses native graphics mode so the final screen can be drawn into a real bitmap. launch follows a
 * chain of activity starts. For each intent it builds the named activity, runs setup and drains
 * the main looper, then follows the next started activity while it stays in the app's package. The
 * last activity reached is reported with its visible texts and rendered at 1080 by 1920.
 */
package com.tb.hbij

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start: boots the app from the manifest's launcher intent as a user's tap does, follows the
 * activities it starts, and prints what shows. Not part of the default test run:
 * `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        while (intent != null) {
            // An intent without an explicit component names no class to build, so the walk stops
            // there.
            val name = intent.component?.className ?: break
            println("starting: $name")
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
            // This is taken before setup, so an activity that throws during setup is still the one
            // reported and drawn.
            shown = controller.get()
            try {
                controller.setup()
                // Draining the main looper runs the work the activity posted, so any activity it
                // starts there is recorded before the next step.
                ShadowLooper.idleMainLooper()
            } catch (e: Throwable) {
                // On a device the app's own handler logs this and keeps the looper going.
                println("stopped by:")
                e.printStackTrace(System.out)
                break
            }
            // A start aimed at another package yields null, which ends the loop.
            intent = shadowOf(shown).nextStartedActivity
                ?.takeIf { it.component?.packageName == app.packageName }
        }
        // shown is null only when the package has no launcher intent, and then nothing more
        // happens.
        val activity = shown ?: return
        println("showing: ${activity.javaClass.name} (finishing=${activity.isFinishing})")
        val root = activity.window.decorView
        println("texts on screen: ${texts(root)}")
        // Measuring and laying out at a fixed 1080x1920 gives the view tree sizes to draw with,
        // without a real window.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/screen.png")
    }

    /**
     * Collects texts depth-first in child order and skips every subtree that is not VISIBLE.
     * Subclasses such as EditText and Button count as TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
