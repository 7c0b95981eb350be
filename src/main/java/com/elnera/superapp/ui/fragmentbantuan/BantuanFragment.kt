/*
 * Shows the help screen, where three WebViews display help pages of the tips, FAQ and A+ kinds,
 * plus buttons that open a support sheet or detail screens. On first creation, each help type's
 * HTML is fetched through the view model on the IO dispatcher, written to a private file and
 * loaded into its WebView. On recreation, the saved WebView state is restored instead of being
 * fetched again. Link clicks inside those pages go through the inner web client, which only
 * follows web links.
 */
package com.elnera.superapp.ui.fragmentbantuan

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseFragment
import com.elnera.superapp.databinding.FragmentBantuanBinding
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmentbantuan.vm.BantuanVm
import com.elnera.superapppublic.data.local.enums.FaqType
import com.elnera.superapppublic.ui.bottomsheetsupport.BottomSheetSupportFragment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

class BantuanFragment : BaseFragment<FragmentBantuanBinding>() {

    /**
     * Koin supplies the view model scoped to this fragment, and lazily injects the tracker.
     */
    private val viewModel: BantuanVm by viewModel()
    private val eventTracker: AppGeneralEventTracker by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentBantuanBinding {
        return FragmentBantuanBinding.inflate(inflater, parent, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each WebView's state goes under its own key, and onViewCreated reads back the same three
        // keys.
        outState.putBundle("wvTips", Bundle().also { binding.wvTips.saveState(it) })
        outState.putBundle("wvFaq", Bundle().also { binding.wvFaq.saveState(it) })
        outState.putBundle("wvAplus", Bundle().also { binding.wvAplus.saveState(it) })
    }

    override fun setupView() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null bundle means recreation, so the pages come from saved state. Only a fresh
        // start triggers the three fetch-and-write jobs.
        savedInstanceState?.let {
            it.getBundle("wvTips")?.let { state -> binding.wvTips.restoreState(state) }
            it.getBundle("wvFaq")?.let { state -> binding.wvFaq.restoreState(state) }
            it.getBundle("wvAplus")?.let { state -> binding.wvAplus.restoreState(state) }
        } ?: run {
            saveHtmlFile(FaqType.TIPS_HELP)
            saveHtmlFile(FaqType.FAQ_HELP)
            saveHtmlFile(FaqType.APLUS_HELP)
        }

        binding.btnPointSupport.setOnClickListener {
            // The click is tracked before the sheet is shown. The new fragment is not yet added,
            // so its tag is null here.
            eventTracker.trackHelpContactClicked()
            val bottomSheetFragment = BottomSheetSupportFragment()
            bottomSheetFragment.show(parentFragmentManager, bottomSheetFragment.tag)
        }

        binding.viewTips.setOnClickListener {
            // The tips and FAQ entries open the same activity, told apart only by the "helpType"
            // extra.
            val detailIntent = Intent(context, TipsFaqActivity::class.java)
            detailIntent.putExtra(
                "helpType",
                FaqType.TIPS
            )
            startActivity(detailIntent)
        }

        binding.viewFaq.setOnClickListener {
            val detailIntent = Intent(context, TipsFaqActivity::class.java)
            detailIntent.putExtra(
                "helpType",
                FaqType.FAQ
            )
            startActivity(detailIntent)
        }

        binding.viewAplus.setOnClickListener {
            // The A+ entry opens its own activity with no extra.
            val detailIntent = Intent(context, AplusGuidanceActivity::class.java)
            startActivity(detailIntent)
        }

    }

    // Loads the help HTML for the given type, writes it to the app's private dir and shows it in the matching WebView.
    private fun saveHtmlFile(type: FaqType) {
        // The fragment must be attached, because the application context comes from its activity.
        val contextWrapper = ContextWrapper(activity?.applicationContext)
        // Android's getDir creates the directory if needed, inside app-private storage.
        val fileDir = contextWrapper.getDir("html_file", Context.MODE_PRIVATE)
        val date = LocalDate.now()

        // The name joins the type's string form with today's ISO date. A second call for the same
        // type on the same day reuses the same file.
        val file = File(fileDir, "$type-$date.html")
        // The stream is opened on the calling thread before the coroutine starts. Opening
        // truncates any existing file, and an exception here is not caught by the try below.
        val fileOut = FileOutputStream(file)
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                // This runs on the IO dispatcher. If loadFaq returns null, doc is null and the
                // write below receives null, so the error path runs.
                val rawHtml = viewModel.loadFaq(type)
                val doc = rawHtml?.let {
                    Jsoup.parse(it)
                }

                // Closing this writer flushes the text and also closes fileOut, so the success
                // path needs no separate close.
                val bos = BufferedWriter(OutputStreamWriter(fileOut))
                bos.write(doc?.html())

                bos.close()

                // WebView calls must run on the main thread, so view setup switches back to it
                // after the file is complete.
                withContext(Dispatchers.Main) {
                    // TIPS_HELP and FAQ_HELP pick their views. Any other type, including
                    // APLUS_HELP, lands in the A+ WebView.
                    when(type) {
                        FaqType.TIPS_HELP -> {
                            binding.wvTips.apply {
                                webViewClient = MyWebClient()
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.allowContentAccess = true
                                // File access is needed to open the local HTML. The two flags
                                // below stop file pages from reading other file URLs or other
                                // origins.
                                settings.allowFileAccess = true
                                settings.allowFileAccessFromFileURLs = false
                                settings.allowUniversalAccessFromFileURLs = false
                                loadUrl("file:///$file")
                            }
                        }

                        FaqType.FAQ_HELP -> {
                            binding.wvFaq.apply {
                                webViewClient = MyWebClient()
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.allowContentAccess = true
                                settings.allowFileAccess = true
                                settings.allowFileAccessFromFileURLs = false
                                settings.allowUniversalAccessFromFileURLs = false
                                loadUrl("file:///$file")
                            }
                        }

                        else -> {
                            binding.wvAplus.apply {
                                webViewClient = MyWebClient()
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.allowContentAccess = true
                                settings.allowFileAccess = true
                                settings.allowFileAccessFromFileURLs = false
                                settings.allowUniversalAccessFromFileURLs = false
                                loadUrl("file:///$file")
                            }
                        }
                    }
                }


            } catch (e: Exception) {
                // runCatching ignores a failing close, for example when the writer already closed
                // the stream.
                runCatching { fileOut.close() }
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        getString(R.string.default_err_message), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returning true always cancels the WebView's own navigation. Only http and https links are
     * reloaded into the same view, and links with any other scheme, such as mailto, do nothing.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A URL with no scheme gives null here, so it is ignored too.
            val scheme = android.net.Uri.parse(url).scheme?.lowercase()
            if (scheme == "http" || scheme == "https") {
                view.loadUrl(url)
            }
            return true
        }
    }
}
