/*
 * Tests the shoplink helpers as the app uses them: GoodsLoginHelper purchase routing by login
 * state, ImageUtils JPEG base64 encoding, the image-load placeholders, AppLauncher starts, and
 * LogUtils session refresh and event reporting. Most tests open MainActivity with Pages.main() and
 * drain the main looper with Pages.idle() before asserting. Constants.loggedIn and loginEntry are
 * global, so @After resets them, with -1 as the reset value of loginEntry.
 */
package com.tb.shoplink.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import app.navigation.FragmentRouter
import com.tb.hbij.MainActivity
import com.tb.hbij.Pages
import com.tb.hbij.fragment.HbijPicTabFragment
import com.tb.hbij.R
import com.tb.tool.minor.global.constant.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @After
    fun reset() {
        Constants.loggedIn = false
        Constants.loginEntry = -1
    }

    @Test
    fun purchase_loggedOut_asksForLoginOverTheBusAndMarksTheEntry() {
        val activity = Pages.main()
        val seen = mutableListOf<Boolean>()
        // The observer is tied to the activity's lifecycle and records every Boolean posted on the
        // bus.
        BooleanEventBus.observe(activity) { seen += it }

        GoodsLoginHelper.purchaseGoods(FragmentRouter, "42")
        Pages.idle()

        assertEquals(listOf(true), seen)
        // Marked as 1, having been reset to -1 before the test.
        assertEquals(1, Constants.loginEntry)
    }

    @Test
    fun purchase_loggedIn_navigatesInsteadOfAskingForLogin() {
        Constants.loggedIn = true
        val activity = Pages.main()
        val seen = mutableListOf<Boolean>()
        BooleanEventBus.observe(activity) { seen += it }
        // Captured before the call, so the assertions below compare against the state before the
        // purchase.
        val pages = activity.supportFragmentManager.fragments.size
        val entry = Constants.loginEntry
        FragmentRouter.lastNavigateTime = 0 // past the router's debounce after MainActivity's own start

        GoodsLoginHelper.purchaseGoods(FragmentRouter, "42")
        Pages.idle()

        assertEquals(emptyList<Boolean>(), seen)
        assertEquals(entry, Constants.loginEntry)
        // the detail page's route is hidden: navigating adds no page
        assertEquals(pages, activity.supportFragmentManager.fragments.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun encodeBitmap_givesJpegBase64ThatDecodesBack() {
        // A 40 by 30 bitmap is not square, so swapped width and height in the encoding would fail
        // the size checks.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val encoded = ImageUtils.encodeBitmap(bitmap)
        // a JPEG's base64 starts with "/9j/" (FF D8 FF)
        val payload = encoded.substring(encoded.indexOf("/9j/"))
        // indexOf drops anything before the JPEG data, so the test passes whether or not
        // encodeBitmap adds a prefix. A missing marker gives -1 and makes substring throw.
        val bytes = Base64.decode(payload, Base64.DEFAULT)
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        assertEquals(40, decoded.width)
        assertEquals(30, decoded.height)
    }

    @Test
    fun imageLoads_showTheirPlaceholderUntilThePictureArrives() {
        val activity = Pages.main()
        val rounded = ImageView(activity).apply { loadRounded("", 10, R.drawable.hbij_good_detail_wu_bg) }
        // A null URL with no placeholder argument falls back to default_image_background.
        val circle = ImageView(activity).apply { loadCircle(null) }
        Pages.idle()

        // createdFromResId shows which drawable resource the view is showing, which is still the
        // placeholder because no picture was loaded.
        assertEquals(R.drawable.hbij_good_detail_wu_bg, shadowOf(rounded.drawable).createdFromResId)
        assertEquals(R.drawable.default_image_background, shadowOf(circle.drawable).createdFromResId)
    }

    @Test
    fun launcher_withoutTheShopApp_toastsAndStartsNothing() {
        val activity = Pages.main()
        // Counted beforehand, so only the toast from the launcher is measured.
        val toasts = ShadowToast.shownToastCount()

        assertFalse(AppLauncher.launchApp(activity))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun launcher_openUrlFromTheAppStartsANewTaskAndNothingWhenNoAppHandlesIt() {
        val app = RuntimeEnvironment.getApplication()
        AppLauncher.openUrl(app, "https://example.com/item")
        assertTrue(shadowOf(app).nextStartedActivity.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // From here on, Robolectric throws ActivityNotFoundException for an Intent that no
        // activity resolves. The call returning with nothing recorded shows that openUrl handles
        // that case.
        shadowOf(app).checkActivities(true)
        AppLauncher.openUrl(app, "https://example.com/item")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun picTabPage_refreshesTheLogSessionOnlyWhenTheLastRefreshIsOverASecondOld() {
        // With the last refresh at 0 and the clock moved to about 2100 ms, the first page sees
        // more than 1000 ms since the last refresh and refreshes.
        LogUtils.lastRefreshTime = 0
        // the page (com.tb.hbij) reads Robolectric's clock, which starts at 100 ms: move it past one second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val page = Pages.host(HbijPicTabFragment())
        val refreshed = LogUtils.lastRefreshTime
        assertTrue(refreshed > 0)

        // The second page is hosted without advancing the clock, so 0 ms have passed and
        // lastRefreshTime stays the same.
        Pages.host(HbijPicTabFragment(), page.requireActivity() as MainActivity)
        assertEquals(refreshed, LogUtils.lastRefreshTime)
    }

    @Test
    fun onEvent_swallowsTheReportFailure() {
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // The handler collects exceptions instead of letting them crash the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            LogUtils.onEvent("page", "show", p1 = "a", p2 = "b", p3 = 1500L)
            LogUtils.onEvent("page", "open", openId = "s1")
            Thread.sleep(1000) // the reports run on a background thread; a failure escaping it reaches this handler
        } finally {
            // The previous handler is restored, so the tests that follow see the default
            // behaviour.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
