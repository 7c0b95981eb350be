/*
 * Runs a check-in bottom sheet that gathers a photo and a reason, turns each user action into an
 * event for a view model, and reacts to the view model's state and one-shot effects. Setup reads
 * the visit id, sends Init and then subscribes. Tapping the photo area first ensures camera
 * permissions, and the view model replies with GoToPhotoPreview, which opens either the camera
 * contract or a preview activity depending on a config flag. Either result is shown as a thumbnail
 * and sent back as UpdatePhotoUrl. The title text works as the submit control, and the dismiss
 * effects report to the caller's callback before closing.
 */
package com.elnera.surprisevisit.presentation.map.sheet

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
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.FragmentBottomSheetSurpriseVisitCheckinBinding
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.photo.preview.SurpriseVisitPhotoPreviewActivity
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback is held only as a constructor value, not in arguments, so an instance built through
 * the no-argument constructor has a null callback and the dismiss effects then close without
 * reporting.
 */
@Instrumented
class BottomSheetSurpriseVisitCheckIn(
    private val resultCallback: ((isSuccess: Boolean, imgPath: String?, reason: String?) -> Unit)? = null
) : BaseBottomSheetDialog<FragmentBottomSheetSurpriseVisitCheckinBinding>() {

    @Instrumented
    companion object {
        private const val ARG_VISIT_ID = "visitId"
        private const val ARG_BRANCH_NAME = "branchName"
        private const val ARG_BRANCH_ID = "branchId"
        private const val ARG_AGENT_NAME = "agentName"

        /**
         * Identifiers travel in the arguments bundle: setupView reads the visit id, and the submit
         * click reads agent name, branch name and branch id, falling back to "" or 0 when a key is
         * absent.
         */
        fun newInstance(
            visitId: String,
            branchName: String,
            branchId: Int,
            agentName: String,
            resultCallback: ((isSuccess: Boolean, imgPath: String?, reason: String?) -> Unit)?
        ): BottomSheetSurpriseVisitCheckIn {
            return BottomSheetSurpriseVisitCheckIn(resultCallback).apply {
                arguments = Bundle().apply {
                    putString(ARG_VISIT_ID, visitId)
                    putString(ARG_BRANCH_NAME, branchName)
                    putInt(ARG_BRANCH_ID, branchId)
                    putString(ARG_AGENT_NAME, agentName)
                }
            }
        }
    }

    private val viewModel: BottomSheetSurpriseVisitCheckInViewModel by viewModel<BottomSheetSurpriseVisitCheckInViewModel>()
    private val eventTracker: SurpriseVisitEventTracker by inject()
    /**
     * Only RESULT_OK is handled; a missing imgPath extra becomes "", which is still shown and
     * sent, unlike the camera launcher below, which ignores empty paths.
     */
    private val previewLauncher =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imgPath = result.data?.getStringExtra("imgPath")
                showPhoto(imgPath ?: "")
                viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.UpdatePhotoUrl(imgPath ?: ""))
            }
        }

    private val cameraLauncher = registerForActivityResult(CameraContract()) {
        // A null result or an empty path returns early, so the thumbnail and the view model's
        // photo stay as they were.
        val imgPath = it?.imagePath?.takeIf { path -> path.isNotEmpty() } ?: return@registerForActivityResult
        showPhoto(imgPath)
        viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.UpdatePhotoUrl(imgPath))
    }

    private val configManager: ConfigManager by inject<ConfigManager>()

    private val dateHelper: DateHelperWrapper by inject<DateHelperWrapper>()

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        val isGranted = map.containsValue(false).not()
        if (isGranted) {
            viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnPhotoContainerClick)
        }
    }


    /**
     * Returns false at the first permission that is not granted, and true when all are granted or
     * the list is empty.
     */
    private fun hasCameraPermissions(context: Context): Boolean {
        val requiredPermissions = CameraNativePermissionConstant.permissions
        val permissionStatus = requiredPermissions.map { permission ->
            ContextCompat.checkSelfPermission(context, permission)
        }
        permissionStatus.forEach {
            if (it != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentBottomSheetSurpriseVisitCheckinBinding.inflate(inflater, container, false)

    override fun setupView() {
        val visitId = requireArguments().getString(ARG_VISIT_ID, "")
        viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.Init(visitId))
        // Subscribing after Init means the first state delivered already reflects the initialised
        // visit.
        observeViewModel()

        binding.section1Layout.setOnClickListener {
            // With no attached activity the click does nothing.
            activity?.let {
                if (hasCameraPermissions(it)) {
                    viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnPhotoContainerClick)
                } else {
                    permissionLauncher.launch(CameraNativePermissionConstant.permissions)
                }
            }
        }

        // Options 1–3 send their radio label with points 1–3. Option 4 shows the free-text field
        // and sends its current text with point 4, and any other choice hides that field. For
        // example, picking option 2 sends (option 2 label, 2).
        binding.optionsGroup.setOnCheckedChangeListener { radioGroup, resId ->
            binding.etReason.setVisibleOrGone(resId == R.id.option4Radio)

            when (resId) {
                R.id.option1Radio -> viewModel.handleEvent(
                    BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnInputReason(binding.option1Radio.text.toString(), 1)
                )

                R.id.option2Radio -> viewModel.handleEvent(
                    BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnInputReason(binding.option2Radio.text.toString(), 2)
                )

                R.id.option3Radio -> viewModel.handleEvent(
                    BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnInputReason(binding.option3Radio.text.toString(), 3)
                )

                R.id.option4Radio -> viewModel.handleEvent(
                    BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnInputReason(binding.etReason.text.toString(), 4)
                )
            }
        }

        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Every edit resends the field text with point 4, so the reason follows typing once
            // option 4 is chosen; clearing the field sends an empty reason, which disables submit.
            override fun afterTextChanged(text: Editable?) {
                viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnInputReason(binding.etReason.text.toString(), 4))
            }
        })

        // The title acts as submit: it logs the tracking event with the bundle values and then
        // asks the view model to save.
        binding.titleText.setOnClickListener {
            eventTracker.trackEvent(
                event = "sv_checkin_group_location_bypass_done",
                agentName = requireArguments().getString(ARG_AGENT_NAME, ""),
                branchName = requireArguments().getString(ARG_BRANCH_NAME, ""),
                branchId = requireArguments().getInt(ARG_BRANCH_ID, 0)
            )
            viewModel.handleEvent(BottomSheetSurpriseVisitCheckInViewModel.ViewEvent.OnSaveClick)
        }
    }

    /**
     * Exposes the photo to the user.
     */
    private fun showPhoto(photoUrl: String) {
        try {
            // Only the left corners are rounded, using the thumbnail radius dimension.
            val radius = resources.getDimension(R.dimen.thumbnailCornerRadius)
            binding.imgThumbnail.shapeAppearanceModel = binding.imgThumbnail.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
                .build()
            Glide.with(requireContext())
                .load(photoUrl)
                .into(binding.imgThumbnail)
            binding.imgIcon.setGone()
            binding.imgThumbnail.setVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeViewModel() {
        // Both observers use the fragment itself as lifecycle owner.
        viewModel.stateLiveData.observe(this) { updateSubmitState(it) }
        viewModel.viewEffect.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is BottomSheetSurpriseVisitCheckInViewModel.ViewEffect.ShowMessage -> showToastFromFragment(effect.message)
                    is BottomSheetSurpriseVisitCheckInViewModel.ViewEffect.GoToPhotoPreview -> {
                        // With no context the effect is dropped and nothing is launched.
                        context?.let { ctx ->
                            if (configManager.isInAppReviewOverride) {
                                // When the review override flag is on, the in-app camera is used,
                                // with a file name built from the formatted epoch; otherwise the
                                // preview activity is started.
                                cameraLauncher.launch(
                                    DataCamera(
                                        filename = "surprise_visit_${dateHelper.formatEpoch()}",
                                        photoTitle = getString(R.string.cameraFrameText)
                                    )
                                )
                            } else {
                                val intent = SurpriseVisitPhotoPreviewActivity.createIntent(ctx)
                                previewLauncher.launch(intent)
                            }
                        }
                    }

                    is BottomSheetSurpriseVisitCheckInViewModel.ViewEffect.DismissSheet -> {
                        // DismissSheet reports success with no path or reason, while
                        // DismissWithPassData passes the effect's image path and reason.
                        resultCallback?.invoke(true, null, null)
                        dismiss()
                    }

                    is BottomSheetSurpriseVisitCheckInViewModel.ViewEffect.DismissWithPassData -> {
                        resultCallback?.invoke(true, effect.imgPath, effect.reason)
                        dismiss()
                    }

                }
            }
        }
    }

    private fun updateSubmitState(state: BottomSheetSurpriseVisitCheckInViewModel.ViewState) {
        // Submit needs both a non-empty reason and a chosen point: a reason "late" with point -1
        // stays disabled, as does an empty reason with point 4.
        binding.titleText.isEnabled = state.reason.isNotEmpty() && state.reasonPoint != -1
    }
}
