/*
 * Shows a document photo for review, checks whether it is sharp, and lets the user confirm it, go
 * back or pick a replacement from the gallery. setupView reads the section key, title, image
 * source and path from the intent. Only when both serialized extras decode does it create the
 * PickiT helper, pass progress to the view model and wire the clicks. A picked image goes from the
 * photo picker to onImagePicked, then through PickiT path resolution into
 * PickiTonCompleteListener, which may copy it to cache, reruns the sharpness check and replaces
 * imagePath. Confirming hands imagePath to the view model and finishes with RESULT_OK.
 */
package com.elnera.document.presentation.photoreview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.UriUtils
import com.elnera.common.utils.isSharp
import com.elnera.document.R
import com.elnera.document.data.local.enums.DocumentImageSource
import com.elnera.document.databinding.ActivityDocumentPhotoReviewBinding
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.bumptech.glide.Glide
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Instrumented
class DocumentPhotoReviewActivity : BaseActivity<ActivityDocumentPhotoReviewBinding>(), PickiTCallbacks {
    /**
     * Set just before path resolution so PickiTonCompleteListener can copy the picked content when
     * the resolved path is not internal.
     */
    private var imageUri: Uri? = null
    /**
     * The path that is displayed and later confirmed. It is lateinit, so onConfirmClick checks
     * isInitialized, because setupView assigns it only when both extras decode.
     */
    private lateinit var imagePath: String
    /**
     * Stays null unless setupView gets a valid key and source; while it is null, onImagePicked
     * ignores picks.
     */
    private var pathHelper: PickiT? = null
    private val viewModel: DocumentPhotoReviewViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { onImagePicked(it) }

    private fun onCloseClick(v: View) {
        onBackPressed()
    }
    private fun onBackButtonClick(v: View) {
        onBackPressed()
    }
    private fun onPickImageClick(v: View) {
        launchImagePicker()
    }
    private fun onConfirmClick(fieldKey: DocumentSectionKey, v: View) {
        // An empty path counts as no image, so the toast shows instead of returning a result.
        if(::imagePath.isInitialized && imagePath.isNotEmpty()){
            // The save runs in a coroutine that the view model launches, and finish() follows
            // without waiting for it.
            viewModel.updatePath(fieldKey, imagePath)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Toast.makeText(this, this.getString(R.string.document_photo_review_no_image), Toast.LENGTH_LONG).show()
        }
    }

    private fun showBlurWarningDialog() {
        // Builds a new title-less, cancelable dialog from the shared error layout on every call;
        // the transparent window background lets the layout's own shape show.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_error)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // WRAP_CONTENT sizes the window to the layout instead of the dialog's default width.
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        val tv_dialog_error_description = dialog.findViewById<TextView>(R.id.tv_dialog_error_description)
        val ll_dialog_cancel_button = dialog.findViewById<LinearLayout>(R.id.ll_dialog_cancel_button)
        tv_dialog_error_description.text = getString(R.string.document_photo_review_blurry_image)

        ll_dialog_cancel_button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * The try only covers building and starting the Glide request, which loads asynchronously;
     * exceptions are printed and otherwise ignored.
     */
    private fun loadImage(filePath: String) {
        try {
            // This spinner fills reviewImage as a placeholder until Glide delivers the image.
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.progress_indicator)
            )
            circularProgressDrawable.start()
            Glide.with(this).load(filePath).placeholder(circularProgressDrawable).into(binding.reviewImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun launchImagePicker() {
        // ImageOnly limits the system photo picker to images; the result arrives in onImagePicked.
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    // True when the image passes the blur check and can be confirmed.
    private fun isBlurry(filePath: String): Boolean =
        blurDetectionEngine.isSharp(filePath)

    /**
     * A null uri means the picker was cancelled, so nothing changes.
     */
    private fun onImagePicked(uri: Uri?){
        uri?.let { imageUri ->
            pathHelper?.apply {
                this@DocumentPhotoReviewActivity.imageUri = imageUri
                // PickiT resolves the uri to a file path and reports back through
                // PickiTonCompleteListener.
                getPath(imageUri, Build.VERSION.SDK_INT)
            }
        }
    }

    /**
     * Progress, start and uri-returned events are not used; only the single completion callback
     * acts.
     */
    override fun PickiTonProgressUpdate(progress: Int) {}
    override fun PickiTonUriReturned() {}
    override fun PickiTonStartListener() {}
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnSupportedFileType: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if(wasSuccessful){
            // Starts as PickiT's path and is replaced by a cache copy when UriUtils.isInternalPath
            // reports false and a uri was stored.
            var copiedPath: String? = path

            // A null path is checked as an empty string.
            if(!UriUtils.isInternalPath(this, path ?: "")){
                imageUri?.let {
                    copiedPath = UriUtils.copyUriToCache(this, it)
                }
            }

            with(binding) {
                // Same rule as setupView: a true result shows retakeButton, which confirms.
                // Otherwise the blur dialog appears and the button is hidden, so this image cannot
                // be confirmed.
                if (isBlurry(copiedPath ?: "")) {
                    retakeButton.visibility = View.VISIBLE
                } else {
                    showBlurWarningDialog()
                    retakeButton.visibility = View.GONE
                }
            }
            loadImage(copiedPath ?: "")
            // Assigned even when the check fails, so the latest pick always replaces the intent's
            // path.
            imagePath = copiedPath ?: ""
        } else {
            // The failure reason is shown as a toast; a null reason gives an empty toast.
            this.showToastFromActivity(reason ?: "")
        }
    }
    /**
     * Only single images are requested, so the multi-result callback does nothing.
     */
    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        reason: String?
    ) {}

    override fun setupView() {
        // Defaults to 0 when the extra is absent, and it becomes the progress value the view model
        // sends with both saves.
        val progressInt = intent.getIntExtra("taskId", 0)
        // TIRAMISU and later use the typed getSerializableExtra, while older versions cast. A
        // wrong type or any exception yields null.
        val fieldKey: DocumentSectionKey? = try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent.getSerializableExtra("fieldKey", DocumentSectionKey::class.java)
            }else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("fieldKey") as? DocumentSectionKey
            }
        } catch (e: Exception) {
            Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
            null
        }

        // Without a key the screen stays unbound, with no image and no click handlers.
        if (fieldKey != null) {
            val title = intent.getStringExtra("title") ?: ""
            val imgType: DocumentImageSource? = try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    intent.getSerializableExtra("imgSource", DocumentImageSource::class.java)
                }else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("imgSource") as? DocumentImageSource
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
            // A missing or undecodable source leaves the screen unbound the same way.
            if (imgType != null) {
                imagePath = intent.getStringExtra("imgPath") ?: ""
                // The activity is passed for all three PickiT arguments.
                pathHelper = PickiT(this, this, this)
                viewModel.setProgress(progressInt)
                with(binding){
                    statusText.text = title

                    // CAMERA shows descriptionText, which goes back; other sources show titleText,
                    // which reopens the picker.
                    if (imgType == DocumentImageSource.CAMERA){
                        descriptionText.visibility = View.VISIBLE
                        titleText.visibility = View.GONE
                    } else{
                        descriptionText.visibility = View.GONE
                        titleText.visibility = View.VISIBLE
                    }

                    if(isBlurry(imagePath)){
                        retakeButton.visibility = View.VISIBLE
                    } else {
                        showBlurWarningDialog()
                        retakeButton.visibility = View.GONE
                    }
                }
                loadImage(imagePath)
                binding.apply {
                    // photoImage closes, descriptionText goes back, titleText picks a new image,
                    // and retakeButton confirms with the key read above.
                    photoImage.setOnClickListener{ onCloseClick(it) }
                    descriptionText.setOnClickListener { onBackButtonClick(it) }
                    titleText.setOnClickListener { onPickImageClick(it) }
                    retakeButton.setOnClickListener { onConfirmClick(fieldKey, it) }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityDocumentPhotoReviewBinding =
        ActivityDocumentPhotoReviewBinding.inflate(layoutInflater)
}
