/*
 * Shows one web page in a WebView, reading the url and toolbar title from the intent extras that
 * createIntent writes. setupView attaches a chrome client that feeds load progress into a progress
 * bar and a page client that shows the bar when a page starts and hides it when it finishes. It
 * then loads the url with JavaScript and DOM storage turned on. The toolbar's navigation icon
 * finishes the activity.
 */
package com.elnera.superapppublic.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.valueOrDefault
import com.elnera.superapppublic.databinding.ActivityBasicWebviewBinding

/**
 * Activity that displays a simple webview.
 * The url to load and the toolbar title are read from the intent extras.
 */

class BasicWebviewActivity : BaseActivity<ActivityBasicWebviewBinding>() {
    /**
     * Read once, on first access; "Default Title" is passed to valueOrDefault as the fallback when
     * the extra is missing.
     */
    private val title: String by lazy {
        intent.getStringExtra(TITLE).valueOrDefault("Default Title")
    }

    override fun getViewBinding(): ActivityBasicWebviewBinding {
        return ActivityBasicWebviewBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupView() {
        // With no url extra, the WebView is left unconfigured and unloaded, but the toolbar is
        // still set up.
        val url = intent.getStringExtra(DATA_WEB_URL)
        url?.let {
            with((binding as ActivityBasicWebviewBinding).webView) {
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // newProgress is the WebView's 0 to 100 load percentage, copied straight
                        // into the indicator.
                        super.onProgressChanged(view, newProgress)
                        (binding as ActivityBasicWebviewBinding).progressIndicator.progress = newProgress
                    }
                }
                webViewClient = BasicWebClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowContentAccess = true
                settings.allowFileAccess = true
                loadUrl(it)
            }
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        (binding as ActivityBasicWebviewBinding).toolbar.title = title
        (binding as ActivityBasicWebviewBinding).toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Declared inner so it can reach the activity's binding to toggle the progress indicator.
     */
    inner class BasicWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (binding as ActivityBasicWebviewBinding).progressIndicator.setGone()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            (binding as ActivityBasicWebviewBinding).progressIndicator.setVisible()
        }

        // Keeps navigation inside this webview
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true tells the WebView the app handled the request, so the explicit
            // loadUrl here is what performs the navigation.
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        /**
         * These keys are shared by createIntent and the readers above, so renaming one side breaks
         * the handoff.
         */
        private const val TITLE = "title"
        private const val DATA_WEB_URL = "data"

        fun createIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, BasicWebviewActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(DATA_WEB_URL, url)
            return intent
        }
    }
}
