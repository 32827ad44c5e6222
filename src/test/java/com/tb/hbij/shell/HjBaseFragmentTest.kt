/*
 * Records when HjBaseFragment calls its hooks on a hosted PageA. onViewCreated runs once per
 * created view. onFragmentPause runs on hiding, and onFragmentResume followed by onShown runs on
 * showing. Hide and show keep the view, while detach and attach rebuild it.
 */
package com.tb.hbij.shell

import com.tb.hbij.Pages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HjBaseFragment's hooks as a hosted page sees them. */
@RunWith(RobolectricTestRunner::class)
class HjBaseFragmentTest {

    @Test
    fun viewHookRunsOnceOnFirstView() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        // Hosting gives created and then resume, in that order.
        assertEquals(listOf("created", "resume"), page.calls)
        // commit is asynchronous, so idling runs each transaction before the next step.
        main.supportFragmentManager.beginTransaction().hide(page).commit()
        Pages.idle()
        main.supportFragmentManager.beginTransaction().show(page).commit()
        Pages.idle()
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
        // Detach destroys the view and attach creates a new one, so created runs a second time.
        assertEquals(2, page.calls.count { it == "created" })
    }

    @Test
    fun hidingPausesAndShowingResumesAndShows() {
        val main = Pages.main()
        val page = Pages.host(PageA(), main)
        // Cleared so only the hide and show hooks are recorded.
        page.calls.clear()
        main.supportFragmentManager.beginTransaction().hide(page).commit()
        Pages.idle()
        assertEquals(listOf("pause"), page.calls)
        main.supportFragmentManager.beginTransaction().show(page).commit()
        Pages.idle()
        // Showing resumes first and reports shown afterwards.
        assertEquals(listOf("pause", "resume", "shown"), page.calls)
    }
}
