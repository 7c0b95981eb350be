/*
 * Downloads a PDF from a URL passed in the launch intent and shows it in an in-app PDF viewer.
 * Callers build the launch intent with createIntent. setupView then reads the URL and loan id
 * back, picks a folder under the first external media directory and starts a coroutine. That
 * coroutine converts the URL to a signed one, downloads the file and hands it to the viewer. The
 * loading bar is hidden whether the download succeeds or throws, and both toolbar buttons only
 * finish the activity.
 */
package com.elnera.disbursement.presentation.digisignAkadPdf

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.disbursement.R
import com.elnera.disbursement.databinding.ActivityDigisignAkadPdfBinding
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

@Instrumented
class DigisignAkadPdfActivity : BaseActivity<ActivityDigisignAkadPdfBinding>(),
    PdfRendererView.StatusCallBack {

    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()
    private val urlMapperHelper: UrlMapperHelper by inject()

    companion object {
        // These two keys are written in createIntent and read back in setupView, so the strings
        // must match in both places.
        private const val DIGISIGN_AKAD_URL = "data"
        private const val LOAN_ID = "loanId"
        fun createIntent(context: Context, url: String, loanId: Int): Intent {
            val intent = Intent(context, DigisignAkadPdfActivity::class.java)
            intent.putExtra(DIGISIGN_AKAD_URL, url)
            intent.putExtra(LOAN_ID, loanId)
            return intent
        }
    }

    private fun onCloseClicked(activity: DigisignAkadPdfActivity, view: View) {
        activity.finish()
    }

    private fun onBackClicked(activity: DigisignAkadPdfActivity, view: View) {
        activity.finish()
    }

    /**
     * Rendering failures arrive here because showPdf registers this activity as the viewer's
     * status listener; a null message is shown as the text "null".
     */
    override fun onError(error: Throwable) {
        super<PdfRendererView.StatusCallBack>.onError(error)
        showToastFromActivity(error.message.toString())
        Timber.d(error)
    }

    override fun setupView() {
        //Get data from intent
        val url = intent.getStringExtra(DIGISIGN_AKAD_URL) ?: ""
        // A missing loan id falls back to 0, giving the file name Akad_Cash_0.pdf, while loan id
        // 42 gives Akad_Cash_42.pdf.
        val loanId = intent.getIntExtra(LOAN_ID, 0)
        //Get download directory
        val dirPath = getDownloadDirectory()
        val fileName = "Akad_Cash_$loanId.pdf"
        binding.icon.setOnClickListener { onCloseClicked(this, it) }
        binding.actionButton.setOnClickListener { onBackClicked(this, it) }

        downloadPdfFromInternet(url, dirPath, fileName)
        SnackBarHelper.showSnackBar(
            binding.root,
            getString(R.string.e),
            getString(R.string.z),
            R.drawable.a,
            com.elnera.common.R.color.i,
            android.R.color.white,
            android.R.color.white,
        ) {
            it.dismiss()
        }
    }

    private fun downloadPdfFromInternet(url: String, dirPath: String, fileName: String) {
        lifecycleScope.launch {
            try {
                val finalUrl = urlMapperHelper.convertToSignedUrl(url)
                // If signing yields null, an empty URL is passed on, and any exception from either
                // call goes to the catch block below.
                val file = fileLoaderHelper.downloadFile(finalUrl ?: "", fileName, dirPath)
                // The coroutine resumes on the main thread under lifecycleScope, so views can be
                // touched here, and it is cancelled when the activity is destroyed.
                binding.loadingBar.visibility = View.GONE
                showPdf(file)
            } catch (e: Exception) {
                binding.loadingBar.visibility = View.GONE
                Toast.makeText(
                    this@DigisignAkadPdfActivity,
                    "Error in downloading file: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun getDownloadDirectory(): String {
        var externalDir: File? = null
        // With no external media directory, externalDir stays null and an empty path is returned.
        externalMediaDirs.firstOrNull()?.let {
            externalDir = File(
                it,
                resources.getString(com.elnera.common.R.string.b)
            )
            externalDir?.let { dir ->
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
        }
        return externalDir?.absolutePath ?: ""
    }

    private fun showPdf(file: File) {
        // The listener is set before initWithFile so that errors during loading reach onError.
        binding.pdfView.statusListener = this
        binding.pdfView.initWithFile(file)
    }

    override fun getViewBinding(): ActivityDigisignAkadPdfBinding {
        return ActivityDigisignAkadPdfBinding.inflate(layoutInflater)
    }
}
