package com.tb.hbij.shell

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.tb.hbij.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HjBaseActivity (as MainActivity): back and key handling through the top page, and the back-stack listener. */
@RunWith(RobolectricTestRunner::class)
class HjBaseActivityTest {
    private val backKey = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

    @Test
    fun backHandledByTopPageIsConsumed() {
        val main = Pages.main()
        val page = Pages.host(PageA().apply { handlesBack = true }, main)
        main.onBackPressed()
        Pages.idle()
        assertFalse(main.isFinishing)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertTrue(page.isAdded)
    }

    @Test
    fun backNotHandledByTopPageGoesToTheSystem() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        main.onBackPressed()
        Pages.idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(page.isAdded)
    }

    /** `if (handle != false) return`: with no HjBaseFragment on top (handle == null) back is swallowed too. */
    @Test
    fun backWithNoBasePageOnTopIsSwallowed() {
        val main = Pages.main()
        Pages.host(Fragment(), main)
        main.onBackPressed()
        Pages.idle()
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
        assertFalse(main.isFinishing)
    }

    @Test
    fun keyHandledByTopPageClearsTheBackStack() {
        val main = Pages.main()
        Pages.host(PageA(), main)
        Pages.host(PageB().apply { handlesKey = true }, main)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, backKey))
        Pages.idle()
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun keyNotHandledFallsToTheActivity() {
        val main = Pages.main()
        Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        val volume = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume))
        Pages.idle()
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun poppingAPagePreparesTheNewTopPageAndItsVisibleChild() {
        val main = Pages.main()
        val below = Pages.host(PageA(), main)
        val child = PageC()
        below.childFragmentManager.beginTransaction().add(TestPage.CONTAINER, child).commit()
        val top = Pages.host(PageB(), main)
        main.supportFragmentManager.popBackStack()
        Pages.idle()
        assertTrue("prepare" in below.calls)
        assertTrue("prepare" in child.calls)
        assertFalse("prepare" in top.calls)
    }
}
