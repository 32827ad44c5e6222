/*
 * Checks how HjBaseActivity, through MainActivity, routes Back and key presses. The top page gets
 * the first chance, and an unhandled event falls through to the activity's default behaviour.
 * PageA and PageB handle nothing, so each test shows the fallthrough.
 */
package com.tb.hbij.shell

import android.view.KeyEvent
import com.tb.hbij.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HjBaseActivity (as MainActivity): back and key handling through the top page. */
@RunWith(RobolectricTestRunner::class)
class HjBaseActivityTest {
    @Test
    fun backNotHandledByTopPageGoesToTheSystem() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        main.onBackPressed()
        Pages.idle()
        // PageA does not handle Back, so the default pops its entry.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(page.isAdded)
    }

    /** MainActivity with no page on top: Back goes to the system, which finishes the activity. */
    @Test
    fun backWithNoPageFinishesMain() {
        val main = Pages.main()
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun keyNotHandledFallsToTheActivity() {
        val main = Pages.main()
        Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        val volume = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        // A false result means neither the top page nor the activity consumed volume up.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume))
        Pages.idle()
        // Both pages stay on the stack, so the key did not act as Back.
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
    }
}
