/*
 * Shows one task's details in a bottom sheet and routes the user either into the task or back out.
 * The sheet reads its task id, document id and status from the arguments, then sends a started
 * event so the ViewModel can load data. It observes state, which fills the text views, and
 * one-shot effects, which open SoskomlapMainActivity. Button visibility comes only from the
 * arguments, and because the completion check runs after the today check, it decides the start
 * button's final visibility.
 */
package com.elnera.soskomlap.presentation.bottomsheettask

import org.threeten.bp.LocalDate
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain
import com.elnera.soskomlap.databinding.BottomSheetKomLapTaskBinding
import com.elnera.soskomlap.presentation.bottomsheettask.SheetKomLapTaskViewModel.ViewEffect
import com.elnera.soskomlap.presentation.bottomsheettask.SheetKomLapTaskViewModel.ViewEvent
import com.elnera.soskomlap.presentation.bottomsheettask.SheetKomLapTaskViewModel.ViewState
import com.elnera.soskomlap.presentation.main.SoskomlapMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetKomLapTask : BaseBottomSheetDialog<BottomSheetKomLapTaskBinding>() {
    companion object {
        private const val ARG_TASK_ID = "taskId"
        private const val ARG_DOCUMENT_ID = "documentId"
        private const val ARG_IS_TODAY = "isToday"
        private const val ARG_TASK_STATUS = "taskStatus"

        /**
         * Neither the isToday flag nor any date is stored here, so isToday reads its fallback of
         * false.
         */
        fun newInstance(taskId: Int, documentId: String?, taskStatus: String): BottomSheetKomLapTask {
            return BottomSheetKomLapTask().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TASK_ID, taskId)
                    putString(ARG_DOCUMENT_ID, documentId)
                    putString(ARG_TASK_STATUS, taskStatus)
                }
            }
        }
    }

    private val viewModel by viewModel<SheetKomLapTaskViewModel>()

    /**
     * A missing id reads as 0.
     */
    private val taskId: Int by lazy {
        requireArguments().getInt(ARG_TASK_ID, 0)
    }

    /**
     * Bundle.getString with a default also returns the default for a stored null, so a null
     * documentId passed to newInstance becomes an empty string here.
     */
    private val documentId: String by lazy {
        requireArguments().getString(ARG_DOCUMENT_ID, "")
    }

    private val isToday: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_TODAY).toBooleanOrFalse()
    }

    private val taskStatus: TaskStatus by lazy {
        arguments?.getString(ARG_TASK_STATUS).orEmpty().toTaskStatus()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetKomLapTaskBinding =
        BottomSheetKomLapTaskBinding.inflate(inflater, container, false)

    override fun setupView() {
        viewModel.onViewEvent(ViewEvent.OnFragmentStarted(taskId, documentId))

        updateStartTaskVisibility()
        setupClickListeners()
        updateCompletionViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so updates stop once the sheet's view is
        // destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::renderState)
        viewModel.viewEffect.observe(viewLifecycleOwner, ::handleViewEffect)
    }

    private fun renderState(state: ViewState) {
        state.data?.let(::bindDomain)
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>) {
        // The effect is handled only if its content has not already been consumed, so the
        // navigation runs once per effect.
        event.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is ViewEffect.NavigateToKomLap -> navigateToKomLap(effect.taskId)
            }
        }
    }

    private fun bindDomain(uiModel: KomLapBottomSheetTaskDomain) {
        // The location is shown as raw "latitude, longitude" text, for example "1.5, 103.2".
        val location = "${uiModel.actualLocation.latitude}, ${uiModel.actualLocation.longitude}"

        binding.tvAreaName.text = DisplayHelper.capitalizeWords(uiModel.areaName)
        // take(10) keeps only the year-month-day part of an ISO timestamp before LocalDate.parse;
        // any other shape makes parse throw.
        binding.tvSchedule.text =
            "${DisplayHelper.formatLongDate(LocalDate.parse(uiModel.startDate.take(10)))} ${uiModel.startTime}-${uiModel.endTime}"
        binding.tvParticipant.text = uiModel.numberParticipant.toString()
        binding.tvLocation.text = location
    }

    private fun updateCompletionViews() {
        val isCompleted = TaskStatus.isCompleted(taskStatus)
        val isSent = TaskStatus.isSent(taskStatus)

        // A task counts as finished when it is either completed or sent; either case shows the
        // completed label and back button and hides the start button.
        val isVisible = isCompleted || isSent

        binding.tvCompleted.visibility =
            if (isVisible) View.VISIBLE
            else View.GONE

        binding.btnBack.visibility =
            if (isVisible) View.VISIBLE
            else View.GONE

        // This runs after updateStartTaskVisibility, so it replaces the visibility set from
        // isToday.
        binding.btnStartTask.visibility =
            if (!isVisible) View.VISIBLE
            else View.GONE
    }

    private fun setupClickListeners() {
        binding.apply {
            // Start task button
            btnStartTask.setOnClickListener {
                // The ViewModel decides whether to navigate, replying with a NavigateToKomLap
                // effect.
                viewModel.onViewEvent(ViewEvent.OnStartKomLapClicked(taskId, documentId))
            }

            // Back button
            btnBack.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun updateStartTaskVisibility() {
        binding.btnStartTask.visibility =
            if (isToday) View.VISIBLE
            else View.GONE
    }

    private fun navigateToKomLap(taskId: Int) {
        // With no attached context the activity is not started, but the sheet is still dismissed
        // below.
        context?.let {
            val intent = Intent(it, SoskomlapMainActivity::class.java).apply {
                // These keys must match what SoskomlapMainActivity reads; the task id comes from
                // the effect, while the document id comes from this sheet's arguments.
                putExtra("taskId", taskId)
                putExtra("documentId", documentId)
            }
            startActivity(intent)
        }

        dismiss()
    }
}
