package com.tb.hbij.shell

import com.tb.hbij.Pages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HjBaseFragment's hooks as a hosted page sees them. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class HjBaseFragmentTest {

    @Test
    fun viewHookRunsOnceOnFirstView() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        assertEquals(listOf("created", "resume"), page.calls)
        main.supportFragmentManager.beginTransaction().hide(page).commit()
        Pages.idle()
        main.supportFragmentManager.beginTransaction().show(page).commit()
        Pages.idle()
        page.userVisibleHint = true
        assertEquals(1, page.calls.count { it == "created" })
    }

    @Test
    fun viewHookRunsAgainWhenTheViewIsRebuilt() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        main.supportFragmentManager.beginTransaction().detach(page).commit()
        Pages.idle()
        main.supportFragmentManager.beginTransaction().attach(page).commit()
        Pages.idle()
        assertEquals(2, page.calls.count { it == "created" })
    }

    @Test
    fun hidingPausesAndShowingResumesAndShows() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        page.calls.clear()
        main.supportFragmentManager.beginTransaction().hide(page).commit()
        Pages.idle()
        assertEquals(listOf("pause"), page.calls)
        main.supportFragmentManager.beginTransaction().show(page).commit()
        Pages.idle()
        assertEquals(listOf("pause", "resume", "shown"), page.calls)
    }

    @Test
    fun userVisibleHintBranches() {
        val early = PageA()
        early.userVisibleHint = true // no view yet: nothing runs
        assertEquals(emptyList<String>(), early.calls)

        val page = Pages.host(PageB())
        page.calls.clear()
        page.userVisibleHint = false
        page.userVisibleHint = false // already not shown: no second pause
        page.userVisibleHint = true
        assertEquals(listOf("pause", "resume"), page.calls)
    }
}
