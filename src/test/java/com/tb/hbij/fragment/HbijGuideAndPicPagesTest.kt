/*
 * Drives three separate pages: the guide's pager and finish button, the picture tab's camera
 * button and its permission result, and the picture-search page. The search page is driven through
 * the shared view model's LiveData. Each test hosts a fresh page with Pages.host and then either
 * clicks views found by id through the PageKit helpers or sets a view-model value. It then reads
 * the resulting visibility, row count, started activity or toast. Constants.loggedIn is set
 * explicitly where the outcome depends on it.
 */
package com.tb.hbij.fragment

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.entity.PicSearchInfo
import com.tb.shoplink.utils.AppPreferences
import com.tb.tool.minor.global.constant.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The first-run guide, the picture tab's logged-out camera button, and the picture-search results. */
@RunWith(RobolectricTestRunner::class)
class HbijGuideAndPicPagesTest {

    @Test
    fun guideShowsFinishOnlyOnTheLastPageAndFinishingIsRemembered() {
        val page = Pages.host(HbijGuideMkFragment())
        val pager = page.v<ViewPager2>(R.id.vp_guide)
        val finish = page.v<View>(R.id.tv_next)
        // Three pages, so index 2 is the last one and the finish view stays hidden on indexes 0
        // and 1.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(View.GONE, finish.visibility)
        // Passing false for smoothScroll switches the page without animation, so the visibility
        // can be read straight away.
        pager.setCurrentItem(2, false)
        assertEquals(View.VISIBLE, finish.visibility)
        // Moving back from the last page hides the view again, so its visibility follows the
        // current page rather than being a one-time reveal.
        pager.setCurrentItem(1, false)
        assertEquals(View.GONE, finish.visibility)

        pager.setCurrentItem(2, false)
        // The flag is false before the click, so a true value afterwards can only come from
        // finishing.
        assertFalse(AppPreferences.hasShowGuide())
        finish.performClick()
        // Idling lets the work queued after the click finish before the flag and the page's state
        // are read.
        Pages.idle()
        assertTrue(AppPreferences.hasShowGuide())
        // Finishing also takes the guide off its host.
        assertFalse(page.isAdded)
    }

    @Test
    fun cameraButtonWhenLoggedOutOpensLogin() {
        // The logged-out branch is under test, so the flag is set before hosting and the click
        // sees it.
        Constants.loggedIn = false
        val page = Pages.host(HbijPicTabFragment())
        page.v<View>(R.id.iv_camera_btn).performClick()
        assertEquals(WxLoginActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)
        // The camera path sets loginEntry to 3 before it opens login.
        assertEquals(3, Constants.loginEntry)
    }

    @Test
    fun cameraPermissionDeniedOpensNoPickerAndSaysSo() {
        val page = Pages.host(HbijPicTabFragment())
        // Request code 0 carries one grant and one denial; a single denied entry is enough for no
        // picker and exactly one toast.
        page.onRequestPermissionsResult(0, arrayOf("a", "b"), intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * Only the title varies; the other fields get an empty list and zero.
     */
    private fun pic(title: String) = PicSearchInfo(title = title, subcid = emptyList(), yunfeixian = 0)

    @Test
    fun pictureSearchWithNoResultsShowsTheEmptyView() {
        val page = Pages.host(HbijSearchPicFragment())
        // The test thread is Robolectric's main thread, so setting the value delivers it to the
        // page's observer at once.
        page.vm().picSearchResults.value = emptyList()
        // An empty result hides the spinner and shows the top view and both empty-state views.
        assertEquals(View.GONE, page.v<View>(R.id.pb_loading).visibility)
        assertEquals(View.VISIBLE, page.v<View>(R.id.view_top).visibility)
        assertEquals(View.VISIBLE, page.v<View>(R.id.iv_search_empty).visibility)
        assertEquals(View.VISIBLE, page.v<View>(R.id.tv_search_empty).visibility)
        assertEquals(0, page.rows(R.id.rv_thing_list))
    }

    @Test
    fun pictureSearchResultsAreListed() {
        val page = Pages.host(HbijSearchPicFragment())
        page.vm().picSearchResults.value = listOf(pic("a"), pic("b"))
        // Two results give two rows, and the spinner is gone here too, as it is for an empty
        // result.
        assertEquals(2, page.rows(R.id.rv_thing_list))
        assertEquals(View.GONE, page.v<View>(R.id.pb_loading).visibility)
    }
}
