/*
 * Shows a bottom sheet where the user picks one of four numbered reasons and saves it through
 * HomeVisitOutRadiusViewModel; the fourth reason's text comes from a text field. newInstance puts
 * a task id and a CheckInProblemModel into the arguments. setupView restores the earlier choice
 * from them, sends Init to the view model, starts observing, then attaches listeners. Each radio
 * change and each edit of the text field sends OnInputReason with its number, and Save sends
 * OnSaveClick. State updates decide whether Save is enabled, and a DismissSheet effect passes true
 * to the callback and closes the sheet.
 */
package com.elnera.homevisit.presentation.map.sheet

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.helper.SingleEvent
import com.elnera.homevisit.R
import com.elnera.homevisit.databinding.BottomSheetHomeVisitOutRadiusBinding
import com.elnera.homevisit.domain.model.CheckInProblemModel
import com.elnera.homevisit.presentation.map.sheet.HomeVisitOutRadiusViewModel.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The callback is given true when a DismissSheet effect arrives, just before the sheet is
 * dismissed.
 */
class BottomSheetHomeVisitOutRadius(
    private val onResult: ((status: Boolean?) -> Unit)? = null
) : BaseBottomSheetDialog<BottomSheetHomeVisitOutRadiusBinding>() {

    /**
     * Both values are read lazily from the arguments, so they must not be touched before arguments
     * are set; requireArguments throws if they are missing.
     */
    private val taskId: Int by lazy { readTaskId(this) }
    private val checkInProblemModel: CheckInProblemModel by lazy {
        readCheckInProblemModel(this)
    }

    private val viewModel: HomeVisitOutRadiusViewModel by viewModel()

    companion object {
        private fun readCheckInProblemModel(radius: BottomSheetHomeVisitOutRadius): CheckInProblemModel {
            val bundle = radius.requireArguments()
            val data = try {
                // The typed overload is used from API 33 on; older versions use the untyped call
                // with a safe cast, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("data", CheckInProblemModel::class.java)
                } else {
                    bundle.getSerializable("data") as? CheckInProblemModel
                }
            } catch (e: Exception) {
                Timber.e("Got exception at Bundle.getSerializableOrNull. ${e.printStackTrace()}")
                null
            }
            // A missing, mistyped or failing value falls back to a default CheckInProblemModel, so
            // setupView can still run.
            return data ?: CheckInProblemModel()
        }

        private fun renderState(
            radius: BottomSheetHomeVisitOutRadius,
            state: HomeVisitOutRadiusViewModel.ViewState
        ) {
            // Save is enabled only with non-blank reason text and a positive reason id; for
            // example, id 4 with an empty field stays disabled.
            radius.binding.saveButton.isEnabled =
                state.checkInProblem.isNotEmpty() && state.checkInProblemId > 0 && state.checkInProblem.isNotBlank()
        }

        private fun handleViewEffect(
            radius: BottomSheetHomeVisitOutRadius,
            event: SingleEvent<HomeVisitOutRadiusViewModel.ViewEffect?>?
        ) {
            // A null event, or one with no content to hand out, returns early without showing a
            // message or dismissing.
            when (val effect = event?.getContentIfNotHandled() ?: return) {
                is HomeVisitOutRadiusViewModel.ViewEffect.ShowMessage -> {
                    radius.showToastFromFragment(effect.message)
                }

                is HomeVisitOutRadiusViewModel.ViewEffect.DismissSheet -> {
                    radius.onResult?.invoke(true)
                    radius.dismiss()
                }
            }
        }

        private fun onReasonSelected(
            radius: BottomSheetHomeVisitOutRadius,
            group: RadioGroup,
            id: Int
        ) {
            // The text field is shown only while the fourth choice is checked; picking another
            // choice does not clear its text.
            radius.binding.radiusInput.setVisibleOrGone(id == R.id.q1)
            // Choices one to three send their label text with numbers 1 to 3; any id not listed,
            // such as -1 when the group is cleared, sends nothing.
            when (id) {
                R.id.n1 -> radius.viewModel.onEvent(
                    ViewEvent.OnInputReason(radius.binding.radioOne.text.toString(), 1)
                )

                R.id.o1 -> radius.viewModel.onEvent(
                    ViewEvent.OnInputReason(radius.binding.radioTwo.text.toString(), 2)
                )

                R.id.p1 -> radius.viewModel.onEvent(
                    ViewEvent.OnInputReason(radius.binding.radioThree.text.toString(), 3)
                )

                // The free-text choice takes the text already in the field, which keeps Save
                // disabled until something is typed.
                R.id.q1 -> radius.viewModel.onEvent(
                    ViewEvent.OnInputReason(radius.binding.radiusInput.text.toString(), 4)
                )
            }
        }

        private fun onSaveClicked(radius: BottomSheetHomeVisitOutRadius, view: View) {
            radius.viewModel.onEvent(ViewEvent.OnSaveClick)
        }

        // Defaults to 0 when the argument is absent.
        private fun readTaskId(radius: BottomSheetHomeVisitOutRadius): Int =
            radius.requireArguments().getInt("taskId", 0)

        fun newInstance(
            taskId: Int,
            checkInProblemModel: CheckInProblemModel,
            onResult: ((status: Boolean?) -> Unit)?
        ): BottomSheetHomeVisitOutRadius {
            // The values go into the arguments Bundle so the lazy properties can read them back
            // through requireArguments.
            return BottomSheetHomeVisitOutRadius(onResult).apply {
                arguments = Bundle().apply {
                    putInt("taskId", taskId)
                    putSerializable("data", checkInProblemModel)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetHomeVisitOutRadiusBinding {
        return BottomSheetHomeVisitOutRadiusBinding.inflate(inflater, container, false)
    }

    override fun setupView() {
        // Restore selected reason
        val checkInProblemId = checkInProblemModel.checkInProblemId
        // Reason ids 1 to 4 map back to their radio ids; any other id leaves nothing checked.
        val radioButtonId = when (checkInProblemId) {
            1 -> R.id.n1
            2 -> R.id.o1
            3 -> R.id.p1
            4 -> R.id.q1
            else -> null
        }
        radioButtonId?.let { id ->
            binding.radioGroup.check(id)
            // The field is shown and filled here because the checked-change listener is attached
            // later, so onReasonSelected does not run for this restored check.
            if (id == R.id.q1) {
                binding.radiusInput.setVisible()
                binding.radiusInput.setText(checkInProblemModel.checkInProblem)
            }
        }

        // Init ViewModel
        viewModel.onEvent(ViewEvent.Init(taskId, checkInProblemModel.checkInProblemId, checkInProblemModel.checkInProblem))
        renderObservers()

        // Listeners
        binding.radioGroup.setOnCheckedChangeListener { group, id ->
            onReasonSelected(this, group, id)
        }
        // The watcher is added after the restored text is set, so restoring fires no event; each
        // later edit sends the whole current text as reason 4.
        binding.radiusInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEvent(
                    ViewEvent.OnInputReason(binding.radiusInput.text.toString(), 4)
                )
            }
        })

        binding.saveButton.setOnClickListener { view ->
            onSaveClicked(this, view)
        }
    }

    private fun renderObservers() {
        // Both observers use the sheet as lifecycle owner; each state update recomputes whether
        // Save is enabled.
        viewModel.stateLiveData.observe(this) { renderState(this, it) }
        viewModel.viewEffect.observe(this) { handleViewEffect(this, it) }
    }
}
