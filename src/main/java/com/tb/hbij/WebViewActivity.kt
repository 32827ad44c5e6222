/*
 * Shows one page in a WebView with a close button and logs how long the page stayed open. When
 * onCreate calls inject, ARouter fills url and type from the launching route's extras;
 * setupWebView then loads url. UrlLoadingClient keeps link navigation inside the same WebView.
 */
package com.tb.hbij

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tb.shoplink.utils.LogUtils

@Route(path = "")
class WebViewActivity : AppCompatActivity() {

    @Autowired
    @JvmField
    var url: String = ""

    /**
     * -1 means no type was passed, and in that case onDestroy skips the duration event.
     */
    @Autowired
    @JvmField
    var type: Int = -1

    /**
     * Set when the instance is constructed, slightly before onCreate, so the reported duration
     * covers the whole activity lifetime.
     */
    private val startTime = SystemClock.elapsedRealtime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupWebView; otherwise url still holds its default when loadUrl reads
        // it.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.fragment_mine_secrets_view)
        // 直接设置WebView
        setupWebView()
    }

    // 通用WebView配置方法
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // 关闭按钮设置
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finish()
        }

        // WebView配置
        findViewById<WebView>(R.id.mWebView).apply {
            settings.apply {
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                // On a secure page, insecure subresources are blocked instead of loaded.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webChromeClient = WebChromeClient()
            webViewClient = UrlLoadingClient()
            loadUrl(this@WebViewActivity.url)
        }
    }

    // 返回键处理
    override fun onBackPressed() {
        // Back closes the page instead of stepping back through the WebView's history.
        finish()
    }

    // 统计分析
    override fun onDestroy() {
        super.onDestroy()
        if (type != -1) {
            val endTime = SystemClock.elapsedRealtime()
            val elapsed = endTime - startTime
            LogUtils.onEvent(
                "",
                if (type == 0) "" else "",
                p3 = elapsed
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity here and is reported as handled; other keys keep the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        finish()
        return true
    }

    class UrlLoadingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Loads the requested URL in this same view and returns true, so links do not hand off
            // to an external app; a null request is ignored.
            request?.url?.let { view?.loadUrl(it.toString()) }
            return true
        }

        /**
         * The older String overload, used on platform versions before API 24, does the same thing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let { view?.loadUrl(it) }
            return true
        }
    }
}
