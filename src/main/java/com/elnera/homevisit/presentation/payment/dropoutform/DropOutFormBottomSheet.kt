/*
 * Shows a bottom sheet of drop-out questions for a task and loan, and hands the answered list to a
 * listener when it closes. Arguments from newInstance are read in onViewCreated and sent to the
 * view model as OnStart. The view model answers with a state stream that toggles loading versus
 * form visibility, and with one-shot effects that show questions, toggle the save button or
 * dismiss. Adapter answer changes and save clicks go back to it as events, so it decides when the
 * form is filled and when to close.
 */
package com.elnera.homevisit.presentation.payment.dropoutform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.extensions.getParcelableArrayListOrNull
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.ResultState
import com.elnera.homevisit.R
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormViewModel.ViewEffect.SetFormDataSource
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormViewModel.ViewEvent.OnChangeQuestionAnswer
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormViewModel.ViewEvent.OnClickSaveButton
import com.elnera.homevisit.presentation.payment.dropoutform.DropOutFormViewModel.ViewEvent.OnStart
import com.elnera.repaymentPublic.databinding.BottomSheetDropOutFormBinding
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class DropOutFormBottomSheet : BottomSheetDialogFragment(), DropOutFormAdapterListener {

    private val viewModel : DropOutFormViewModel by viewModel()
    private lateinit var adapter : DropOutFormAdapter

    private var binding : BottomSheetDropOutFormBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroy clears binding.
     */
    private val b get() = binding!!

    private var listener : DropOutFormBottomSheetListener? = null

    companion object {
        fun newInstance(
            taskId: Int,
            loanId: Int,
            dropOutForm: ArrayList<DropOutQuestion>,
            listener: DropOutFormBottomSheetListener,
        ) : DropOutFormBottomSheet {

            return DropOutFormBottomSheet().apply {
                val args = Bundle()
                args.putInt("task_id", taskId)
                args.putInt("loan_id", loanId)
                args.putParcelableArrayList("dropout_form", dropOutForm)
                this.arguments = args
            }.also {
                // The listener is set on the instance, not in the arguments bundle; onAttach later
                // replaces it if the host context implements the interface.
                it.listener = listener
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DropOutFormBottomSheetListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.c)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetDropOutFormBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to 0 ids and an empty question list.
        val taskId = arguments?.getInt("task_id") ?: 0
        val loanId = arguments?.getInt("loan_id") ?: 0
        val dropOutForm = arguments?.getParcelableArrayListOrNull<DropOutQuestion>("dropout_form")?.toList() ?: emptyList()

        // The recycler view must be set up first, because showQuestions uses the lateinit adapter
        // when a SetFormDataSource effect arrives.
        setupRecyclerView(dropOutForm)
        setupClickListeners()
        observeViewModel()

        viewModel.handleEvent(
            OnStart(
                taskId,
                loanId,
                dropOutForm,
            )
        )
    }

    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { viewState ->
            renderState(viewState)
        }

        viewModel.viewEffect.observe(this) { event ->
            handleViewEffect(event)
        }
    }

    private fun renderState(viewState: DropOutFormViewModel.ViewState?) {
        viewState ?: return

        // Only Success shows the form and only Loading shows the progress bar; any other result
        // hides both.
        b.containerForm.setVisibleOrGone(viewState.getFormResult is ResultState.Success)
        b.pbLoading.setVisibleOrGone(viewState.getFormResult is ResultState.Loading)
    }

    private fun handleViewEffect(event : SingleEvent<DropOutFormViewModel.ViewEffect>?) {
        event ?: return

        // Null content is ignored by the last branch.
        when (val contentIfNotHandled = event.getContentIfNotHandled()) {
            is SetFormDataSource -> {
                showQuestions(contentIfNotHandled.dropOutQuestions)
            }
            DropOutFormViewModel.ViewEffect.SetFormHasFilled -> {
                enableSaveButton()
            }
            DropOutFormViewModel.ViewEffect.SetFormHasNotFilled -> {
                disableSaveButton()
            }
            is DropOutFormViewModel.ViewEffect.DismissDialog -> {
                // The listener is told before dismiss runs, and gets the questions carried by the
                // effect.
                listener?.onFormDismissed(contentIfNotHandled.dropOutQuestions)
                dismiss()
            }
            null -> {}
        }
    }

    private fun showQuestions(questions : List<DropOutQuestion>) {
        // The subtitle is formatted with the question count, so three questions put 3 into the
        // string.
        b.subtitleView.text = resources.getString(R.string.I, questions.size)
        adapter.updateQuestions(questions)
    }

    private fun enableSaveButton() {
        b.button.isEnabled = true
        b.imageThree.setImageResource(R.drawable.c)
    }

    private fun disableSaveButton() {
        b.button.isEnabled = false
        b.imageThree.setImageResource(R.drawable.d)
    }

    private fun setupClickListeners() {
        b.imageOne.setOnClickListener {
            onCloseClick(it)
        }
        b.button.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // Saving does not close the sheet here; closing waits for a DismissDialog effect.
        viewModel.handleEvent(OnClickSaveButton)
    }

    private fun setupRecyclerView(questions : List<DropOutQuestion>) {
        adapter = DropOutFormAdapter(this)
        b.recyclerView.adapter = adapter
        // A non-empty initial list starts with save enabled until the view model sends
        // SetFormHasNotFilled; an empty list leaves the layout's default.
        if (questions.isNotEmpty()) {
            enableSaveButton()
        }
    }

    /**
     * Adapter callback for each edited answer; the view model replies with a filled or not-filled
     * effect.
     */
    override fun onAnswerChanged(dropOutQuestion: DropOutQuestion) {
        viewModel.handleEvent(OnChangeQuestionAnswer(dropOutQuestion))
    }

}
