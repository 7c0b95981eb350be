/*
 * Lets the user pick an image either through a web screen or through the system document picker,
 * and returns the chosen file path to the caller as a fragment result. On the document route, the
 * picker's URI goes to PickiT, which converts it to a path and reports back through the PickiT
 * callbacks. PickiTonCompleteListener then opens a deep-link screen, and that screen's "imgPath"
 * extra is passed to deliverResult. The web route uses request code 100, and its result is read in
 * onActivityResult. Both routes reply on requestKey under "KEY_IMAGE_PATH".
 */
package com.elnera.tarikdana.ui.imageselect

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.FragmentBottomSheetImageSelectBinding
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.navigation.UkNavigationContract
import com.esafirm.imagepicker.features.ImagePicker
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import org.koin.android.ext.android.inject

class BottomSheetImageSelect : BaseBottomSheetDialog<FragmentBottomSheetImageSelectBinding>(), PickiTCallbacks {

    companion object {
        /**
         * The caller later listens for the result under requestKey.
         */
        fun newInstance(fieldKey: String, requestKey: String): BottomSheetImageSelect {
            return BottomSheetImageSelect().apply {
                arguments = bundleOf(
                    "KEY_FIELD" to fieldKey,
                    "REQUEST_IMG_KEY" to requestKey
                )
            }
        }
    }

    /**
     * Read lazily because arguments are only set after construction; requireArguments throws if
     * there is no bundle, and a missing key gives an empty string.
     */
    private val fieldKey: String by lazy {
        requireArguments().getString("KEY_FIELD", "")
    }

    private val requestKey: String by lazy {
        requireArguments().getString("REQUEST_IMG_KEY", "")
    }

    private val navigationContract: UkNavigationContract by inject()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. A missing "imgPath" extra is delivered as an empty path.
     */
    private val launchNavigation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val filePath = result.data?.getStringExtra("imgPath") ?: ""
            deliverResult(filePath)
            dismiss()
        }
    }

    private val launchDocumentPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // getPath returns no value; the resolved path arrives later in
            // PickiTonCompleteListener. The safe call does nothing until setupView has created
            // pathHelper.
            pathHelper?.getPath(result.data?.data, Build.VERSION.SDK_INT)
        }
    }

    /**
     * Built in setupView with this fragment as its callback target.
     */
    private var pathHelper: PickiT? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBottomSheetImageSelectBinding {
        return FragmentBottomSheetImageSelectBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        pathHelper = PickiT(requireContext(), this, requireActivity())
        binding.apply {
            image.setOnClickListener {
                dismiss()
            }
            firstLayout.setOnClickListener {
                val intent = navigationContract.createUkWebIntent(requireContext(), "photo_withdrawal")
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100)
            }
            secondLayout.setOnClickListener {
                launchDocumentPicker()
            }
        }
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if (wasSuccessful) {
            // A null path becomes an empty string. The deep-link screen's result comes back
            // through launchNavigation.
            navigationContract.createUkDeepLinkIntent(requireContext(), path.orEmpty(), fieldKey)
                .run(launchNavigation::launch)
        } else {
            // A null reason shows an empty toast.
            showToastFromFragment(reason.orEmpty())
        }
    }

    override fun PickiTonMultipleCompleteListener(urls: ArrayList<String>?, incomplete: Boolean, message: String?) {
    }

    private fun launchDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        launchDocumentPicker.launch(intent)
    }

    private fun deliverResult(path: String) {
        // The listener registered on requestKey receives the path under "KEY_IMAGE_PATH".
        setFragmentResult(requestKey, bundleOf("KEY_IMAGE_PATH" to path))
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // For code 200, the first image from an ImagePicker result is opened in the deep-link
            // screen, and that screen's reply returns here as code 300.
            when (requestCode) {
                100 -> {
                    val filePath = data?.getStringExtra("imgPath")
                    // If the path is null, the sheet closes without sending a result.
                    if (filePath != null) {
                        deliverResult(filePath)
                    }
                    dismiss()
                }

                200 -> {
                    val image = ImagePicker.getFirstImageOrNull(data)
                    if (image != null) {
                        val intent = navigationContract.createUkDeepLinkIntent(requireContext(), image.path, fieldKey)
                        startActivityForResult(intent, 300)
                    }
                }

                300 -> {
                    val filePath = data?.getStringExtra("imgPath")
                    if (filePath != null) {
                        deliverResult(filePath)
                    }
                    dismiss()
                }
            }
        }
    }

}
