/*
 * Shows a task's detail in a bottom sheet. On setup it passes the task and document ids from the
 * arguments to the view model, then renders the view model's state LiveData and reacts to one-shot
 * effects. Button clicks only send events to the view model, which answers with effects that
 * navigate, open a delete confirmation, show a toast or an error sheet, or dismiss. The navigation
 * helpers read the view model's current state directly, so fields of a detail that has not loaded
 * fall back to null or default values.
 */
package com.elnera.uk.ui.taskdetail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.errorContentForStatus
import com.elnera.common.extensions.errorIconForStatus
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.showMessageWithActionDialogInFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.SuperAppNavigationContract
import com.elnera.common.utils.ResultState
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.uk.R
import com.elnera.uk.databinding.FragmentBottomSheetUkTaskDetailBinding
import com.elnera.uk.ui.home.HomeUKActivity
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailViewModel.ViewEffect
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailViewModel.ViewEvent
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailViewModel.ViewState
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetUkTaskDetailFragment :
    BaseBottomSheetDialog<FragmentBottomSheetUkTaskDetailBinding>() {

    private val viewModel: BottomSheetUkTaskDetailViewModel by viewModel()
    private val navigationContract: SuperAppNavigationContract by inject()
    /**
     * Unlike taskId and documentId, this value does not require an arguments bundle. Together with
     * isSchedule it decides whether the start button is shown.
     */
    private val isToday by lazy {
        arguments?.getBoolean("isToday").toBooleanOrFalse()
    }
    /**
     * requireArguments throws if the fragment has no arguments, and a missing key yields 0.
     */
    private val taskId by lazy {
        requireArguments().getInt("taskId", 0)
    }
    /**
     * A missing key yields an empty string. The value is sent to the view model on start and added
     * unchanged to both navigation intents.
     */
    private val documentId by lazy {
        requireArguments().getString("documentId", "")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBottomSheetUkTaskDetailBinding {
        return FragmentBottomSheetUkTaskDetailBinding.inflate(inflater, container, false)
    }

    /**
     * This is set only when the hosting context implements the interface. Otherwise it stays null,
     * and the error sheet's home action does nothing.
     */
    private var listener: DetailUkBottomSheetListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DetailUkBottomSheetListener) listener = context
    }

    override fun setupView() {
        // Loading starts before the observers are attached. LiveData gives a new observer its
        // latest value, so a state set synchronously here is still rendered.
        viewModel.handleEvent(ViewEvent.OnFragmentStarted(taskId, documentId))
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }

        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }


    private fun renderState(state: ViewState) {
        // This is read on every render rather than cached, and a missing value counts as false.
        val isSchedule = arguments?.getBoolean("isSchedule").toBooleanOrFalse()

        // The general loading flag is applied first. A delete in progress then forces the bar
        // visible even if isLoading is false.
        binding.progressBar.isVisible = state.isLoading

        // Handle delete result state
        when (val deleteResult = state.deleteUkResult) {
            is ResultState.Loading -> {
                binding.progressBar.setVisible()
            }

            is ResultState.Success<*> -> {
                // A successful delete closes the sheet, while a failure only shows a toast and
                // leaves the sheet open.
                dismiss()
            }

            is ResultState.Failure -> {
                showToastFromFragment(deleteResult.message)
            }


            else -> {}
        }

        // Update UK detail UI
        state.ukDetail?.let { ukDetail ->
            val dateTime = "${ukDetail.date}, ${ukDetail.time}"
            binding.tvUkTerlambatUser.text = ukDetail.borrowerName
            // For example, date A and time B are shown as "A, B".
            binding.tvTanggal.text = dateTime
            // Only a plafond of exactly "Rp0", in any letter case, is replaced by a string
            // resource. Any other text, such as "Rp 0", is shown as it is.
            binding.tvPlafond.text =
                if (ukDetail.plafond.equals("Rp0", ignoreCase = true)) getString(R.string.c) else ukDetail.plafond
            // An empty home or office address falls back to the same string resource.
            binding.tvAlamatRumah.text =
                ukDetail.homeAddress.ifEmpty { getString(R.string.b) }
            binding.tvAlamatKantor.text =
                ukDetail.jobAddress.ifEmpty { getString(R.string.b) }

            // For example, isSchedule=false with isToday=true shows the button, and every other
            // pair hides it.
            binding.btnStartUk.isVisible =
                !isSchedule && isToday
        }
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        // getContentIfNotHandled lets each effect be consumed once, even if LiveData delivers the
        // same wrapper again.
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is ViewEffect.NavigateToUk -> {
                    navigateToUk()
                }

                is ViewEffect.ShowToastMessage -> {
                    showToastFromFragment(effect.message)
                }

                is ViewEffect.ShowDeleteUkConfirmationDialog -> {
                    showDeleteConfirmation()
                }

                is ViewEffect.NavigateToChangeSchedule -> {
                    navigateToChangeSchedule()
                }

                is ViewEffect.ShowErrorBottomSheet -> {
                    showErrorBottomSheet(effect.code, effect.message)
                }

                is ViewEffect.DismissDialog -> {
                    dismiss()
                }
            }
        }
    }

    private fun navigateToChangeSchedule() {
        // The state is mapped onto the contract's parameters as written here: userId goes in as
        // taskId and the detail's taskId as tabExtra. Missing detail fields become empty strings,
        // TaskType.UK or a null surveyId.
        context?.let { ctx ->
            val intent = navigationContract.createTaskListIntent(
                context = ctx,
                taskId = viewModel.state.userId.toIntOrZero(),
                tabExtra = viewModel.state.ukDetail?.taskId.toIntOrZero(),
                category = viewModel.state.ukDetail?.borrowerName ?: "",
                pageFrom = viewModel.state.ukDetail?.taskType ?: TaskType.UK,
                jobName = viewModel.state.ukDetail?.date ?: "",
                liveKitSubject = viewModel.state.ukDetail?.idCardNo ?: "",
                liveKitArea = documentId,
                selectedProductId = viewModel.state.ukDetail?.surveyId,
            )
            // The activity is started for a result with request code 5445. The sheet is dismissed
            // after this even when context is null and nothing was launched.
            startActivityForResult(intent, 5445)
        }
        dismiss()
    }


    private fun navigateToUk() {
        context?.let { ctx ->
            val intent = Intent(ctx, HomeUKActivity::class.java).apply {
                // If no detail has loaded, these extras are null.
                putExtra("taskId", viewModel.state.ukDetail?.taskId)
                putExtra("uuid", viewModel.state.ukDetail?.uuid)
                putExtra("documentId", documentId)
                putExtra("isPrefilled", viewModel.state.ukDetail?.isPrefilled)
            }
            ctx.startActivity(intent)
        }
        dismiss()
    }

    private fun showDeleteConfirmation() {
        // Only the positive button sends an event. surveyId and isTaskNew are read at click time,
        // with 0 and false used when no detail is loaded.
        showMessageWithActionDialogInFragment(
            title = getString(R.string.e),
            messageText = getString(R.string.O),
            negativeText = getString(R.string.a),
            positiveText = getString(R.string.k),
            onPositiveButtonClicked = {
                viewModel.handleEvent(
                    ViewEvent.OnConfirmDeleteButtonClicked(
                        surveyId = viewModel.state.ukDetail?.surveyId.toIntOrZero(),
                        isTaskNew = viewModel.state.ukDetail?.isTaskNew.toBooleanOrFalse()
                    )
                )
            }
        )

    }

    private fun setupClickListeners() {
        // The click handlers do no work themselves; the view model chooses which effect follows
        // each event.
        binding.btnStartUk.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnStartButtonClicked)
        }
        binding.btnHapusUk.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnDeleteButtonClicked)
        }
        binding.btnUbahJadwalUK.setOnClickListener {
            viewModel.handleEvent(ViewEvent.OnChangeScheduleButtonClicked)
        }
    }

    private fun showErrorBottomSheet(statusCode: Int, message: String) {
        // Nothing is shown when the host activity is finishing or destroyed, so no sheet is
        // committed to an activity that is going away.
        if (activity?.isFinishing.isTrue() || activity?.isDestroyed.isTrue()) return
        // This case is detected only by an exact match with this message text. Any other wording
        // goes through the status-code path.
        val isVersionUnspported =
            message == "Supaya Anda bisa lihat data terlengkap, perbarui halaman ini."


        val content = statusCode.errorContentForStatus()
        // In the version case, or when the status content has no description resource, the raw
        // message becomes the description. For example, a null descriptionResId with message "X"
        // gives the description "X".
        val descriptionRes = if (isVersionUnspported) {
            null
        } else {
            content.descriptionResId?.let { getString(it) }
        }
        val description = descriptionRes ?: message

        // The error sheet is shown through the parent fragment manager, so it stays open after
        // this sheet dismisses itself below.
        FunDSBottomSheet.show(
            parentFragmentManager,
            this,
            // Create configuration using preset
            FunDSBottomSheetPresets.createSingleButtonSheet(
                title = if (isVersionUnspported) getString(R.string.D) else getString(content.titleResId),
                description = description,
                iconRes = if (isVersionUnspported) R.drawable.n else statusCode.errorIconForStatus(),
                buttonText = if (isVersionUnspported) getString(R.string.C) else getString(R.string.o),
                onCLick = { sheet ->
                    if (isVersionUnspported) listener?.onHomeAction()
                    sheet.dismiss()
                },
                isCancelable = true
            )
        )
        // The error sheet's button calls the listener's home action only in the version case. In
        // every case the button then closes the error sheet.
        dismiss()
    }
}
