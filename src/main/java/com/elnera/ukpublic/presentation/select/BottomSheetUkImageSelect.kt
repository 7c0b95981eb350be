/*
 * Shows a bottom sheet where the user takes a photo or picks one from the gallery, then passes the
 * resulting file path to the onImageSelected callback. Tapping the camera option checks the CAMERA
 * permission first. When configManager.isFaqEnabled is false, the system TakePicture contract
 * writes to a FileProvider uri in the cache directory, the bitmap is decoded here, and it is sent
 * to the view model, whose FinishScreen effect returns the path. Otherwise CameraContract returns
 * a path directly. Gallery picks go through PickiT, which reports back asynchronously through
 * PickiTonCompleteListener; that listener depends on appContext and selectedUri having been set by
 * the gallery result first.
 */
package com.elnera.ukpublic.presentation.select

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.showToast
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.PickItWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.UriUtils
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukpublic.helper.UkEventTracker
import com.hbisoft.pickit.PickiT
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.io.File

/**
 * Implements PickItWrapper so that it can pass itself to PickiT as the listener for its
 * path-resolution callbacks.
 */
@Instrumented
class BottomSheetUkImageSelect(
    private val onImageSelected: ((String?) -> Unit)? = null,
) : BaseBottomSheetDialog<FragmentBottomSheetImageSelectBinding>(), PickItWrapper {

    /**
     * Created in setupView; the gallery and TakePicture handlers do nothing with a result while it
     * is null.
     */
    private var pathHelper: PickiT? = null
    /**
     * Set by launchCamera just before TakePicture starts, and read back when its result arrives.
     */
    private var cameraImageUri: Uri? = null
    private var selectedUri: Uri? = null
    /**
     * Captured from the gallery result so that PickiTonCompleteListener has a context even after
     * the sheet has been dismissed.
     */
    private var appContext: Context? = null

    private val viewModel: BottomSheetUkImageSelectViewModel by viewModel()
    private val eventTracker: UkEventTracker by inject()
    private val dateHelper: DateHelperWrapper by inject()
    private val configManager: ConfigManager by inject()

    /**
     * Read through requireArguments, so it throws unless arguments were set, as newInstance does.
     */
    private val fieldKey: String by lazy { requireArguments().getString("fieldKey").orEmpty() }

    /**
     * A denied permission closes the sheet instead of asking again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) launchCamera() else dismiss()
        }

    /**
     * A null uri (the picker was cancelled) or a missing pathHelper leaves the sheet open and
     * unchanged.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null && pathHelper != null) {
                selectedUri = uri
                // requireContext would throw once the fragment is detached, and dismiss follows
                // right away, so the application context is kept for the later callback.
                appContext = requireContext().applicationContext
                // getPath reports back asynchronously through PickiTonCompleteListener, which reads
                // selectedUri, so selectedUri has to be set before this call.
                pathHelper?.getPath(uri, Build.VERSION.SDK_INT)
                dismiss()
            }
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess && pathHelper != null) {
                // Catching Throwable also covers decode failures and a null bitmap. When the error or
                // its cause is OutOfMemoryError, a fixed message replaces ex.message in the toast.
                try {
                    // When the context or cameraImageUri is null, nothing is decoded and the sheet
                    // stays open.
                    context?.let { ctx ->
                        cameraImageUri?.let { uri ->
                            val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ImageDecoder.decodeBitmap(ImageDecoder.createSource(ctx.contentResolver, uri))
                            } else {
                                MediaStore.Images.Media.getBitmap(ctx.contentResolver, uri)
                            }
                            eventTracker.trackTakePhoto(fieldKey)
                            // The result does not come back here; it arrives as a ViewEffect that
                            // setupView observes and handles in handleViewEffect.
                            viewModel.onEvent(
                                BottomSheetUkImageSelectViewModel.ViewEvent.OnSaveButtonClicked(
                                    ctx,
                                    fieldKey,
                                    bitmap!!
                                )
                            )
                        }
                    }
                } catch (ex: Throwable) {
                    Timber.d(ex)
                    showToastFromFragment(
                        ex.message.orEmpty().takeIf { ex !is OutOfMemoryError && ex.cause !is OutOfMemoryError }
                            ?: "Performa device menurun, harap tutup aplikasi lainnya"
                    )
                }
            } else if (pathHelper == null) {
                // If pathHelper is null, this branch only creates it, so that capture is not
                // processed. A failed capture while pathHelper exists does nothing at all.
                pathHelper = PickiT(requireContext(), this, requireActivity())
            }
        }

    private val cameraLauncher =
        registerForActivityResult(CameraContract()) { result ->
            val imagePath = result?.imagePath
            // A missing result or a null imagePath both lead to the retry toast.
            if (imagePath != null) {
                val bitmap = BitmapFactory.decodeFile(imagePath)
                eventTracker.trackTakePhoto(fieldKey)
                bitmap.recycle()
                // Unlike TakePicture, this path goes straight to the callback without passing
                // through the view model.
                onImageSelected?.invoke(imagePath)
            } else {
                showToastFromFragment("Terjadi kesalahan, silakan ulangi pengambilan gambar")
            }
            // The sheet closes on success and on failure alike.
            dismiss()
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentBottomSheetImageSelectBinding.inflate(inflater, container, false)

    /**
     * Creating pathHelper here, before any option can be tapped, prepares it for the result
     * handlers above. The effect observer is tied to this fragment's lifecycle.
     */
    override fun setupView() {
        pathHelper = PickiT(requireContext(), this, requireActivity())
        viewModel.viewEffect.observe(this) { uiState ->
            handleViewEffect(uiState)
        }

        binding.image.setOnClickListener(::onCancelClicked)
        binding.firstLayout.setOnClickListener(::onCameraClicked)
        binding.secondLayout.setOnClickListener(::onGalleryClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()

    }

    private fun onCameraClicked(view: View) {
        checkCameraPermission()
    }

    private fun onGalleryClicked(view: View) {
        launchGallery()

    }

    private fun checkCameraPermission() {
        // With no activity, permissionCheck is null, which never equals PERMISSION_GRANTED, so the
        // permission request is launched.
        val permissionCheck = activity?.let {
            PermissionChecker.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }

        if (permissionCheck != PermissionChecker.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            launchCamera()
        }
    }

    private fun launchCamera() {
        // This flag decides which camera flow runs: TakePicture with a local file, or
        // CameraContract.
        if (!configManager.isFaqEnabled) {
            val photoFile = createImageFile()
            context?.let {
                // The authority is the package name plus ".provider", and it must match the
                // FileProvider declared for the app.
                val uri = FileProvider.getUriForFile(
                    it,
                    "${it.packageName}.provider",
                    photoFile
                )
                cameraImageUri = uri
                takePictureLauncher.launch(uri)
            }
        } else {
            // The first DataCamera value is dateHelper's end-of-day millis as text; the second is
            // left null.
            val dataCamera = DataCamera(dateHelper.getEndOfDayMillis().toString(), null)
            cameraLauncher.launch(dataCamera)
        }
    }

    private fun launchGallery() {
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun handleViewEffect(event: SingleEvent<BottomSheetUkImageSelectViewModel.ViewEffect>) {
        // Each event is consumed once, so a repeated delivery yields null and falls to the empty
        // branch.
        val viewEffect = event.getContentIfNotHandled()
        when (viewEffect) {
            is BottomSheetUkImageSelectViewModel.ViewEffect.ShowErrorMessage -> {
                showErrorMessage(viewEffect.message)
            }

            is BottomSheetUkImageSelectViewModel.ViewEffect.FinishScreen -> {
                finishWithResult(viewEffect.path)
            }

            null -> {}
        }
    }

    private fun finishWithResult(path: String) {
        // Dismissing before the callback runs means the sheet is already closing when the caller
        // receives the path.
        this.dismiss()
        onImageSelected?.invoke(path)
    }


    private fun showErrorMessage(message: String) {
        showToastFromFragment(message)
    }

    /**
     * Start and progress events are ignored; only completion matters here.
     */
    override fun PickiTonProgressUpdate(progress: Int) = Unit
    override fun PickiTonStartListener() = Unit
    fun onPickCleared() {}

    override fun PickiTonCompleteListener(
        path: String?,
        isFile: Boolean,
        isUrl: Boolean,
        isSuccess: Boolean,
        errorMessage: String?
    ) {
        // No gallery result has set appContext yet, so there is nothing to resolve.
        val context = appContext ?: return
        if (isSuccess) {
            val finalPath =
                if (UriUtils.isInternalPath(context, path.orEmpty())) {
                    path
                } else {
                    // Fall back to the original path when no picked uri is available
                    selectedUri.let { uri ->
                        if (uri != null) UriUtils.copyUriToCache(context, uri) else path
                    }
                }
            onImageSelected?.invoke(finalPath)
        } else {
            // On failure the callback is never invoked, so the caller receives no path at all.
            context.showToast(errorMessage.orEmpty())
        }
    }

    override fun PickiTonMultipleCompleteListener(
        pathList: ArrayList<String>?,
        isSuccess: Boolean,
        errorMessage: String?
    ) {
        // Only single picks are requested, so multi-pick results are ignored.
        return
    }

    private fun createImageFile(): File {
        val time = LocalDateTime.now()
        val timeStamp = time.truncatedTo(ChronoUnit.SECONDS)
        // The prefix is IMG_ followed by the current time truncated to whole seconds.
        val fileName = "IMG_$timeStamp"
        val storageDir = context?.cacheDir
        // createTempFile inserts a random part between the prefix and the suffix, so two calls
        // within the same second still give distinct files. A null storageDir makes it fall back
        // to the default temp directory.
        val image = File.createTempFile(
            fileName, /* prefix */
            ".png", /* suffix */
            storageDir /* directory */
        )
        // The file already exists after createTempFile, so this call returns false and changes
        // nothing.
        image.createNewFile()
        // Deletion happens only when the process exits normally, so the file remains in the cache
        // until then.
        image.deleteOnExit()
        return image
    }

    @Instrumented
    companion object {
        /**
         * fieldKey travels in the arguments Bundle, where the lazy fieldKey property reads it; the
         * callback goes to the constructor instead.
         */
        fun newInstance(fieldKey: String, onImageSelected: ((String?) -> Unit)?): BottomSheetUkImageSelect {
            return BottomSheetUkImageSelect(onImageSelected).apply {
                arguments = Bundle().apply {
                    putString("fieldKey", fieldKey)
                }
            }
        }
    }
}
