/*
 * Shows one page of a surprise-visit questionnaire in a list and turns taps on its rows into
 * ViewModel events or activity launches. State from the activity-scoped ViewModel drives the page
 * header, the question list and the loan rows, and its one-shot effects open the camera, photo
 * preview, gallery, a warning dialog or close the activity. Each image source ends by passing a
 * file path to the adapter. Geotag and upload taps park the tapped answer in `pendingAnswer` while
 * a permission request or the map screen is open, and the launcher callbacks read and then clear
 * it.
 */
package com.elnera.surprisevisit.presentation.form

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseFragment
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.MapHelper
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.utils.CameraNativePermissionConstant
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.UriUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.common.utils.hasAllPermissions
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.databinding.FragmentFormVisitBinding
import com.elnera.surprisevisit.databinding.LayoutGeotaggingBinding
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.elnera.surprisevisit.presentation.map.SurpriseVisitMapActivity
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel
import com.elnera.surprisevisit.presentation.photo.preview.SurpriseVisitPhotoPreviewActivity
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class FormVisitFragment : BaseFragment<FragmentFormVisitBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares its ViewModel instance with anything
     * else in that activity that asks for it.
     */
    private val viewModelLazy = activityViewModels<FormVisitViewModel>()
    private val viewModel by viewModelLazy
    private val authenticatedFileLoaderLazy =
        inject<AuthenticatedFileLoaderHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val authenticatedFileLoader by authenticatedFileLoaderLazy
    private  val configManagerLazy = inject<ConfigManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val configManager by configManagerLazy
    private val dateHelperLazy = inject<DateHelperWrapper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val dateHelper by dateHelperLazy

    private val urlConverterLazy =
        inject<UrlConverter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val urlConverter by urlConverterLazy

    private lateinit var adapter: FormVisitAdapter
    /**
     * The answer whose permission request or map screen is still open. The permission and map
     * callbacks read it and set it back to null when they finish.
     */
    private var pendingAnswer: QuestionAnswer? = null
    /**
     * Row binding of the geotag item that opened the map, kept so its status icons can be switched
     * once a location comes back.
     */
    private var geotaggingBinding: LayoutGeotaggingBinding? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (!permissions.containsValue(false)) {
                pendingAnswer?.let { answer ->
                    viewModel.handleEvent(FormVisitViewModel.ViewEvent.OnClickUploadImage(answer))
                }
            }
            pendingAnswer = null
        }

    private val mapLauncher =
        registerForActivityResult(ActivityResultContracts
            .StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The map screen's result can carry an image path, the chosen location and a flag
                // saying whether that location matched.
                val imagePath = result.data?.getStringExtra("imgPath")
                val data = result.data?.getSerializableOrNull<LocationData>("chosenLocation")
                val isMatch = result.data?.getBooleanExtra(
                    "isLocationMatched", false)
                // `isMatch` is null only when the result has no intent. A missing flag reads as
                // false, so a returned intent always marks the answer as answered.
                isMatch?.let {
                    // The chosen location is stored on the answer as JSON in `linkedId`, and the
                    // copy is sent to the ViewModel as an edit.
                    val answer =
                        pendingAnswer!!.copy(
                            isAnswered = true,
                            linkedId = GsonInstrumentation.toJson(Gson(), data)
                        )

                    viewModel.handleEvent(
                        FormVisitViewModel.ViewEvent.OnFormItemEdited(
                            questionAnswer = answer
                        )
                    )
                    // Hides the neutral icon and shows icon2 for a matched location or icon3 for
                    // an unmatched one.
                    geotaggingBinding?.let { binding ->
                        binding.coordinatesBlock.icon1.setGone()
                        binding.coordinatesBlock.icon2.setVisibleOrGone(it)
                        binding.coordinatesBlock.icon3.setVisibleOrGone(!it)
                    }
                }

                // Cleared only on RESULT_OK. After a cancel, both values stay until the next
                // geotag tap overwrites them.
                geotaggingBinding = null
                pendingAnswer = null
                adapter.setImagePath(imagePath)
            }
        }

    private val photoPreviewLauncher = registerForActivityResult(ActivityResultContracts
        .StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val imagePath = result.data?.getStringExtra("imgPath")
            adapter.setImagePath(imagePath)
        }
    }

    /**
     * In-app camera result, used when the config override is on. Its image path, which may be
     * null, goes straight to the adapter.
     */
    private val cameraLauncher =
        registerForActivityResult(CameraContract()) { path ->
            adapter.setImagePath(path?.imagePath)
        }


    /**
     * A picked image is copied into the app cache, and the adapter gets the copy's path. A
     * cancelled pick (null uri) or a detached fragment does nothing.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                context?.let { context ->
                    val path = UriUtils.copyUriToCache(context, it)
                    adapter.setImagePath(path)
                }
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentFormVisitBinding {
        return FragmentFormVisitBinding.inflate(inflater, parent, false)
    }

    /**
     * The adapter must exist before observing starts, because the state observer calls
     * `setQuestions` and `setImagePath` goes through it.
     */
    override fun setupView() {
        setupList()
        observeViewModel()
    }

    /**
     * A dialog with no title, full width, built from `dialog_warning`.
     */
    private fun showWarningDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps cannot close it. Only its two buttons can: `btn_stay`
        // finishes the host activity and `btn_leave` only dismisses the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_warning)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnStay = dialog.findViewById<TextView>(R.id.btn_stay)
        val btnLeave = dialog.findViewById<TextView>(R.id.btn_leave)
        btnStay.setOnClickListener {
            activity?.finish()
        }
        btnLeave.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setupList() {
        setupAdapter()

    }

    private fun setupAdapter() {
        // Both locations are optional fragment arguments set by `newInstance`.
        val locationMitra = arguments?.getSerializableOrNull<LocationData>("locationMitra")
        val locationJobMitra = arguments?.getSerializableOrNull<LocationData>("locationJobMitra")
        adapter = FormVisitAdapter(authenticatedFileLoader, urlConverter )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@FormVisitFragment.context)
            setHasFixedSize(true)
            adapter = this@FormVisitFragment.adapter
        }

        // The adapter gets location data only when the first location exists. The second may still
        // be null inside the pair.
        locationMitra?.let {
            adapter.setLocationData(Pair(it, locationJobMitra))
        }

        adapter.setOnAnswerClickListener(object : FormVisitAdapter.OnAnswerClickListener {
            // Without location data the tap does nothing. Otherwise the row binding and the answer
            // are saved first, so the map callback can update them.
            override fun onGeotagClick(item: QuestionAnswer, data: LocationData?, binding: LayoutGeotaggingBinding) {
                data?.let {
                    context?.let { context ->
                        val intent = Intent(context, SurpriseVisitMapActivity::class.java).apply {
                            putExtra("data", data)
                        }
                        geotaggingBinding = binding
                        pendingAnswer = item
                        mapLauncher.launch(intent)
                    }
                }
            }

            override fun onEditClick(item: QuestionAnswer) {
                viewModel.handleEvent(FormVisitViewModel.ViewEvent.OnFormItemEdited(item))
            }

            override fun onOpenInMaps(data: LocationData?) {
                // Hands the possibly null location to `MapHelper.openInMapsApp` from inside its
                // scope.
                context?.let { with(MapHelper) { it.openInMapsApp(data) }  }
            }

            override fun onUploadClick(item: QuestionAnswer) {
                // Throws if the fragment is no longer attached to an activity.
                val activity = requireActivity()

                // With camera permissions already granted, the upload event goes straight to the
                // ViewModel. Otherwise the answer is parked until the permission callback sends
                // it.
                if (activity.hasAllPermissions(CameraNativePermissionConstant.permissions)) {
                    viewModel.handleEvent(FormVisitViewModel.ViewEvent.OnClickUploadImage(item))
                } else {
                    pendingAnswer = item
                    permissionLauncher.launch(CameraNativePermissionConstant.permissions)
                }
            }
        })
    }

    private fun launchGalleryPicker() {
        galleryLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }



    private fun observeViewModel() = viewModel.apply {
        // The header, the questions and the scroll position are refreshed only for a successful
        // form. The loan rows and the borrower header are rebound on every state.
        stateLiveData.observe(viewLifecycleOwner) { state ->
            if(state.currentForm is ResultState.Success) {
                // `count` is 1-based: count 1 reads `form[0]`. The form and the page must be of
                // the cast types.
                val page = (state.currentForm.data as FormVisitQuestionDomain).form[state.count - 1] as FormVisitQuestionDomain.SurpriseVisitQuestionDomain
                binding.tvHeader.text = page.label
                setQuestions(page.question)
                // Both the outer scroll view and the list jump back to the top, so a new page
                // opens at its first question.
                binding.scrollView.smoothScrollTo(0, 0)
                binding.recyclerView.scrollToPosition(0)
            }
            // Runs after the header text is set, so a post-disbursement model hides the header
            // even on a successful page.
            bindPostDisbursement(state.mitraLoan)
            // `borrowerName` is a property of the ViewModel, in scope through `apply`. A null name
            // hides the borrower header.
            binding.tvMitraHeader.isVisible = borrowerName != null
            binding.tvMitraHeader.text = borrowerName

        }

        // Only the end drawable of the header changes, depending on whether this is the first
        // page.
        isFirstPage.observe(viewLifecycleOwner) { isFirst ->
            if (isFirst) binding.tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_header_first_page, 0 )
            else binding.tvHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_header_next_page, 0 )
        }

        // Only content that `getContentIfNotHandled` still returns is acted on.
        viewEffects.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when(it) {
                    is FormVisitViewModel.ViewEffect.PickImageFromGalery -> launchGalleryPicker()
                    is FormVisitViewModel.ViewEffect.ShowToast -> showToastFromFragment(it.message)
                    FormVisitViewModel.ViewEffect.CapturePhoto ->
                        context?.let { context ->
                            if(configManager.isInAppReviewOverride) {
                                cameraLauncher.launch(DataCamera("surprise_visit_${dateHelper.getEndOfDayMillis()}", getString(R.string.surprise_visit_photo_title)))
                            } else {
                                photoPreviewLauncher.launch(SurpriseVisitPhotoPreviewActivity.createIntent(context))
                            }
                        }
                    is FormVisitViewModel.ViewEffect.ShowWarningDialog -> {
                            showWarningDialog()
                    }
                    is FormVisitViewModel.ViewEffect.Finish -> {
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun setQuestions(list: List<QuestionAnswer>) {
        // Hands the page's whole question list to the adapter.
        adapter.setItems(list)
    }

    private fun bindPostDisbursement(model: SvPostDisbUiModel?) {
        // When a post-disbursement model exists, the page header is hidden and the loan and
        // plafond rows are shown and filled. Without a model, both rows are hidden.
        if(model != null) with(binding) {
            this.tvHeader.setGone()
            this.containerLoan.setVisible()
            this.containerPlafond.setVisible()
            this.containerLoan.setLeftTitleText(getString(R.string.label_loan_id))
            this.containerLoan.setLeftDescText(model.loanId.toString())
            this.containerLoan.setRightTitleText(getString(R.string.label_phone_number))
            this.containerLoan.setRightDescText(model.phoneNumber)
            this.containerLoan.hideBottomDivider()
            this.containerPlafond.setRightTitleText(getString(R.string.label_plafond))
            this.containerPlafond.setRightDescText(model.plafond)
            this.containerPlafond.setLeftTitleText(getString(R.string.label_disbursement_date))
            this.containerPlafond.setLeftDescText(model.disbursementDate)
            this.containerPlafond.hideBottomDivider()

        } else {
            binding.containerLoan.setGone()
            binding.containerPlafond.setGone()
        }
    }

    companion object {
        /**
         * Either location may be null. A null first location means `setupAdapter` passes no
         * location data to the adapter.
         */
        fun newInstance(locationMitra: LocationData?, locationJobMitra: LocationData? ): FormVisitFragment {
            val fragment = FormVisitFragment()
            val bundle = Bundle().apply {
                putSerializable("locationMitra", locationMitra)
                putSerializable("locationJobMitra", locationJobMitra)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
