/*
 * Sets up the activity's WebView with MyWebClient, JavaScript, DOM storage, and file and content
 * access, then loads the given file as a file URL.
 */
package com.elnera.superapp.ui.fragmentbantuan

import com.elnera.superapp.databinding.ActivityTipsFaqBinding

import java.io.File

fun TipsFaqActivity.configureWebView(binding: ActivityTipsFaqBinding, path: File) {
    val webView = binding.webView
    webView.webViewClient = MyWebClient()
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.allowContentAccess = true
    webView.settings.allowFileAccess = true
    // The path is placed straight after the file scheme prefix, so the URL is built from the
    // File's string form as given.
    val url: String = "file:///$path"
    webView.loadUrl(url)
}
