/*
 * Shows drop-out questions in a bottom sheet dialog and lets the user answer and save them.
 * onViewCreated reads a participant id and a question list from the fragment arguments, builds the
 * adapter, wires the clicks, attaches observers and then sends OnStart to the view model. The view
 * model answers with state, which switches between the loading bar and the form, and with one-shot
 * effects. These effects fill the list, enable or disable saving, or close the sheet and hand the
 * questions to the listener. Answer edits come back from the adapter through onAnswerChanged and
 * go to the view model.
 */
package com.elnera.repayment.ui.method.dropoutform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnera.common.extensions.getParcelableArrayListOrNull
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.repayment.R
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEffect
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEffect.DismissDialog
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEffect.SetFormDataSource
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEffect.SetFormHasFilled
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEffect.SetFormHasNotFilled
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEvent
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEvent.OnChangeQuestionAnswer
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewEvent.OnClickSaveButton
import com.elnera.repayment.ui.method.dropoutform.DropOutFormViewModel.ViewState
import com.elnera.repaymentPublic.databinding.BottomSheetDropOutFormBinding
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DropOutFormBottomSheet(private val listener: DropOutFormBottomSheetListener) : BottomSheetDialogFragment(),
    DropOutFormAdapterListener {

    private var _binding: BottomSheetDropOutFormBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<DropOutFormViewModel>()
    private val eventTracker by inject<RepaymentEventTracker>()
    /**
     * Assigned in setupRecyclerView, which runs before the observers are attached, so
     * showQuestions always finds it set.
     */
    private lateinit var adapter: DropOutFormAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDropOutFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy rather than onDestroyView.
        _binding = null
    }

    // The sheet is closed whenever the host goes to the background.
    override fun onPause() {
        // The sheet is dismissed before the superclass pause runs.
        dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt gives 0 for a missing key, and a null arguments bundle gives null, which
        // toIntOrZero receives.
        val participantId = arguments?.getInt(PARTICIPANT_ID).toIntOrZero()
        // A missing question list becomes an empty list, so the view model always receives a
        // non-null list.
        val localDropOutQuestions = arguments
            ?.getParcelableArrayListOrNull<DropOutQuestion>(PARCEL_DROPOUT_QUESTION)
            ?.toList() ?: emptyList()
        setupRecyclerView(localDropOutQuestions)
        setupClickListeners()
        observeViewModel()
        // OnStart is sent last, so any state or effect it triggers reaches the observers that are
        // already attached.
        viewModel.handleEvent(ViewEvent.OnStart(participantId, localDropOutQuestions))
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { viewState: ViewState? ->
            renderState(viewState)
        }
        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    private fun renderState(viewState: ViewState?) {
        viewState?.let { safeViewState ->
            binding.containerForm.setVisibleOrGone(safeViewState.getFormResult is ResultState.Success<*>)
            binding.pbLoading.setVisibleOrGone(safeViewState.getFormResult is ResultState.Loading)
        }
    }

    private fun handleViewEffect(event: SingleEvent<ViewEffect>?) {
        // An event whose content yields null does nothing.
        when (val viewEffect = event?.getContentIfNotHandled()) {
            is SetFormDataSource -> showQuestions(viewEffect.dropOutQuestions)
            SetFormHasFilled -> showFormHasFilled()
            SetFormHasNotFilled -> showFormHasNotFilled()
            is DismissDialog -> {
                // The listener gets the effect's questions before the sheet closes.
                listener.onDropOutFormDismissed(viewEffect.dropOutQuestions)
                dismiss()
            }

            null -> {}
        }
    }

    private fun showQuestions(questions: List<DropOutQuestion>) {
        // The subtitle string is formatted with the number of questions, for example 3 questions
        // gives a count of 3.
        binding.subtitleView.setText(resources.getString(R.string.k_repayment_method_drop_out_form_subtitle, questions.size))
        adapter.setQuestions(questions)
    }

    private fun showFormHasFilled() {
        binding.button.isEnabled = true
        // The third image changes together with the save button's enabled state.
        binding.imageThree.setImageResource(R.drawable.i_vd_repayment_circle_1)
    }

    private fun showFormHasNotFilled() {
        binding.button.isEnabled = false
        binding.imageThree.setImageResource(R.drawable.j_vd_repayment_circle_number_3)
    }

    private fun setupClickListeners() {
        binding.apply {
            // Closing through imageOne calls dismiss directly, so the listener is not called.
            imageOne.setOnClickListener { this@DropOutFormBottomSheet.dismiss() }
            button.setOnClickListener { this@DropOutFormBottomSheet.onSaveClicked(it) }
        }
    }

    private fun onSaveClicked(v: View) {
        // The save is tracked first and then forwarded. The sheet closes only when the view model
        // sends DismissDialog.
        eventTracker.trackFormDropoutSaved()
        viewModel.handleEvent(OnClickSaveButton)
    }

    private fun setupRecyclerView(dropOutQuestions: List<DropOutQuestion>) {
        adapter = DropOutFormAdapter(this)
        binding.recyclerView.adapter = adapter

        // A non-empty question list from the arguments enables saving at once, before any view
        // model effect.
        if (dropOutQuestions.isNotEmpty()) showFormHasFilled()
    }


    override fun onAnswerChanged(dropOutQuestion: DropOutQuestion) {
        // Every answer change from the adapter is forwarded unchanged.
        viewModel.handleEvent(OnChangeQuestionAnswer(dropOutQuestion))
    }

    companion object {
        /**
         * These argument keys must match the ones used by whatever builds this sheet's arguments.
         */
        private const val PARTICIPANT_ID = "participantId"
        private const val PARCEL_DROPOUT_QUESTION = "data"
    }
}
