/*
 * Shows a bottom sheet that collects a check-in photo and a reason for a monitoring task. Each
 * user action is sent to the view model as an event, and the sheet reacts to the view model's
 * state and to its one-shot effects. The task and loan ids travel through the fragment arguments
 * and are sent as an Init event before observation starts. The photo comes either from a camera
 * contract or from a preview activity, depending on a config flag. On a dismiss effect, a second
 * config flag picks which constructor callback gets the result.
 */
package com.elnera.monitoring.presentation.sheet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.CameraNativePermissionConstant
import com.elnera.monitoring.R
import com.elnera.monitoring.databinding.FragmentBottomSheetMonitoringCheckInBinding
import com.elnera.monitoring.presentation.photo.preview.MonitoringPhotoPreviewActivity
import com.elnera.monitoring.presentation.sheet.BottomSheetMonitoringCheckInViewModel.ViewEffect
import com.elnera.monitoring.presentation.sheet.BottomSheetMonitoringCheckInViewModel.ViewEvent
import com.elnera.monitoring.presentation.sheet.BottomSheetMonitoringCheckInViewModel.ViewState
import com.elnera.superapppublic.config.ConfigManager
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The two callbacks are constructor parameters, not arguments. Each dismissal invokes at most one
 * of them.
 */
class BottomSheetMonitoringCheckIn(
    private val onDismissCallback: ((Boolean) -> Unit)? = null,
    private val onSheetDismissedCallback: ((SheetMonitoringCheckInData) -> Unit)? = null
) : BaseBottomSheetDialog<FragmentBottomSheetMonitoringCheckInBinding>() {

    companion object {
        /**
         * Puts the ids into the Bundle under keys that must match those read in setupView.
         */
        fun newInstance(
            taskId: Int,
            loanId: Int,
            onDismissCallback: ((Boolean) -> Unit)?,
            onSheetDismissedCallback: ((SheetMonitoringCheckInData) -> Unit)?
        ): BottomSheetMonitoringCheckIn {
            val fragment = BottomSheetMonitoringCheckIn(
                onDismissCallback = onDismissCallback,
                onSheetDismissedCallback = onSheetDismissedCallback
            )
            val args = Bundle()
            args.putInt("taskId", taskId)
            args.putInt("loanId", loanId)
            fragment.arguments = args

            return fragment
        }
    }

    private val viewModel: BottomSheetMonitoringCheckInViewModel by viewModel()

    private val configManager: ConfigManager by inject()

    private val dateHelper: DateHelperWrapper by inject()

    /**
     * Fails at the first permission in CameraNativePermissionConstant.permissions that is not
     * granted. If that list is empty, the result is true.
     */
    private fun hasCameraPermissions(context: Context): Boolean {
        CameraNativePermissionConstant.permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * A null result or an empty imagePath is treated as cancelled, so the thumbnail and the view
     * model stay unchanged.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        val photoUrl = result?.imagePath.orEmpty()
        if (photoUrl.isEmpty()) return@registerForActivityResult
        showPhotoThumbnail(photoUrl)
        viewModel.dispatchEvent(ViewEvent.UpdatePhotoUrl(photoUrl))
    }

    /**
     * Acts only on RESULT_OK. The path comes from the imgPath extra, which becomes an empty string
     * when absent, and that value is shown and dispatched as is.
     */
    private val imagePreviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val photoUrl = result?.data?.getStringExtra("imgPath").orEmpty()
            showPhotoThumbnail(photoUrl)
            viewModel.dispatchEvent(ViewEvent.UpdatePhotoUrl(photoUrl))
        }
    }

    /**
     * Rounds only the top-left and bottom-left corners and keeps the other corners from the
     * current shape model. Any exception is printed, and the thumbnail and icon visibility are
     * left unchanged.
     */
    private fun showPhotoThumbnail(photoUrl: String) {
        try {
            val defaultRadius = resources.getDimension(R.dimen.thumbnail_corner_radius)
            binding.imgThumbnail.shapeAppearanceModel = binding.imgThumbnail.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, defaultRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, defaultRadius)
                .build()
            Glide.with(requireContext()).load(photoUrl).into(binding.imgThumbnail)
            // Swaps the placeholder icon for the loaded thumbnail.
            binding.imgIcon.setGone()
            binding.imgThumbnail.setVisible()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun observeViewModel() {
        // Uses the fragment itself as the lifecycle owner for both observers.
        viewModel.stateLiveData.observe(this) { updateViewState(it) }

        // An effect is acted on only when getContentIfNotHandled returns non-null content.
        viewModel.viewEffect.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { viewEffect ->
                when (viewEffect) {
                    is ViewEffect.GoToPhotoPreview -> {
                        // With no attached context, nothing is launched.
                        context?.let {
                            // When the banner flag is set, the camera contract is used with a
                            // filename built from the end-of-day millis from dateHelper. Otherwise
                            // the preview activity is used. Both results end in UpdatePhotoUrl.
                            if (configManager.isBannerEnabled) {
                                cameraLauncher.launch(
                                    DataCamera(
                                        filename = "monitoring_${dateHelper.getEndOfDayMillis()}",
                                        photoTitle = getString(R.string.monitoring_photo_reference_type),
                                    )
                                )
                            } else {
                                val intent = MonitoringPhotoPreviewActivity.createIntent(it)
                                imagePreviewLauncher.launch(intent)
                            }
                        }
                    }
                    is ViewEffect.ShowMessage -> showToastFromFragment(viewEffect.message)
                    is ViewEffect.DismissSheet -> {
                        // With the DPD override, the photo URL, reason and reason point from the
                        // effect go to onSheetDismissedCallback. Otherwise onDismissCallback
                        // receives true.
                        if (configManager.isDpdOverride) {
                            onSheetDismissedCallback?.invoke(
                                SheetMonitoringCheckInData(
                                    photoUrl = viewEffect.photoUrl,
                                    reason = viewEffect.reason,
                                    reasonPoint = viewEffect.reasonPoint
                                )
                            )
                        } else {
                            onDismissCallback?.invoke(true)
                        }
                        // The sheet closes after the callback runs, whichever callback was chosen.
                        dismiss()
                    }
                }
            }
        }
    }

    private fun updateViewState(state: ViewState) {
        // titleText acts as the save button and is enabled only when there is a non-empty reason
        // and a reasonPoint other than -1.
        binding.titleText.isEnabled = state.reason.isNotEmpty() && state.reasonPoint != -1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetMonitoringCheckInBinding {
        return FragmentBottomSheetMonitoringCheckInBinding.inflate(inflater, container, false)
    }

    /**
     * Init is dispatched before observeViewModel, so the first observed state already follows from
     * these ids.
     */
    override fun setupView() {

        // A missing key reads as 0.
        val taskId = requireArguments().getInt("taskId", 0)
        val loanId = requireArguments().getInt("loanId", 0)

        viewModel.dispatchEvent(ViewEvent.Init(taskId, loanId))

        observeViewModel()

        // With no activity, a click does nothing. Without permissions, only CAMERA is requested,
        // and permissionLauncher sends the same event once every requested permission is granted.
        binding.layoutContainer.setOnClickListener {

            activity?.let {
                if (hasCameraPermissions(it)) {
                    viewModel.dispatchEvent(ViewEvent.OnPhotoContainerClick)
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
        }

        // The three preset options send their label text with reasonPoint 1, 2 or 3. For example,
        // picking option 2 sends radioOption2's text with point 2. Picking "other" only shows
        // etReason, and nothing is dispatched until its text changes.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.etReason.setVisibleOrGone(checkedId == R.id.rb_reason_other)

            if (checkedId == R.id.rb_reason_1) {
                val option = binding.radioOption1.text.toString()
                viewModel.dispatchEvent(ViewEvent.OnInputReason(reason = option, reasonPoint = 1))
            } else if (checkedId == R.id.rb_reason_2) {
                val option = binding.radioOption2.text.toString()
                viewModel.dispatchEvent(ViewEvent.OnInputReason(reason = option, reasonPoint = 2))
            } else if (checkedId == R.id.rb_reason_3) {
                val option = binding.radioOption3.text.toString()
                viewModel.dispatchEvent(ViewEvent.OnInputReason(reason = option, reasonPoint = 3))
            }
        }

        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit sends the full current text with reasonPoint 4. Clearing the field sends
            // an empty reason, which disables titleText through updateViewState.
            override fun afterTextChanged(s: Editable?) {

                viewModel.dispatchEvent(
                    ViewEvent.OnInputReason(
                        reason = binding.etReason.text.toString(),
                        reasonPoint = 4
                    )
                )
            }
        })

        // Saving is left to the view model, which answers through the DismissSheet or ShowMessage
        // effects.
        binding.titleText.setOnClickListener {
            viewModel.dispatchEvent(ViewEvent.OnSaveClick)
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created. An empty result map contains no false, so it also proceeds.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (!result.containsValue(false)) {
            viewModel.dispatchEvent(ViewEvent.OnPhotoContainerClick)
        }
    }
}
