/*
 * Shows a camera or picked photo for an FPPM task, checks it for blur, and on confirmation saves
 * its path through the view model and returns RESULT_OK. setupView reads the intent extras, loads
 * the image and wires the buttons. For non-camera sources the first button opens the system photo
 * picker, whose URI goes through PickiT to PickiTonCompleteListener, which may copy it to cache,
 * reruns the blur check and replaces imagePath. The save button stays disabled while the current
 * image is judged blurry.
 */
package com.elnera.ukval.ui.fppm.photo

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.PickItWrapper
import com.elnera.common.helper.loadImageWithUri
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.UriUtils
import com.elnera.common.utils.isSharp
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValFppmPhotoResultBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.enums.UkValImageSource
import com.elnera.ukval.helper.UkValEventTracker
import com.hbisoft.pickit.PickiT
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

@Instrumented
class UkValFppmPhotoResultActivity : BaseActivity<ActivityUkValFppmPhotoResultBinding>(), PickItWrapper {
    private val eventTracker: UkValEventTracker by inject()
    private val viewModel: UkValFppmPhotoResultViewModel by viewModel()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    /**
     * Nullable because of intent?; a missing extra gives 0, and a null is turned into 0 by
     * toIntOrZero when saving.
     */
    private val taskId by lazy { intent?.getIntExtra(TASK_ID, 0) }
    private val documentId by lazy { intent.getStringExtra(DOCUMENT_ID).orEmpty() }
    /**
     * Falls back to CAMERA when the intent is null, the extra is missing or of another type, or
     * reading it throws. API 33+ uses the typed overload, while older versions cast with as?, so a
     * wrong type yields null.
     */
    private val imageSource by lazy {
        intent?.let {
            val imageSource = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(IMAGE_SOURCE, UkValImageSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(IMAGE_SOURCE) as? UkValImageSource
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Intent.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
            imageSource
        } ?: UkValImageSource.CAMERA
    }
    /**
     * valueOf throws IllegalArgumentException if the extra holds a name that matches no FppmType
     * constant.
     */
    private val fppmType by lazy {
        FppmType.valueOf(intent.getStringExtra(FPPM_TYPE).valueOrDefault(FppmType.MITRA.toString()))
    }

    /**
     * Assigned in setupView before any listener can read it, and replaced after each successful
     * pick.
     */
    private lateinit var imagePath: String
    /**
     * Kept so the completion callback can copy the original URI to cache when PickiT's path is not
     * internal.
     */
    private var pickedUri: Uri? = null
    private var pathHelper: PickiT? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. A null uri means the picker was dismissed. Before setupView
     * runs, pathHelper is null and the result is ignored.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                pathHelper?.let {
                    pickedUri = uri
                    it.getPath(uri, Build.VERSION.SDK_INT)
                }
            }
        }

    override fun getViewBinding() = ActivityUkValFppmPhotoResultBinding.inflate(layoutInflater)

    override fun setupView() {
        // With an empty path the method returns early, so no image is shown and no click listeners
        // are attached.
        imagePath = intent.getStringExtra(IMAGE_PATH).orEmpty()
        binding.appBarTitle.button.text =
            if (fppmType == FppmType.MITRA) {
                getString(R.string.p)
            } else {
                getString(R.string.r)
            }

        // Created before the early return, so the helper exists whenever picker results arrive.
        pathHelper = PickiT(this, this, this)

        if (imagePath.isEmpty()) {
            showToastFromActivity(getString(R.string.V))
            return
        }
        showImage()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.appBarTitle.frameLayout.setOnClickListener { onBackPressed() }
        binding.button.setOnClickListener {
            // For camera images, going back returns to the caller. Any other source reopens the
            // picker in place.
            if (imageSource == UkValImageSource.CAMERA) {
                onBackPressed()
            } else {
                launchImagePicker()
            }
        }
        binding.secondButton.setOnClickListener {
            eventTracker.trackFppmUploadSaved(DisplayHelper.capitalizeWords(imageSource.name))
            if (imagePath.isNotNullOrEmpty()) {
                viewModel.updateFppmPath(taskId.toIntOrZero(), imagePath, fppmType, documentId)
                // Set before finish so the caller receives the success result.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showToastFromActivity(getString(R.string.V))
            }
        }
    }

    private fun showImage() {
        loadImageWithUri(binding.imgResult, Uri.fromFile(File(imagePath)))
        // The save button is enabled only for a sharp image; a blurry one also shows the warning
        // dialog.
        val sharp = isSharp(imagePath)
        binding.secondButton.isEnabled = sharp
        if (!sharp) {
            showBlurWarningDialog()
        }
    }

    /**
     *  Opens a picker to select an image.
     **/
    private fun launchImagePicker() {
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * This and the following overrides pass straight to PickItWrapper's default implementations.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        super<PickItWrapper>.PickiTonProgressUpdate(progress)
    }

    override fun PickiTonUriReturned() {
        super<PickItWrapper>.PickiTonUriReturned()
    }

    override fun PickiTonStartListener() {
        super<PickItWrapper>.PickiTonStartListener()
    }

    override fun PickiTonCompleteListener(
        path: String?,
        is_cached: Boolean,
        is_remote: Boolean,
        success: Boolean,
        error_message: String?
    ) {
        if (success) {
            // Local copy that shadows the field; the field is only overwritten at the end, on
            // success.
            var imagePath = path
            // A path outside internal storage is replaced by a cache copy of pickedUri; if
            // pickedUri is null, PickiT's path is kept.
            if (!UriUtils.isInternalPath(this, path.orEmpty())) {
                pickedUri?.let { imagePath = UriUtils.copyUriToCache(this, it) }
            }
            // A null path is checked as an empty string.
            val imageFile = isSharp(imagePath.orEmpty())
            if (imageFile) {
                binding.secondButton.isEnabled = true
            } else {
                showBlurWarningDialog()
                binding.secondButton.isEnabled = false
            }
            loadImageWithUri(binding.imgResult, Uri.fromFile(File(imagePath.orEmpty())))
            this.imagePath = imagePath.orEmpty()
        } else {
            // On failure imagePath, the shown image and the button state all stay as they were.
            showToastFromActivity(error_message.orEmpty())
        }
    }

    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        success: Boolean,
        error_message: String?
    ) {
        super<PickItWrapper>.PickiTonMultipleCompleteListener(paths, success, error_message)
    }

    private fun isSharp(imagePath: String) =
        blurDetectionEngine.isSharp(imagePath)

    private fun showBlurWarningDialog() {
        // Cancelable, so back or an outside tap dismisses it, as does the close view. The
        // transparent window background lets the layout's own shape show.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.p)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)

        val tvDescription = dialog.findViewById<TextView>(R.id.i1)
        val btnClose = dialog.findViewById<LinearLayout>(R.id.e)
        tvDescription.text = getString((R.string.W))
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Intent extra keys; callers must use the same strings.
     */
    companion object {
        private const val FPPM_TYPE = "fppmType"
        private const val IMAGE_SOURCE = "imgSource"
        private const val IMAGE_PATH = "imgPath"
        private const val TASK_ID = "taskId"
        private const val DOCUMENT_ID = "documentId"
    }
}
