package com.tb.hbij.shell

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.FragmentRouter
import com.tb.hbij.MainActivity
import com.tb.hbij.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MainActivity and FragmentRouter: binding, debounce, back-stack moves, the top page and visible child. */
@RunWith(RobolectricTestRunner::class)
class FragmentRouterTest {
    private fun MainActivity.stack() = supportFragmentManager.backStackEntryCount

    @Test
    fun mainActivityBindsTheRouterAndItsHiddenRouteAddsNoPage() {
        val main = Pages.main()
        assertSame(FragmentRouter, main.mRouter)
        assertSame(main, FragmentRouter.activity)
        assertEquals(0, main.stack())
        assertNull(FragmentRouter.topFragment)
    }

    @Test
    fun aSecondNavigateWithin500msDoesNothing() {
        Pages.main()
        FragmentRouter.navigate("/t/first")
        val first = FragmentRouter.lastNavigateTime
        FragmentRouter.lastNavigateTime = first - 200
        FragmentRouter.navigate("/t/second")
        assertEquals(first - 200, FragmentRouter.lastNavigateTime)
        FragmentRouter.lastNavigateTime = first - 1000
        FragmentRouter.navigate("/t/third")
        assertTrue(FragmentRouter.lastNavigateTime >= first)
    }

    @Test
    fun popBackStackToANamedPageKeepsIt() {
        val main = Pages.main()
        val a = Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        Pages.host(PageC(), main)
        FragmentRouter.popBackStackTo(PageA::class.java.name)
        Pages.idle()
        assertEquals(1, main.stack())
        assertSame(a, FragmentRouter.topFragment)
    }

    /** The topmost entry is not searched: asking for it (like an unknown name) pops every page. */
    @Test
    fun popBackStackToTheTopPageClearsTheWholeStack() {
        val main = Pages.main()
        Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        FragmentRouter.popBackStackTo(PageB::class.java.name)
        Pages.idle()
        assertEquals(0, main.stack())
    }

    @Test
    fun popWhileStateIsSavedWaitsUntilTheActivityResumes() {
        FragmentRouter.lastNavigateTime = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        controller.pause().saveInstanceState(Bundle()).stop()
        FragmentRouter.popBackStackTo(PageA::class.java.name)
        Pages.idle()
        assertEquals(2, main.stack())
        controller.start().resume()
        Pages.idle()
        assertEquals(1, main.stack())
    }

    @Test
    fun clearBackStackPopsTheTopPageUnlessTheActivityIsDestroyed() {
        FragmentRouter.lastNavigateTime = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val a = Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        FragmentRouter.clearBackStack()
        Pages.idle()
        assertEquals(1, main.stack())
        assertSame(a, FragmentRouter.topFragment)
        controller.pause().stop().destroy()
        FragmentRouter.activity = main
        FragmentRouter.clearBackStack() // would throw on a destroyed FragmentManager without the guard
    }

    @Test
    fun topFragmentSkipsFragmentsThatAreNotPages() {
        val main = Pages.main()
        val a = Pages.host(PageA(), main)
        Pages.host(Fragment(), main)
        assertSame(a, FragmentRouter.topFragment)
    }

    @Test
    fun findVisibleChildFragmentSkipsHiddenChildren() {
        val page = Pages.host(PageA())
        val shown = PageB()
        val hidden = PageC()
        page.childFragmentManager.beginTransaction()
            .add(TestPage.CONTAINER, shown)
            .add(TestPage.CONTAINER, hidden)
            .hide(hidden)
            .commit()
        Pages.idle()
        assertSame(shown, FragmentRouter.findVisibleChildFragment(page))
        assertNull(FragmentRouter.findVisibleChildFragment(null))
    }
}
