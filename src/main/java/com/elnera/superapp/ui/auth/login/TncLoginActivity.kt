package com.elnera.superapp.ui.auth.login

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.superapp.databinding.ActivityTncLoginBinding
import com.elnera.ui.data.enum_.FunDSSnackBarType
import com.elnera.ui.extention.showSnackBar
import com.google.firebase.storage.FirebaseStorage
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * TncLoginActivity is responsible for displaying the Terms and Conditions page for login.
 * It fetches the TNC material from Firebase Storage and displays it in a WebView.
 */
class TncLoginActivity : BaseActivity<ActivityTncLoginBinding>() {

    /**
     * Firebase Storage instance for accessing stored files.
     */
    private val storage: FirebaseStorage by inject()

    override fun getViewBinding(): ActivityTncLoginBinding {
        return ActivityTncLoginBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        downloadTnc()
        setupCloseButton()
    }

    // region UI Components Setup

    /**
     * Configures the close button to finish the activity.
     */
    private fun setupCloseButton() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
    }

    // endregion

    // region WebView and Firebase Integration

    /**
     * Initiates the download of the TNC file from Firebase Storage.
     */
    private fun downloadTnc() {
        // The spinner stays visible from here until the first page finishes loading or the
        // download fails. A successful URL lookup alone never hides it.
        binding.loading.progressBar.setVisible()

        var gsReference = storage.reference
        // The path is relative to the bucket root. downloadUrl only resolves a link to the file,
        // and the WebView fetches the content itself later.
        gsReference = gsReference.child("tnc/tnc_login_apartners.html")
        gsReference
            .downloadUrl
            .addOnSuccessListener { uri ->
                // Load the TNC URL into the WebView
                loadTnc(uri.toString())
            }
            .addOnFailureListener {
                // Handle download errors
                onDownloadFailure(it)
            }
    }

    /**
     * Loads the provided TNC URL into the WebView.
     *
     * @param generatedFilePath The URL of the TNC HTML file.
     */
    private fun loadTnc(generatedFilePath: String?) {
        // The settings and the client are set before loadUrl so that the very first page load
        // already uses them.
        binding.webview.settings.setDomStorageEnabled(true)  // Enable DOM storage for the WebView
        // Show the progress bar while pages load in the WebView
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.progressBar.setGone()
            }

            // Links followed inside the page show the spinner again, and onPageFinished hides it
            // once that page completes.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loading.progressBar.setVisible()
            }
        }
        binding.webview.loadUrl(generatedFilePath)
    }

    // endregion

    // region UI Action Handlers

    private fun onCloseClicked(view: View) {
        finish()
    }

    // endregion

    // region Error Handling

    /**
     * Handles download failures for the TNC file.
     *
     * @param exception The exception associated with the download failure.
     */
    private fun onDownloadFailure(exception: Exception) {
        Timber.e("Error downloading TNC: ${exception.message}")
        binding.loading.progressBar.setGone()
        showError(exception.message)
    }

    /**
     * Displays an error message in a snackbar.
     *
     * @param message The error message to display.
     */
    private fun showError(message: String?) {
        // When the exception has no message, the snackbar shows empty text instead of receiving
        // null.
        binding.root.showSnackBar(
            lifecycleOwner = this,
            message = message ?: "",
            type = FunDSSnackBarType.ERROR)
    }

    companion object
}
