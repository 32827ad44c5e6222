/*
 * Shows a web page inside a WebView. The router injects url into the field, onViewCreated loads it
 * and installs UrlWebViewClient, and both the return button and the back key clear the router back
 * stack rather than stepping back through web history.
 */
package com.tb.hbij.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tb.hbij.R
import com.tb.tool.minor.global.utils.HjBaseFragment
import kotlin.jvm.JvmField

@Route(path = "/main/secretuser")
class SecretsUserHjFragment : HjBaseFragment() {
    @Autowired
    @JvmField
    var url = ""

    private fun initViews() {
        requireView().findViewById<ImageView>(R.id.ivReturn)
            ?.setOnClickListener { router.clearBackStack() }
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)

        requireView().findViewById<WebView>(R.id.webView).webViewClient = UrlWebViewClient()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_mine_secrets_view, container, false)
    }

    /**
     * Always consumes the back press and leaves the screen by clearing the back stack.
     */
    override fun handleBackPressed(): Boolean {
        router.clearBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps link navigation inside this WebView. Both overloads load the requested URL into the
     * same view and return true, so the system does not hand the link elsewhere. The request form
     * serves newer API levels and the String form older ones.
     */
    class UrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request or URL loads nothing, but true is still returned, so that navigation
            // is dropped.
            request?.url?.let {
                view?.loadUrl(it.toString())
            }

            return true
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }

            return true
        }
    }
}
