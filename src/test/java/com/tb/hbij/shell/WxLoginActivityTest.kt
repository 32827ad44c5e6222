/*
 * Robolectric tests drive WxLoginActivity through its real views and check the results through
 * shadows: which toasts were shown, which Intents were started, and whether the screen finished.
 * Each test builds a fresh activity with login(). nothingStarted inspects both the activity's and
 * the application's started-activity queues, because a start could go through either context.
 * Constants.loggedIn is a static flag shared across tests, so @After clears it. The WeChat reply
 * test runs WXEntryActivity on its own and checks its effect on the login screen that is still
 * open.
 */
package com.tb.hbij.shell

import android.content.Intent
import android.widget.CheckBox
import android.widget.Toast
import com.tb.hbij.MainActivity
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.WxLoginActivity
import com.tb.hbij.wxapi.WXEntryActivity
import com.tb.shoplink.utils.AppPreferences
import com.tb.tool.minor.global.constant.Constants
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen: agreement gate, WeChat login, skip, back and the 'agree' event. */
@RunWith(RobolectricTestRunner::class)
class WxLoginActivityTest {
    @After
    fun logOut() {
        Constants.loggedIn = false
    }

    /**
     * setup() runs create, start and resume, so the layout is inflated and the click listeners are
     * attached before a test clicks anything.
     */
    private fun login() = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
    private fun nothingStarted(activity: WxLoginActivity) {
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // A finishing screen would show that a navigation path ran even if its Intent was not
        // recorded in either queue.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun loginWithoutTheAgreementIsRefused() {
        val activity = login()
        // The checkbox is not ticked here, so this click meets the agreement gate.
        activity.findViewById<android.view.View>(R.id.tv_login).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // The long duration tells this refusal toast apart from the short WeChat toast in the next
        // test.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        nothingStarted(activity)
    }

    /** WeChat is not installed here: GoodsLoginHelper.loginWithWeChat shows its short toast and sends nothing. */
    @Test
    fun loginWithTheAgreementTriesWeChat() {
        val activity = login()
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        activity.findViewById<android.view.View>(R.id.tv_login).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // Only the duration marks this toast as the one from the WeChat path; the count alone
        // would match the refusal test too.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        nothingStarted(activity)
    }

    @Test
    fun skipOpensMainAndFinishes() {
        val activity = login()
        activity.findViewById<android.view.View>(R.id.tv_skip).performClick()
        // If nothing was started, nextStartedActivity is null and this line throws, which fails
        // the test.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backSendsTheAppHomeWithoutFinishing() {
        val activity = login()
        activity.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertNotNull(home)
        // Masking with `and` and comparing to zero checks for NEW_TASK whatever other flags the
        // Intent carries.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(activity.isFinishing)
    }

    /** WeChat hands its reply to WXEntryActivity: a refusal opens nothing, a granted login saves the flag and opens main. */
    @Test
    fun theWeChatReplyReachesTheLoginScreen() {
        val activity = login()
        // Cleared after setup, so the later assertTrue proves that the ERR_OK reply set the flag.
        Constants.loggedIn = false
        // Each call builds a new WXEntryActivity and hands it a SendAuth.Resp carrying only the
        // error code. Pages.idle() then runs the work posted to the main looper, and the entry
        // screen must finish for either outcome.
        fun reply(code: Int) = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().apply {
            onResp(SendAuth.Resp().apply { errCode = code })
            Pages.idle()
            assertTrue(isFinishing)
        }
        // The refusal goes first, so the empty queues and false flags are known to come from it
        // and not from the later success.
        reply(BaseResp.ErrCode.ERR_USER_CANCEL)
        nothingStarted(activity)
        assertFalse(AppPreferences.getLoginFlag())
        assertFalse(Constants.loggedIn)
        reply(BaseResp.ErrCode.ERR_OK)
        assertTrue(AppPreferences.getLoginFlag())
        assertTrue(Constants.loggedIn)
        // The Intent is read from the original login activity, so the success reply reached the
        // screen that was already open.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
