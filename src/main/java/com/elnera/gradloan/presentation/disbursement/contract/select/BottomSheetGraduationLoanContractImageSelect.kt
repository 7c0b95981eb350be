/*
 * Shows a bottom sheet where the user either opens a preview of a loan contract photo or picks new
 * images from the system photo picker, and stores the sharp ones through the view model. A pick
 * goes from the launcher to PickiT, which resolves each Uri to a file path and calls back into the
 * complete listener. There the path is copied into the cache when it is not internal, checked for
 * blur, saved by insert or update, and reported through the constructor callbacks. The bundle
 * written by newInstance chooses single or multiple selection and insert or update, and
 * pendingPaths counts outstanding callbacks so the sheet closes after the last one.
 */
package com.elnera.gradloan.presentation.disbursement.contract.select

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.data.local.model.BlurDetectionData
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.UriUtils
import com.elnera.common.utils.isSharp
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.presentation.disbursement.photo.preview.GraduationLoanDisbursementPhotoPreviewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * onSuccess and onFailure are always invoked with null here, while onRejectedCount receives the
 * number of blurred images from the multiple-path callback.
 */
@Instrumented
class BottomSheetGraduationLoanContractImageSelect(
    private val onSuccess: ((message: String?) -> Unit)? = null,
    private val onFailure: ((message: String?) -> Unit)? = null,
    private val onRejectedCount: ((message: Int) -> Unit)? = null,
) : BottomSheetDialogFragment(), PickiTCallbacks {

    /**
     * Assigned in onViewCreated because it needs the context, the activity and this fragment as
     * callback target, so the picker result handler checks isInitialized first.
     */
    private lateinit var pathHelper: PickiT

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws if read outside
     * that window.
     */
    private var _binding: FragmentBottomSheetImageSelectBinding? = null
    private val binding: FragmentBottomSheetImageSelectBinding
        get() = _binding!!

    /**
     * Each argument is read lazily on first use, so none may be read before arguments are set.
     * When a key is absent, loanId and imageId default to 0 and blurThreshold to 50.
     */
    private val loanId: Int by lazy { requireArguments().getInt(LOAN_ID, 0) }
    private val imageId: Int by lazy { requireArguments().getInt(IMAGE_ID, 0) }
    private val blurThreshold: Int by lazy { requireArguments().getInt(BLUR_THRESHOLD, 50) }
    private val position: Int by lazy { requireArguments().getInt(POSITION, 0) }
    private val isMultipleEnabled: Boolean by lazy { requireArguments().getBoolean(IS_MULTIPLE_ENABLED, false) }
    private val isDocumentEdited: Boolean by lazy { requireArguments().getBoolean(IS_DOCUMENT_EDITED, false) }

    private val blurDetectionEngine: BlurDetectionEngine by inject()

    private val eventTracker: DisbursementEventTracker by inject()

    private val viewModel: BottomSheetGraduationLoanContractImageSelectViewModel by viewModel()

    /**
     * Filled in picker order, so the multiple-path callback can match paths[index] to the Uri at
     * the same index when it copies into the cache.
     */
    private val selectedUris = mutableListOf<Uri>()

    /**
     * Set only by a single pick; while it is non-null, a non-internal path is replaced by a cache
     * copy of this Uri.
     */
    private var imageUri: Uri? = null

    // Paths still to come back from PickiT; the sheet is dismissed once the last one arrives.
    private var pendingPaths = 0

    /**
     * The contract decides the result type: PickMultipleVisualMedia yields a List of Uris and
     * PickVisualMedia a single Uri, which the when below branches on. Registered once the
     * arguments that choose the contract are set (onViewCreated), not while the sheet is constructed.
     */
    private val photoPickerLauncher by lazy { registerForActivityResult(
        if (isMultipleEnabled) ActivityResultContracts.PickMultipleVisualMedia() else ActivityResultContracts.PickVisualMedia()
    ) { result ->
        if (!this::pathHelper.isInitialized) return@registerForActivityResult
        when (result) {
            is List<*> -> {
                // For three picked images pendingPaths becomes 3, and each completed path
                // decrements it until the third call dismisses the sheet.
                pendingPaths = result.size
                // An empty list means nothing was picked, so no PickiT callback will come and the
                // sheet closes here.
                if (result.isEmpty()) dismiss()
                result.forEach { uri ->
                    uri as Uri
                    selectedUris.add(uri)
                    // Each Uri gets its own getPath call, so the results arrive one at a time in
                    // PickiTonCompleteListener.
                    pathHelper.getPath(uri, Build.VERSION.SDK_INT)
                }
            }

            is Uri -> {
                // pendingPaths stays 0 here; the completion callback decrements it to -1, which
                // still meets the <= 0 check and dismisses.
                imageUri = result
                pathHelper.getPath(result, Build.VERSION.SDK_INT)
            }

            else -> dismiss()
        }
    } }

    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPreviewResult(result = result)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetImageSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and the old view hierarchy must not
        // be held.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the lazy property registers the picker here, once the arguments that choose the
        // contract can be read and before any click can call launch.
        photoPickerLauncher

        pathHelper = PickiT(requireContext(), this, requireActivity())

        binding.image.setOnClickListener { onCloseClicked(view = it) }

        binding.firstLayout.setOnClickListener { onPreviewClicked(view = it) }

        binding.secondLayout.setOnClickListener { onPickPhotoClicked(view = it) }

    }

    /**
     * RESULT_OK from the preview closes the sheet, with onSuccess fired only in edit mode; any
     * other result code leaves the sheet open.
     */
    private fun onPreviewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (isDocumentEdited) {
                onSuccess?.invoke(null)
            }
            dismiss()
        }
    }

    private fun launchPhotoPicker() {
        // Any exception from launch is caught and shown as a toast with its message instead of
        // propagating.
        try {
            if (isMultipleEnabled) {
                photoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                photoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        } catch (e: Exception) {
            showToastFromFragment("Photo picker error: ${e.message}")
        }
    }

    /**
     * Returns the engine's verdict for the file at path. Both callbacks only send tracking events
     * and feed nothing into the returned value.
     */
    private fun checkImageSharpness(path: String): Boolean = blurDetectionEngine.isSharp(
        path = path,
        onDetected = { bitmap, blurDetectionData ->
            reportBlurResult(
                bitmap = bitmap,
                data = blurDetectionData
            )
        },
        onFailure = { e ->
            reportBlurError(exception = e)
        }
    )

    /**
     * Sends one tracking event per detection, marked as passed when the image is not blurred, with
     * score and process as strings and ORIGIN_PAGE in the error field.
     */
    private fun reportBlurResult(bitmap: Bitmap, data: BlurDetectionData) {
        eventTracker.trackBlurDetection(
            isPass = !data.isBlur,
            imageType = CATEGORY,
            error = ORIGIN_PAGE,
            score = data.score.toString(),
            process = data.process.toString()
        )
    }

    /**
     * A detection error is tracked as a failure, with the exception message as error and "-" as
     * score.
     */
    private fun reportBlurError(exception: Exception) {
        eventTracker.trackBlurDetection(
            isPass = false,
            imageType = CATEGORY,
            error = exception.message.toString(),
            score = "-",
            process = ""
        )
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Forwards every argument except IS_MULTIPLE_ENABLED to the preview activity, whose result
     * returns through previewLauncher to onPreviewResult.
     */
    private fun onPreviewClicked(view: View) {
        val intent = Intent(requireContext(), GraduationLoanDisbursementPhotoPreviewActivity::class.java).apply {
            putExtra(LOAN_ID, loanId)
            putExtra(IMAGE_ID, imageId)
            putExtra(POSITION, position)
            putExtra(IS_DOCUMENT_EDITED, isDocumentEdited)
            putExtra(BLUR_THRESHOLD, blurThreshold)
        }
        previewLauncher.launch(intent)
    }

    private fun onPickPhotoClicked(view: View) {
        launchPhotoPicker()
    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    /**
     * Runs once per resolved path. On success the image is stored only if it passes the sharpness
     * check, and every branch counts down pendingPaths at the end.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if (wasSuccessful) {
            val uri = imageUri
            // A path outside internal storage is copied into the cache from imageUri; in multiple
            // mode imageUri stays null, so the resolved path is used as is.
            val pathTemp = if (!UriUtils.isInternalPath(requireContext(), path.orEmpty()) && uri != null) {
                UriUtils.copyUriToCache(requireContext(), uri = uri)
            } else {
                path
            }
            val isSharped = checkImageSharpness(pathTemp.orEmpty())
            if (isSharped) {
                // Edit mode replaces the image stored under imageId, while otherwise a new
                // contract row is inserted for loanId.
                if (isDocumentEdited) {
                    viewModel.updateContract(imageId, pathTemp.orEmpty())
                } else {
                    viewModel.insertContract(
                        GraduationLoanDisbursementContract(
                            loanId = loanId,
                            path = pathTemp
                        )
                    )
                }
                this.onSuccess?.invoke(null)
            } else {
                this.onFailure?.invoke(null)
            }
        } else {
            showToastFromFragment(reason.orEmpty())
        }
        // The decrement happens before the comparison, so with pendingPaths at 1 it becomes 0 and
        // the sheet dismisses.
        if (--pendingPaths <= 0) dismiss()
    }

    /**
     * Handles a batch of paths: sharp ones are inserted together, and blurred ones are only
     * counted and reported through onRejectedCount. Unlike the single-path callback, it does not
     * dismiss the sheet.
     */
    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if (wasSuccessful) {
            val listContract = mutableListOf<GraduationLoanDisbursementContract>()
            val rejectedContract = mutableListOf<GraduationLoanDisbursementContract>()
            // A null paths list leads to inserting an empty list and reporting no rejections.
            paths?.forEachIndexed { index, path ->
                val pathTemp = if (!UriUtils.isInternalPath(requireContext(), path)) {
                    try {
                        // Depends on paths and selectedUris sharing order and length; if the copy
                        // throws, the resolved path is kept.
                        UriUtils.copyUriToCache(requireContext(), uri = selectedUris[index])
                    } catch (e: Exception) {
                        Timber.d(e)
                        path
                    }
                } else {
                    path
                }
                val contract = GraduationLoanDisbursementContract(
                    loanId = loanId,
                    path = pathTemp
                )
                val isSharp = checkImageSharpness(pathTemp.orEmpty())
                if (isSharp) listContract.add(contract) else rejectedContract.add(contract)
            }
            // For five paths with two blurred, onRejectedCount receives 2 and three contracts are
            // inserted.
            if (rejectedContract.isNotEmpty()) {
                this.onRejectedCount?.invoke(rejectedContract.size)
            }
            viewModel.insertListContract(listContract)
        } else {
            showToastFromFragment(reason.orEmpty())
        }
    }

    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    companion object {
        private const val LOAN_ID = "loanId"
        private const val IMAGE_ID = "imageId"
        private const val POSITION = "position"
        private const val BLUR_THRESHOLD = "blurThreshold"
        private const val IS_DOCUMENT_EDITED = "isDocumentEdited"
        private const val IS_MULTIPLE_ENABLED = "isMultipleEnabled"

        /**
         * Sent as imageType in every blur tracking event from this sheet.
         */
        private const val CATEGORY = "capture form akad"
        private const val ORIGIN_PAGE = "-"

        /**
         * Every setting besides the callbacks is read from the bundle this attaches, so a bare
         * constructor call leaves all of them at their defaults.
         */
        fun newInstance(
            loanId: Int,
            imageId: Int,
            blurThreshold: Int,
            position: Int,
            isMultipleSelect: Boolean,
            isDocumentEdited: Boolean,
            onSuccess: ((message: String?) -> Unit)? = null,
            onFailure: ((message: String?) -> Unit)? = null,
            onRejectedCount: ((message: Int) -> Unit)? = null,
        ) =
            BottomSheetGraduationLoanContractImageSelect(
                onSuccess = onSuccess,
                onFailure = onFailure,
                onRejectedCount = onRejectedCount
            ).also {
                // These keys must match the ones read by the lazy properties and forwarded in
                // onPreviewClicked.
                it.arguments = Bundle().apply {
                    putInt(LOAN_ID, loanId)
                    putInt(IMAGE_ID, imageId)
                    putInt(BLUR_THRESHOLD, blurThreshold)
                    putInt(POSITION, position)
                    putBoolean(IS_MULTIPLE_ENABLED, isMultipleSelect)
                    putBoolean(IS_DOCUMENT_EDITED, isDocumentEdited)
                }
            }
    }
}
