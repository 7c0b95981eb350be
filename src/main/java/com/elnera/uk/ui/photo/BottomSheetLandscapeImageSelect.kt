/*
 * Bottom sheet that gets an image for the form field named by the fieldKey argument and reports a
 * file path through callback. The first layout starts the gallery contract, or the camera contract
 * when configManager.isFaqEnabled is set. Each launcher either invokes callback or shows a toast,
 * then dismisses the sheet. The second layout starts the system photo picker, but it is hidden in
 * onViewCreated. In that flow PickiT resolves the picked Uri asynchronously, and
 * PickiTonCompleteListener finishes the work after the sheet has already been dismissed.
 */
package com.elnera.uk.ui.photo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.showToast
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.UriUtils
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.R
import com.elnera.uk.helper.LandscapeImageSelectContract
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import org.koin.android.ext.android.inject

class BottomSheetLandscapeImageSelect(
    private val callback: ((String?) -> Unit)? = null
) : BottomSheetDialogFragment(), PickiTCallbacks {

    private val dateHelper: DateHelperWrapper by inject()

    private val configManager: ConfigManager by inject()

    /**
     * A missing argument yields an empty key, which selects the default caption in launchCamera.
     */
    private val fieldKey: String by lazy { requireArguments().getString("fieldKey") ?: "" }
    private var binding: FragmentBottomSheetImageSelectBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val requireBinding get() = binding!!

    private var pathHelper: PickiT? = null
    private var imageUri: Uri? = null
    private var appContext: Context? = null

    /**
     * Launchers are field initializers, so they are registered before the fragment starts, as the
     * Activity Result API requires.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null || pathHelper == null) return@registerForActivityResult
        imageUri = uri
        // The application context is kept because dismiss() runs before PickiT reports back, and
        // requireContext may no longer succeed by then.
        appContext = requireContext().applicationContext
        pathHelper?.getPath(uri, Build.VERSION.SDK_INT)
        dismiss()
    }

    private val galleryLauncher = registerForActivityResult(LandscapeImageSelectContract()) { filePath: String? ->
        if (filePath != null) {
            callback?.invoke(filePath)
        } else {
            // On failure the toast is shown and the sheet dismisses without calling callback.
            requireContext().showToast("Terjadi kesalahan, silakan ulangi pengambilan gambar")
        }
        dismiss()
    }

    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        if (result != null) {
            callback?.invoke(result.imagePath)
        } else {
            requireContext().showToast("Terjadi kesalahan, silakan ulangi pengambilan gambar")
        }
        dismiss()
    }

    private fun launchCamera() {
        val caption = when (fieldKey) {
            "photo_ktp" -> getString(R.string.p)
            "photo_client_square" -> getString(R.string.i)
            "photo_client" -> getString(R.string.t)
            "photo_kk" -> getString(R.string.m)
            "photo_penanggung_jawab" -> getString(R.string.j)
            "photo_client_house" -> getString(R.string.H)
            else -> getString(R.string.q)
        }

        // The file name joins the key and dateHelper.getEndOfDayMillis(), for example photo_kk_
        // followed by that value.
        val data = DataCamera("${fieldKey}_${dateHelper.getEndOfDayMillis()}", caption)
        cameraLauncher.launch(data)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onGalleryClick(view: View) {
        // When this flag is on, the gallery option opens the camera instead.
        if(configManager.isFaqEnabled){
            launchCamera()
            return
        }
        galleryLauncher.launch(fieldKey)
    }

    private fun onPhotoPickerClick(view: View) {
        launchPhotoPicker()
    }

    private fun launchPhotoPicker() {
        photoPickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Unused PickiT events, required by PickiTCallbacks.
     */
    override fun PickiTonUriReturned() { }
    override fun PickiTonProgressUpdate(progress: Int) { }
    override fun PickiTonStartListener() { }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnsynchronizedCloud: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        var filePath = path
        // Null when the picker never returned a Uri; in that case the result is dropped silently.
        val context = appContext ?: return
        if (wasSuccessful) {
            // A null path, or one outside internal storage, is replaced by the path that
            // UriUtils.copyUriToCache returns for the original Uri.
            if (!UriUtils.isInternalPath(context, filePath ?: "") && imageUri != null) {
                filePath = UriUtils.copyUriToCache(context, imageUri!!)
            }
            callback?.invoke(filePath)
        } else {
            // On failure PickiT's reason is shown, or an empty toast when there is none, and
            // callback is not called.
            context.showToast(reason ?: "")
        }
    }

    override fun PickiTonMultipleCompleteListener(
        paths: java.util.ArrayList<String>?,
        wasSuccessful: Boolean,
        reason: String?
    ) { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetImageSelectBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the view hierarchy from being held past the view lifecycle.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = requireBinding.secondLayout
        layout.setGone()
        // PickiT is created here, so any picker result that arrives earlier is ignored by the null
        // check in photoPickerLauncher.
        pathHelper = PickiT(requireContext(), this, requireActivity())
        requireBinding.image.setOnClickListener(::onCancelClick)
        requireBinding.firstLayout.setOnClickListener(::onGalleryClick)
        requireBinding.secondLayout.setOnClickListener(::onPhotoPickerClick)
    }

    companion object {
        /**
         * fieldKey travels in the arguments bundle, while callback is held only through the
         * constructor.
         */
        fun newInstance(fieldKey: String, callback: ((dataPhoto: String?) -> Unit)?) = BottomSheetLandscapeImageSelect(callback)
            .apply {
                arguments = Bundle().apply {
                    putString("fieldKey", fieldKey)
                }
            }
    }
}
