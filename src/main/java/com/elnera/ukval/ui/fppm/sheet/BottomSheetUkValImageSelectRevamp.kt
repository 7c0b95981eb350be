/*
 * Lets the user supply a photo either through a preview activity or by picking an image from the
 * system photo picker, then passes the task arguments on to the next activity. The gallery path
 * runs in three steps: the picker returns a Uri, PickiT resolves it to a file path and calls back
 * PickiTonCompleteListener, and that method hands the path to the result activity. The preview
 * launch and the result launch end the same way: on RESULT_OK they post an empty REQUEST_KEY
 * fragment result and dismiss the sheet. The four arguments are read lazily from the bundle that
 * newInstance fills.
 */
package com.elnera.ukval.ui.fppm.sheet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.PickItWrapper
import com.elnera.common.utils.UriUtils
import com.elnera.ukval.R
import com.elnera.ukval.databinding.FragmentBottomSheetUkValImageSelectRevampBinding
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.enums.UkValImageSource
import com.elnera.ukval.ui.fppm.photo.UkValFppmPhotoPreviewActivity
import com.elnera.ukval.ui.fppm.photo.UkValFppmPhotoResultActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbisoft.pickit.PickiT
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Bottom sheet offering a camera path (preview activity) or a gallery pick (result activity). When
 * either activity returns RESULT_OK, the screen gets the REQUEST_KEY result and the sheet closes.
 * Any other result leaves the sheet open.
 */
@Instrumented
class BottomSheetUkValImageSelectRevamp : BottomSheetDialogFragment(), PickItWrapper {

    /**
     * Set in onCreateView and cleared in onDestroy; the !! accesses in this class assume the view
     * currently exists.
     */
    private var binding: FragmentBottomSheetUkValImageSelectRevampBinding? = null
    /**
     * Created in onViewCreated with this sheet as its listener, so getPath outcomes come back
     * through PickiTonCompleteListener.
     */
    private var pathHelper: PickiT? = null
    /**
     * Uri of the last picked image, kept so that a resolved path outside app storage can be
     * replaced by a cache copy made from this Uri.
     */
    private var imageUri: Uri? = null

    /**
     * Read on first use; requireArguments throws if no bundle was set, so the sheet must be built
     * through newInstance or otherwise given arguments. A missing taskId reads as 0.
     */
    private val taskId: Int by lazy { requireArguments().getInt(ARG_TASK_ID, 0) }
    /**
     * A missing threshold reads as 50.
     */
    private val blurThreshold: Int by lazy { requireArguments().getInt(ARG_BLUR_THRESHOLD, 50) }
    /**
     * Holds the enum name written by newInstance and is passed on as a plain String.
     */
    private val fppmType: String by lazy { requireArguments().getString(ARG_FPPM_TYPE, "MITRA") }
    /**
     * getString without a default can return null, which becomes the empty string here.
     */
    private val documentId: String by lazy { requireArguments().getString(ARG_DOCUMENT_ID) ?: "" }

    /**
     * All three launchers are registered as property initializers because
     * registerForActivityResult must be called before the fragment is created. A cancelled pick
     * yields a null Uri and nothing happens.
     */
    private val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // The picked image is only kept once the path helper exists.
                pathHelper?.let { helper ->
                    imageUri = it
                    // The outcome arrives through PickiTonCompleteListener rather than as a return
                    // value; the SDK level is passed so PickiT can choose how to resolve the Uri.
                    helper.getPath(it, Build.VERSION.SDK_INT)
                }
            }
        }

    /**
     * Handles the gallery flow's result activity the same way previewLauncher handles the camera
     * flow; any result other than RESULT_OK leaves the sheet open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The bundle is empty, so a listener learns only that a photo step finished, not
                // which image or which path.
                setFragmentResult(REQUEST_KEY, bundleOf())
                dismiss()
            }
        }

    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setFragmentResult(REQUEST_KEY, bundleOf())
                dismiss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBottomSheetUkValImageSelectRevampBinding.inflate(
            inflater, container, false,
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because it needs both a context and requireActivity, which are available once
        // the view exists.
        pathHelper = PickiT(requireContext(), this, requireActivity())
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // textView1 opens the preview activity and textView2 opens the image picker.
        binding!!.textView1.setOnClickListener { openPreview() }
        binding!!.textView2.setOnClickListener { launchImagePicker() }
    }

    private fun openPreview() {
        // The preview activity gets the same four arguments the sheet received, with no image
        // path.
        val intent = Intent(requireContext(), UkValFppmPhotoPreviewActivity::class.java)
            .putExtra(ARG_TASK_ID, taskId)
            .putExtra(ARG_BLUR_THRESHOLD, blurThreshold)
            .putExtra(ARG_FPPM_TYPE, fppmType)
            .putExtra(ARG_DOCUMENT_ID, documentId)
        previewLauncher.launch(intent)
    }

    private fun launchImagePicker() {
        // ImageOnly limits the picker to images, so videos cannot be chosen.
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun PickiTonCompleteListener(
        path: String?,
        isDownloaded: Boolean,
        isCloud: Boolean,
        isSuccess: Boolean,
        errorMessage: String?,
    ) {
        // Example: if the resolved path is already internal it goes through unchanged; otherwise
        // the image is copied from imageUri into cache, or the raw path is used when no Uri was
        // saved.
        if (isSuccess) {
            // A null path is checked as the empty string.
            val safePath = if (UriUtils.isInternalPath(requireContext(), path ?: "")) {
                path
            } else {
                imageUri.let { if (it != null) UriUtils.copyUriToCache(requireContext(), it) else path }
            }

            // UkValImageSource.GALLERY tells the result activity that the image came from the
            // picker and not the camera flow.
            val intent = Intent(requireContext(), UkValFppmPhotoResultActivity::class.java)
                .putExtra(ARG_TASK_ID, taskId)
                .putExtra("imgPath", safePath)
                .putExtra("imgSource", UkValImageSource.GALLERY)
                .putExtra(ARG_BLUR_THRESHOLD, blurThreshold)
                .putExtra(ARG_FPPM_TYPE, fppmType)
                .putExtra(ARG_DOCUMENT_ID, documentId)
            resultLauncher.launch(intent)
        } else {
            // A failed resolution shows the error text, falling back to an empty message when none
            // is given.
            showToastFromFragment(errorMessage ?: "")
        }
    }

    companion object {
        /**
         * Public so the hosting screen can listen for a result under this key.
         */
        const val REQUEST_KEY = "uk_val_image_select"
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_BLUR_THRESHOLD = "blurThreshold"
        private const val ARG_FPPM_TYPE = "fppmType"
        private const val ARG_DOCUMENT_ID = "documentId"

        fun newInstance(
            taskId: Int,
            blurThreshold: Int,
            fppmType: FppmType,
            documentId: String,
        ): BottomSheetUkValImageSelectRevamp {
            val bundle = Bundle()
            bundle.putInt(ARG_TASK_ID, taskId)
            bundle.putInt(ARG_BLUR_THRESHOLD, blurThreshold)
            // Stored by enum name and read back as a String in fppmType.
            bundle.putString(ARG_FPPM_TYPE, fppmType.name)
            bundle.putString(ARG_DOCUMENT_ID, documentId)
            // A taken or picked photo is sent as the REQUEST_KEY result, which a sheet made again
            // after a rotation or a restore still sends.
            return BottomSheetUkValImageSelectRevamp().apply {
                arguments = bundle
            }
        }
    }
}
