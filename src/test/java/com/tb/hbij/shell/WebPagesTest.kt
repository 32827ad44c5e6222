/*
 * Tests the app's two web surfaces and the about page. WebViewActivity is started with a url
 * extra, while SecretsUserHjFragment and KnowOurHjFragment are hosted in MainActivity. Loads and
 * link handling are read from Robolectric's WebView shadow, which records the last loaded URL and
 * the WebViewClient the code installed. Pages close through their ivReturn view or through Back,
 * checked by back-stack count and isAdded.
 */
package com.tb.hbij.shell

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.tb.hbij.Pages
import com.tb.hbij.R
import com.tb.hbij.WebViewActivity
import com.tb.hbij.core.KnowOurHjFragment
import com.tb.hbij.core.SecretsUserHjFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WebViewActivity, the about page and the web page hosted in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Any link works here; it is only compared with what the WebView loads next.
     */
    private val link = "https://example.com/next"

    private fun webActivity(): WebViewActivity {
        // The url extra is the address WebViewActivity loads.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", "https://example.com/terms")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun webActivityLoadsTheUrlItIsStartedWith() {
        // On a device ARouter finds its own autowiring service by scanning the dex files; here it is registered as that scan would.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        // With the autowiring service registered, the extra reaches the activity before it loads.
        val web = webActivity().findViewById<WebView>(R.id.mWebView)
        assertEquals("https://example.com/terms", shadowOf(web).lastLoadedUrl)
        // Never-allow mode blocks plain http resources on an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    }

    @Test
    fun webActivityCloseViewFinishes() {
        val activity = webActivity()
        activity.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webActivityOpensLinksInItsOwnView() {
        val web = webActivity().findViewById<WebView>(R.id.mWebView)
        // A true result means the client took the link itself, and the shadow shows the link
        // loaded in the same WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aboutPageReturnViewClosesIt() {
        val main = Pages.main()
        val about = Pages.host(KnowOurHjFragment(), main)
        // ivReturn closes the page by popping it off the stack.
        about.requireView().findViewById<View>(R.id.ivReturn).performClick()
        Pages.idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(about.isAdded)
    }

    @Test
    fun webPageReturnViewClosesIt() {
        val main = Pages.main()
        // The page reads its address from the url argument.
        val page = Pages.host(SecretsUserHjFragment().apply { arguments = bundleOf("url" to "https://example.com/p") }, main)
        page.requireView().findViewById<View>(R.id.ivReturn).performClick()
        Pages.idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun webPageHandlesBackByClosingItself() {
        val main = Pages.main()
        val page = Pages.host(SecretsUserHjFragment().apply { arguments = bundleOf("url" to "https://example.com/p") }, main)
        // The web page consumes Back by closing itself.
        main.onBackPressed()
        Pages.idle()
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertFalse(page.isAdded)
        // Because the page handled Back, the activity keeps running.
        assertFalse(main.isFinishing)
    }

    @Test
    fun webPageLoadsItsUrlAndOpensLinksInItsOwnView() {
        // The same registration as the activity test, done before hosting.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        val page = Pages.host(SecretsUserHjFragment().apply { arguments = bundleOf("url" to "https://example.com/p") })
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        // The url argument is loaded first, and the link below then opens in the same view.
        assertEquals("https://example.com/p", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }
}
