/*
 * Exercises the Me page's two states and the moves between them. The page starts logged out, and a
 * true LoginResultEventBus post switches it to the logged-in view. The logout button clears
 * Constants and the token, posts the false event back and opens login. Checks read view
 * visibility, the head image's source resource, the next started activity, or the latest dialog.
 * One test rebuilds the view to show that click handlers are bound to every new view, not only the
 * first.
 */
package com.tb.hbij.fragment

import android.view.View
import android.widget.ImageView
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.dialog.HbijCleanDialog
import com.tb.shoplink.utils.AppPreferences
import com.tb.shoplink.utils.LoginResultEventBus
import com.tb.tool.minor.global.constant.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Me page: logged-out and logged-in views, logout, and the clean dialog. */
@RunWith(RobolectricTestRunner::class)
class HbijMeMkFragmentTest {
    /**
     * Gives the visibility of a view looked up through PageKit's v.
     */
    private fun HbijMeMkFragment.visibility(id: Int) = v<View>(id).visibility

    /** Logged in the way the app does it after a login: LoginResultEventBus(true) reaches the page. */
    private fun loggedIn(): HbijMeMkFragment {
        val page = Pages.host(HbijMeMkFragment())
        // Idling after the post lets the page handle the event before the caller reads any view.
        LoginResultEventBus.post(true)
        Pages.idle()
        return page
    }

    @Test
    fun loggedOutShowsTheLoginButtonOnly() {
        val page = Pages.host(HbijMeMkFragment())
        assertEquals(View.VISIBLE, page.visibility(R.id.iv_login_btn))
        // Logged-out controls are INVISIBLE rather than GONE, so they keep their layout space.
        assertEquals(View.INVISIBLE, page.visibility(R.id.tv_clear))
        assertEquals(View.INVISIBLE, page.visibility(R.id.tv_login_out))
        // While logged out the head shows the default drawable.
        assertEquals(R.drawable.hbij_mine_head, shadowOf(page.v<ImageView>(R.id.iv_head).drawable).createdFromResId)
    }

    // Opening the page with the saved flag set can't be run: the flag and the user name share the one
    // hidden preference key, so getUserName() reads the flag's Boolean and throws ClassCastException.
    @Test
    fun loginEventShowsClearAndLogout() {
        val page = loggedIn()
        // Once logged in, the login button is GONE, not INVISIBLE.
        assertEquals(View.GONE, page.visibility(R.id.iv_login_btn))
        assertEquals(View.VISIBLE, page.visibility(R.id.tv_clear))
        assertEquals(View.VISIBLE, page.visibility(R.id.tv_login_out))
    }

    @Test
    fun logoutClearsLoginTellsThePagesAndOpensLogin() {
        val page = loggedIn()
        // The flag and token are set by hand so the checks below show logout clearing them.
        Constants.loggedIn = true
        AppPreferences.saveToken("token")
        page.v<View>(R.id.tv_login_out).performClick()
        Pages.idle()
        assertFalse(Constants.loggedIn)
        // A cleared token reads back as the empty string.
        assertEquals("", AppPreferences.getToken())
        assertEquals(View.VISIBLE, page.visibility(R.id.iv_login_btn)) // LoginResultEventBus(false) came back
        assertEquals(WxLoginActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun cleanOpensTheCleanDialogWhichCancelAndConfirmClose() {
        val page = loggedIn()
        // Both buttons run against the same page, so the second pass also proves that the clear
        // view opens a new dialog after the first one closed.
        for (button in listOf(R.id.tv_cancel, R.id.tv_confirm)) {
            page.v<View>(R.id.tv_clear).performClick()
            // getLatestDialog returns the most recently shown dialog, which is the one this click
            // opened.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is HbijCleanDialog && dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun aRecreatedViewGetsItsClicksAgain() {
        val page = loggedIn()
        // Detach followed by attach destroys the view and builds a new one while the fragment
        // stays added.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // The dialog opening from the new view shows that handlers are set up on each created
        // view.
        page.v<View>(R.id.tv_clear).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is HbijCleanDialog)
    }
}
