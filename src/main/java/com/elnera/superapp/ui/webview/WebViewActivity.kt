package com.elnera.superapp.ui.webview

import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityWebviewBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Activity for displaying WebView content.
 * 
 * This activity hosts the WebViewFragment for the URL passed in the "url" extra
 * and finishes when no URL is given.
 */
@Instrumented
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {
    
    override fun getViewBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }
    
    override fun setupView() {
        // Without a "url" extra the activity finishes and returns before any fragment is added.
        val url = intent.getStringExtra("url") ?: run {
            finish()
            return
        }
        
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                WebViewFragment.newInstance(url)
            )
            .commit()
    }
}
