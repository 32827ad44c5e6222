/*
 * Checks the FragmentRouter singleton that MainActivity binds itself to. Navigate calls less than
 * 500 ms apart are dropped by comparing against lastNavigateTime. clearBackStack pops down to the
 * first page and completes when the activity is destroyed or absent. topFragment reports the top
 * HjBaseFragment on the stack. Router state is shared, so tests that depend on the debounce reset
 * lastNavigateTime first.
 */
package com.tb.hbij.shell

import androidx.fragment.app.Fragment
import app.navigation.FragmentRouter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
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

/** MainActivity and FragmentRouter: binding, debounce, clearing the back stack, the top page. */
@RunWith(RobolectricTestRunner::class)
class FragmentRouterTest {
    /**
     * Back-stack size is how these tests count hosted pages.
     */
    private fun MainActivity.stack() = supportFragmentManager.backStackEntryCount

    @Test
    fun mainActivityBindsTheRouterAndItsHiddenRouteAddsNoPage() {
        val main = Pages.main()
        // Creating MainActivity registers it as the router's activity.
        assertSame(main, FragmentRouter.activity)
        assertEquals(0, main.stack())
        assertNull(FragmentRouter.topFragment)
    }

    @Test
    fun aSecondNavigateWithin500msDoesNothing() {
        Pages.main()
        FragmentRouter.navigate("/t/first")
        val first = FragmentRouter.lastNavigateTime
        // Moving the last navigate 200 ms into the past puts the next call inside the 500 ms
        // window, so lastNavigateTime stays unchanged.
        FragmentRouter.lastNavigateTime = first - 200
        FragmentRouter.navigate("/t/second")
        assertEquals(first - 200, FragmentRouter.lastNavigateTime)
        // 1000 ms in the past is outside the window, so this call runs and stamps a time at or
        // after first.
        FragmentRouter.lastNavigateTime = first - 1000
        FragmentRouter.navigate("/t/third")
        assertTrue(FragmentRouter.lastNavigateTime >= first)
    }

    @Test
    fun clearBackStackPopsTheTopPageUnlessTheActivityIsDestroyed() {
        // Zero puts any earlier navigate far outside the window.
        FragmentRouter.lastNavigateTime = 0
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val a = Pages.host(PageA(), main)
        Pages.host(PageB(), main)
        FragmentRouter.clearBackStack()
        Pages.idle()
        // Two pages are cleared down to one, and the first page remains as the top.
        assertEquals(1, main.stack())
        assertSame(a, FragmentRouter.topFragment)
        controller.pause().stop().destroy()
        // Binding the destroyed activity again makes the next call reach its FragmentManager.
        FragmentRouter.activity = main
        FragmentRouter.clearBackStack() // would throw on a destroyed FragmentManager without the guard
        // With no activity bound, the call is also expected to complete.
        FragmentRouter.activity = null
        FragmentRouter.clearBackStack()
    }

    @Test
    fun navigateWithReplaceOnAStackAddsThePage() {
        // Registers the route group by hand, so /t/page resolves to PageA without a scan.
        ARouter.getInstance().addRouteGroup(IRouteGroup {
            it["/t/page"] = RouteMeta.build(RouteType.FRAGMENT, PageA::class.java, "/t/page", "t", null, -1, Int.MIN_VALUE)
        })
        val main = Pages.main()
        Pages.host(PageB(), main)
        // Cleared so the debounce cannot drop this call.
        FragmentRouter.lastNavigateTime = 0
        FragmentRouter.navigateWithReplace("/t/page")
        Pages.idle()
        assertTrue(FragmentRouter.topFragment is PageA)
        // With PageB already on the stack, the route's page is added on top instead of replacing
        // it, leaving two entries.
        assertEquals(2, main.stack())
    }

    @Test
    fun topFragmentSkipsFragmentsThatAreNotPages() {
        val main = Pages.main()
        val a = Pages.host(PageA(), main)
        // A plain Fragment on top is skipped, and the highest HjBaseFragment, PageA, is reported.
        Pages.host(Fragment(), main)
        assertSame(a, FragmentRouter.topFragment)
    }
}
