/*
 * Reads the FaqType once in setupView and uses it twice: for the header title and for the page
 * load. The load runs on the IO dispatcher and comes back to the main thread only to set up the
 * WebView or to show the error toast. The support button logs a journey event before opening the
 * support sheet.
 */
package com.elnera.superapp.ui.fragmentbantuan

import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.elnera.analytics.tracker.journey.ProfilePageJourneyEventTracker
import com.elnera.common.base.BaseActivity
import com.elnera.superapp.databinding.ActivityTipsFaqBinding
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.ui.bottomsheetsupport.BottomSheetSupportFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.threeten.bp.LocalDate
import java.io.File

/**
 * Shows the help page named by the "helpType" extra (a [FaqType]): its HTML, stored with the
 * synced FAQ data, is written to the app's private dir and loaded in the WebView, as the help tab
 * does. A missing entry shows the default error toast.
 */
@Instrumented
class TipsFaqActivity : BaseActivity<ActivityTipsFaqBinding>() {

    private val viewModel by lazy { provideTipsFaqVm() }
    private val journeyTracker: ProfilePageJourneyEventTracker by injectProfileTracker()

    override fun getViewBinding(): ActivityTipsFaqBinding = ActivityTipsFaqBinding.inflate(layoutInflater)

    override fun setupView() {
        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(EXTRA_HELP_TYPE) as? FaqType ?: FaqType.FAQ
        binding.header.title.text = titleFor(type)
        binding.header.icon.setOnClickListener { finish() }
        binding.btnPointSupport.setOnClickListener {
            journeyTracker.trackJourney(
                ProfilePageJourneyEventTracker.PageParam.MAIN,
                ProfilePageJourneyEventTracker.ActionParam.KLIK_BUTUH_BANTUAN
            )
            val bottomSheet = BottomSheetSupportFragment()
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }
        loadHelpPage(type)
    }

    private fun titleFor(type: FaqType): String = when (type) {
        // Help variants share the title of their base type; any other type gets the generic title.
        FaqType.TIPS, FaqType.TIPS_HELP -> "Tips Menggunakan Aplikasi"
        FaqType.FAQ, FaqType.FAQ_HELP -> "Hal yang Sering Ditanyakan"
        else -> "Panduan"
    }

    private fun loadHelpPage(type: FaqType) {
        val fileDir = ContextWrapper(applicationContext).getDir("html_file", Context.MODE_PRIVATE)
        // Named from the type and today's ISO date, so each type gets one file per day, rewritten
        // on each open.
        val file = File(fileDir, "$type-${LocalDate.now()}.html")
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A null page is turned into an exception so it takes the same toast path as a
                // failed write.
                val rawHtml = viewModel.loadFaq(type) ?: throw IllegalStateException("FAQ $type not found")
                // Jsoup parses the stored HTML and writes it back as a full document.
                file.writeText(Jsoup.parse(rawHtml).html())
                withContext(Dispatchers.Main) { configureWebView(binding, file) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { showDefaultErrorToast(this@TipsFaqActivity) }
            }
        }
    }

    /**
     * Keeps navigation inside this screen: only http and https links load, in the same view.
     */
    inner class MyWebClient : WebViewClient() {
        /**
         * Returning true for every URL keeps the WebView from loading anything by itself; an http
         * or https link is loaded here in the same view, and any other scheme, such as mailto or
         * tel, does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val scheme = android.net.Uri.parse(url).scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                view.loadUrl(url)
            }
            return true
        }
    }

    companion object {
        private const val EXTRA_HELP_TYPE = "helpType"
    }
}
