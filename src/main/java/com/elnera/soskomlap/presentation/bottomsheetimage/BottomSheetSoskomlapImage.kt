/*
 * Lets the user pick a single image from the camera or the gallery and hands the resulting file
 * path to SheetSoskomlapImageViewModel. Taps are sent to the ViewModel as ViewEvents, and the
 * ViewModel replies with one-shot ViewEffects that start the camera, start the photo picker or
 * dismiss the sheet. Camera results come back through CameraContract or
 * SoskomlapPhotoPreviewActivity, depending on a config flag. A gallery Uri goes through PickiT to
 * get a file path, which is then forwarded as OnGalleryResult.
 */
package com.elnera.soskomlap.presentation.bottomsheetimage

import android.app.Activity
import android.content.Intent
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
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.CameraContractResult
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.UriUtils
import com.elnera.soskomlap.R
import com.elnera.soskomlap.presentation.photo.SoskomlapPhotoPreviewActivity
import com.elnera.superapppublic.config.ConfigManager
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * BottomSheet for selecting an image from camera or gallery.
 *
 * Follows MVVM pattern:
 * - View events are sent to ViewModel
 * - View effects are observed and executed
 *
 * Routing:
 * - If configManager.isNotificationEnabled -> Use CameraContract directly
 * - Else -> Use SoskomlapPhotoPreviewActivity (Legacy)
 */
@Instrumented
class BottomSheetSoskomlapImage :
    BaseBottomSheetDialog<FragmentBottomSheetImageSelectBinding>(),
    PickiTCallbacks {

    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    private val configManager: ConfigManager by inject()

    private val dateHelper: DateHelperWrapper by inject()

    companion object {
        // The two argument keys must match the ones read back in readTaskId and readDocumentId.
        fun newInstance(taskId: Int, documentId: String?) = BottomSheetSoskomlapImage().apply {
            arguments = Bundle().apply {
                putInt("taskId", taskId)
                putString("documentId", documentId)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetImageSelectBinding {
        return FragmentBottomSheetImageSelectBinding.inflate(inflater, container, false)
    }

    private val viewModel: SheetSoskomlapImageViewModel by viewModel()

    /**
     * This stays null if setupView runs while no activity is attached, and then onImagePicked
     * silently drops every gallery pick.
     */
    private var pathHelper: PickiT? = null
    /**
     * The picked Uri is kept so that PickiTonCompleteListener can copy it into the cache when the
     * resolved path is not usable.
     */
    private var imageUri: Uri? = null

    /**
     * Both values are read lazily, so arguments are only touched after the fragment exists;
     * requireArguments throws if the sheet was not built through newInstance.
     */
    private val taskId: Int by lazy { readTaskId() }
    private val documentId: String? by lazy { readDocumentId() }

    /**
     * All three launchers are registered as property initialisers because the Activity Result API
     * requires registration before the fragment reaches the STARTED state.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            onImagePicked(uri)
        }

    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPreviewResult(result)
        }

    /**
     * Result launcher for CameraContract.
     * On success: Bubbles up the result to the parent fragment via ViewModel.
     */
    private val cameraLauncher: ActivityResultLauncher<DataCamera> =
        registerForActivityResult(CameraContract()) { result ->
            handleCameraV2Result(result)
        }

    /**
     * PickiT receives this fragment as its callback target, so its results arrive in the PickiTon*
     * overrides below.
     */
    override fun setupView() {
        pathHelper = activity?.let { activity ->
            PickiT(activity, this, activity)
        }

        setupClickListeners()
        observeViewEffects()
    }

    private fun setupClickListeners() {
        binding.image.setOnClickListener(::onDismissClick)
        binding.firstLayout.setOnClickListener(::onCameraClick)
        binding.secondLayout.setOnClickListener(::onGalleryClick)
    }

    private fun readDocumentId(): String? {
        return requireArguments().getString("documentId")
    }

    private fun readTaskId(): Int {
        // A missing taskId reads as 0.
        return requireArguments().getInt("taskId", 0)
    }

    private fun observeViewEffects() {
        // Observing with the fragment as lifecycle owner means effects are delivered only while
        // the sheet is at least started.
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    private fun handleViewEffect(event: SingleEvent<SheetSoskomlapImageViewModel.ViewEffect>) {
        // getContentIfNotHandled gives each effect to one consumer only; repeat deliveries, such
        // as after re-observing, yield null and fall into the no-op branch.
        when (val effect = event.getContentIfNotHandled()) {
            // --- Camera Route ---
            is SheetSoskomlapImageViewModel.ViewEffect.NavigateToCamera -> {
                launchCapture()
            }

            is SheetSoskomlapImageViewModel.ViewEffect.NavigateToGallery -> {
                launchGallery()
            }

            // --- Commons ---
            is SheetSoskomlapImageViewModel.ViewEffect.FinishScreen -> {
                finishScreen()
            }

            null -> Unit
        }
    }

    private fun launchCapture() {
        // With the flag set, the in-app CameraContract is used; otherwise the preview activity is
        // started, and only if a context is still attached.
        if (configManager.isNotificationEnabled) {
            // The file name combines a fixed prefix with dateHelper.getEndOfDayMillis().
            val dataCamera = DataCamera(
                filename = "komitelapang_${dateHelper.getEndOfDayMillis()}",
                photoTitle = getString(R.string.camera_title)
            )
            cameraLauncher.launch(dataCamera)
        } else {
            // Legacy
            context?.let { ctx ->
                val intent = Intent(ctx, SoskomlapPhotoPreviewActivity::class.java).apply {
                    // The preview activity gets the same taskId and documentId that this sheet
                    // received.
                    putExtra("taskId", taskId)
                    putExtra("documentId", documentId)
                }
                previewLauncher.launch(intent)
            }
        }
    }

    private fun launchGallery() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun finishScreen() {
        dismiss()
    }

    private fun onPreviewResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancel, leaves the sheet open and sends
        // nothing to the ViewModel.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(SheetSoskomlapImageViewModel.ViewEvent.OnCameraResult)
            dismiss()
        }
    }

    /**
     * Handles CameraContract result.
     * On success, delegates processing to ViewModel.
     */
    private fun handleCameraV2Result(result: CameraContractResult?) {
        // A null result or an empty imagePath is ignored, so the sheet stays open.
        val imagePath = result?.imagePath
        if (imagePath.isNotNullOrEmpty()) {

            // imagePath is known to be non-null here because of the isNotNullOrEmpty check above.
            viewModel.onEvent(
                SheetSoskomlapImageViewModel.ViewEvent.onCameraV2Result(
                    taskId = taskId,
                    path = imagePath!!,
                    documentId = documentId,
                )

            )
            dismiss()
        }
    }

    private fun onImagePicked(uri: Uri?) {
        // A null Uri, which the picker returns when the user backs out, does nothing; imageUri is
        // set before getPath because the completion callback reads it.
        uri?.let {
            pathHelper?.let { helper ->
                imageUri = uri
                helper.getPath(uri, Build.VERSION.SDK_INT)
            }
        }
    }

    private fun onDismissClick(view: View) {
        finishScreen()
    }

    private fun onCameraClick(view: View) {
        viewModel.onEvent(SheetSoskomlapImageViewModel.ViewEvent.OnCameraClicked)
    }

    private fun onGalleryClick(view: View) {
        viewModel.onEvent(SheetSoskomlapImageViewModel.ViewEvent.OnGalleryClicked)
    }

    /**
     * PickiTCallbacks requires these overrides; progress and start notifications are not used.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        // no-op
    }

    override fun PickiTonUriReturned() {
        // no-op
    }

    override fun PickiTonStartListener() {
        // no-op
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnsynchronizedFile: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        // On success, the resolved path is used as is when UriUtils treats it as internal.
        // Otherwise it is replaced by a cache copy of imageUri, and if imageUri is null the
        // original path is kept.
        if (wasSuccessful) {
            var realPath = path.orEmpty()

            // Paths outside the app's reach are copied into the cache first
            if (!UriUtils.isInternalPath(requireContext(), realPath)) {
                // If copyUriToCache returns null, realPath becomes empty and the event below is
                // skipped.
                imageUri?.let { uri ->
                    realPath = UriUtils.copyUriToCache(requireContext(), uri).orEmpty()
                }
            }

            // The result is only forwarded while the sheet is still attached to a context and a
            // usable path was obtained.
            if (context != null && realPath.isNotEmpty()) {
                // Unlike the camera routes, this branch does not call dismiss itself.
                viewModel.onEvent(
                    SheetSoskomlapImageViewModel.ViewEvent.OnGalleryResult(
                        taskId = taskId,
                        path = realPath,
                        documentId = documentId,
                    )
                )
            }
        } else {
            // A null reason shows an empty toast.
            showToastFromFragment(reason.orEmpty())
        }
    }

    /**
     * The picker is launched for a single image, so the multiple-selection callback has nothing to
     * handle.
     */
    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        // no-op
    }
}
