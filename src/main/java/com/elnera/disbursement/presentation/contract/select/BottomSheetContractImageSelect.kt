/*
 * Shows a bottom sheet where the user can open a preview screen for a contract photo or pick one
 * or more images from the system photo picker, and then saves the picked images as contract
 * records. The picker returns content Uris, and PickiT turns them into file paths. Its completion
 * callbacks copy any path outside app storage into the cache, score each file for sharpness
 * through the blur engine, and pass sharp results to the view model. Which view model call runs
 * depends on the reward feature flag and on whether an existing document is being edited. Settings
 * travel in the fragment arguments written by newInstance, while the three result callbacks are
 * constructor fields.
 */
package com.elnera.disbursement.presentation.contract.select

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.model.BlurDetectionData
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.UriUtils
import com.elnera.common.utils.isSharp
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.presentation.photo.loa.preview.DisbursementPhotoPreviewActivity
import com.elnera.disbursementpublic.helper.DisbursementEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * onSuccessCallback fires after a sharp single image is saved or after an accepted preview of an
 * edited document. onBlurCallback fires when the single image fails the sharpness check.
 * onBlurCountCallback receives the number of rejected images from a multiple pick. In the code
 * shown, both String callbacks are always invoked with null.
 */
@Instrumented
class BottomSheetContractImageSelect(
    private val onSuccessCallback: ((String?) -> Unit)? = null,
    private val onBlurCallback: ((String?) -> Unit)? = null,
    private val onBlurCountCallback: ((Int) -> Unit)? = null,
) : BaseBottomSheetDialog<FragmentBottomSheetImageSelectBinding>(), PickiTCallbacks {

    /**
     * Arguments are read lazily, so requireArguments runs only after newInstance has attached the
     * bundle. The defaults (empty string, 0, 50, false) apply only when a key is missing.
     */
    private val documentId by lazy {
        requireArguments().getString(ARG_DOCUMENT_ID, "")
    }

    private val loanId by lazy {
        requireArguments().getInt(ARG_LOAN_ID, 0)
    }

    private val imageId by lazy {
        requireArguments().getInt(ARG_IMAGE_ID, 0)
    }

    /**
     * Falls back to 50 when absent and is forwarded to the preview screen as an extra.
     */
    private val blurThreshold by lazy {
        requireArguments().getInt(ARG_BLUR_THRESHOLD, 50)
    }

    /**
     * Passed to the preview screen unchanged. When an edited document is updated under the reward
     * flag it is shifted down by one, so position 1 becomes index 0.
     */
    private val position by lazy {
        requireArguments().getInt(ARG_POSITION, 0)
    }

    /**
     * Stored under a literal key that newInstance writes with the same string. It decides which
     * picker contract pickMediaLauncher registers.
     */
    private val isMultipleEnabled by lazy {
        requireArguments().getBoolean("isMultipleEnabled", false)
    }

    /**
     * When true, a sharp pick updates an existing contract instead of inserting one, and an OK
     * preview result also reports success.
     */
    private val isDocumentEdited by lazy {
        requireArguments().getBoolean("isDocumentEdited", false)
    }

    /**
     * Created in setupView. The picker result handler checks isInitialized, so any result
     * delivered before this is dropped.
     */
    private lateinit var pathHelper: PickiT
    /**
     * Collects Uris from multiple picks so the multiple-completion callback can copy the file at
     * the matching index. Entries are only ever appended.
     */
    private val imageUris: MutableList<Uri> = mutableListOf()
    private val viewModel: BottomSheetContractImageSelectViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    private val eventTracker: DisbursementEventTracker by inject()
    private val blurDetectionEngine: BlurDetectionEngine by inject()
    /**
     * The last single-pick Uri, copied into the cache when its resolved path lies outside app
     * storage.
     */
    private var selectedUri: Uri? = null

    override fun setupView() = with(binding) {
        // Reading the lazy property forces registration here. registerForActivityResult must be
        // called before the fragment reaches STARTED, otherwise it throws.
        pickMediaLauncher
        // PickiT reports back through this fragment's PickiTonCompleteListener and
        // PickiTonMultipleCompleteListener.
        pathHelper = PickiT(requireContext(), this@BottomSheetContractImageSelect, requireActivity())
        image.setOnClickListener(::onCloseClick)
        firstLayout.setOnClickListener(::onPreviewClick)
        secondLayout.setOnClickListener(::onPickClick)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentBottomSheetImageSelectBinding.inflate(inflater, container, false)

    /**
     * Registered by a property initializer during construction, which meets the rule that
     * registration happens before the fragment starts.
     */
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPreviewResult(it)
        }

    private fun onPreviewResult(result: ActivityResult) {
        // Only RESULT_OK closes the sheet; any other result leaves it showing.
        if (result.resultCode == Activity.RESULT_OK) {
            // Success is reported only for an edited document; for a new one the sheet simply
            // closes.
            if (isDocumentEdited) {
                onSuccessCallback?.invoke(null)
            }
            dismiss()
        }
    }

    // Single pick yields a Uri, multiple pick yields a list of Uris. Registered once the arguments
    // that choose the contract are set (setupView), not while the sheet is constructed.
    private val pickMediaLauncher by lazy { registerForActivityResult(
        if (isMultipleEnabled) ActivityResultContracts.PickMultipleVisualMedia() else ActivityResultContracts.PickVisualMedia()
    ) {
        if (::pathHelper.isInitialized) {
            // A cancelled single pick delivers null, which matches neither branch and is ignored.
            when (it) {
                is Uri -> {
                    selectedUri = it
                    pathHelper.getPath(it, Build.VERSION.SDK_INT)
                }

                is List<*> -> {
                    val uris = it.map { uri -> uri as Uri }
                    if (uris.isNotEmpty()) {
                        imageUris.addAll(uris)
                        // PickiT's multiple-path call takes ClipData, so the Uris are packed in
                        // order: the first creates the clip and the rest are added as items. The
                        // completion callback later pairs returned paths with imageUris by index.
                        val clipData = ClipData.newRawUri(null, uris.first())
                        uris.drop(1).forEach { uri -> clipData.addItem(ClipData.Item(uri)) }
                        pathHelper.getMultiplePaths(clipData)
                    }
                }
            }
        }
    } }

    private fun onPreviewClick(view: View) {
        // Sends the capture tracking event, then opens the preview screen; its result returns
        // through previewLauncher to onPreviewResult.
        eventTracker.trackCaptureAkad()
        val intent = Intent(requireContext(), DisbursementPhotoPreviewActivity::class.java).apply {
            putExtra("documentId", documentId)
            putExtra("loanId", loanId)
            putExtra("imageId", imageId)
            putExtra("position", position)
            putExtra("isDocumentEdited", isDocumentEdited)
            putExtra("blurThreshold", blurThreshold)
        }
        previewLauncher.launch(intent)
    }

    private fun onPickClick(view: View) {
        eventTracker.trackUploadAkad()
        launchPhotoPicker()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * PickiT's start, progress and Uri-returned notifications do nothing here; only the two
     * completion callbacks act.
     */
    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        // Any exception from copying, blur checking or saving is logged and shown as a toast, but
        // only while the fragment is attached. In that case dismiss is never reached and the sheet
        // stays open.
        try {
            var finalPath = path

            if (wasSuccessful) {
                // A path outside app-internal storage is replaced by a cache copy of selectedUri.
                // If selectedUri is null, the original path is kept.
                if (!UriUtils.isInternalPath(requireContext(), finalPath.orEmpty())) {
                    selectedUri?.let {
                        finalPath = UriUtils.copyUriToCache(requireContext(), it)
                    }
                }

                val isClear = checkBlur(finalPath.orEmpty())

                // A blurry image saves nothing: the blur callback fires and the sheet still closes
                // at the end.
                if (!isClear) {
                    onBlurCallback?.invoke(null)
                } else {

                    // There are four save routes. Edited with the reward flag sends
                    // OnUpdateContract by documentId and zero-based index. Edited without the flag
                    // updates by imageId. New with the flag sends SaveContract. New without the
                    // flag inserts a DisbursementContract tied to loanId.
                    if (isDocumentEdited) {
                        if (configManager.isRewardFeatureEnabled) {
                            viewModel.handleViewEvent(
                                BottomSheetContractImageSelectViewModel.ViewEvent.OnUpdateContract(
                                    documentId,
                                    finalPath.orEmpty(),
                                    position - 1
                                )
                            )
                        } else {
                            viewModel.updateContract(imageId, finalPath.orEmpty())
                        }
                    } else {
                        if (configManager.isRewardFeatureEnabled) {
                            viewModel.handleViewEvent(
                                BottomSheetContractImageSelectViewModel.ViewEvent.SaveContract(
                                    documentId,
                                    finalPath.orEmpty()
                                )
                            )
                        } else {
                            DisbursementContract(
                                loanId = loanId,
                                path = finalPath
                            ).let {
                                viewModel.insertContract(it)
                            }
                        }
                    }

                    onSuccessCallback?.invoke(null)
                }
            } else {
                // When PickiT fails, its Reason is shown as a toast and the sheet still closes.
                showToastFromFragment(Reason.orEmpty())
            }

            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e, "Got error at PickiTonCompleteListener")
            if (isAdded) showToastFromFragment(e.message.orEmpty())
        }
    }

    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        try {
            if (wasSuccessful) {
                val contracts = mutableListOf<DisbursementContract>()
                val rejectContracts = mutableListOf<DisbursementContract>()
                // Paths are handled in order. A failed cache copy is only logged, so the original
                // path is kept and still goes through the blur check.
                paths?.forEachIndexed { index, item ->
                    var finalPath: String? = item
                    if (!UriUtils.isInternalPath(requireContext(), finalPath.orEmpty())) {
                        try {
                            finalPath =
                                UriUtils.copyUriToCache(requireContext(), imageUris[index])
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }

                    val contract = DisbursementContract(
                        loanId = loanId, path = finalPath
                    )
                    // Sharp images go into contracts and blurry ones into rejectContracts.
                    // Rejected images are counted but never saved. For example, three picks with
                    // one blurry image give onBlurCountCallback(1) and two saved records.
                    if (checkBlur(finalPath.orEmpty())) {
                        contracts.add(contract)
                    } else {
                        rejectContracts.add(contract)
                    }
                }

                // The count callback fires only when at least one image was rejected.
                if (rejectContracts.isNotEmpty()) {
                    onBlurCountCallback?.invoke(rejectContracts.size)
                }
                // With the reward flag, only the paths are sent along with documentId; otherwise
                // the full records, each carrying loanId, are inserted. Both branches run even
                // when contracts is empty.
                if (configManager.isRewardFeatureEnabled) {
                    val contractPaths = contracts.map {
                        it.path.orEmpty()
                    }
                    viewModel.handleViewEvent(
                        BottomSheetContractImageSelectViewModel.ViewEvent.SaveContracts(
                            documentId,
                            contractPaths
                        )
                    )
                } else {
                    viewModel.insertListContract(contracts)
                }
            } else {
                showToastFromFragment(Reason.orEmpty())
            }
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e, "Got error at PickiTonMultipleCompleteListener")
            if (isAdded) showToastFromFragment(e.message.orEmpty())
        }
    }

    override fun PickiTonUriReturned() {

    }

    /**
     * Both picker contracts accept a PickVisualMediaRequest, and ImageOnly limits the picker to
     * images. A launch exception becomes a toast instead of propagating.
     */
    private fun launchPhotoPicker() {
        try {
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
            showToastFromFragment("Photo picker error: ${e.message}")
        }
    }

    /**
     * isSharp returns the verdict and reports its details through the two logging functions below,
     * which send tracking events tagged with the same image type.
     */
    private fun checkBlur(path: String): Boolean {
        return blurDetectionEngine.isSharp(path, ::logBlurResult, ::logBlurError)
    }

    /**
     * isPass is the inverse of the engine's isBlur flag, and error is a fixed dash because the
     * check completed.
     */
    private fun logBlurResult(bitmap: Bitmap, data: BlurDetectionData) {
        eventTracker.trackBlurDetection(
            isPass = !data.isBlur,
            imageType = "capture form akad",
            score = data.score.toString(),
            error = "-",
            process = data.process.toString()
        )
    }

    /**
     * An engine error is tracked as a failed check with no score. The Boolean that checkBlur
     * returns still comes from isSharp, not from this function.
     */
    private fun logBlurError(cause: Exception) {
        eventTracker.trackBlurDetection(
            isPass = false,
            imageType = "capture form akad",
            score = "-",
            error = cause.message.toString(),
            process = ""
        )
    }

    companion object {
        /**
         * Passes the callbacks to the constructor and puts everything else in the arguments
         * bundle, under the same keys the lazy properties above read.
         */
        fun newInstance(
            documentId: String,
            loanId: Int,
            imageId: Int,
            blurThreshold: Int,
            position: Int,
            isMultipleEnabled: Boolean,
            isDocumentEdited: Boolean,
            onSuccessCallback: ((String?) -> Unit)?,
            onBlurCallback: ((String?) -> Unit)?,
            onBlurCountCallback: ((Int) -> Unit)?
        ) = BottomSheetContractImageSelect(onSuccessCallback, onBlurCallback, onBlurCountCallback)
            .apply {
                val args = Bundle()
                args.putString(ARG_DOCUMENT_ID, documentId)
                args.putInt(ARG_LOAN_ID, loanId)
                args.putInt(ARG_IMAGE_ID, imageId)
                args.putInt(ARG_BLUR_THRESHOLD, blurThreshold)
                args.putInt(ARG_POSITION, position)
                args.putBoolean("isMultipleEnabled", isMultipleEnabled)
                args.putBoolean("isDocumentEdited", isDocumentEdited)
                arguments = args
            }

        private const val ARG_DOCUMENT_ID = "documentId"
        private const val ARG_LOAN_ID = "loanId"
        private const val ARG_IMAGE_ID = "imageId"
        private const val ARG_BLUR_THRESHOLD = "blurThreshold"
        private const val ARG_POSITION = "position"
    }
}
