/*
 * Bottom sheet that shows one withdrawal task's detail and can start the withdrawal flow for it.
 * In setupView, the taskId is read from the arguments and sent as Init, then the click listener
 * and both observers are attached. Each state with a detail is drawn by renderDetail. A start
 * click goes to the view model as an event, and the screen reacts only to the effect it sends
 * back: a toast on failure, or opening WithdrawalActivity followed by a dismiss. The status and
 * isToday flags that decide what renderDetail shows come from the arguments written by
 * newInstance.
 */
package com.elnera.tarikdana.ui.taskdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.tarikdana.databinding.DialogSheetDetailWithdrawalBinding
import com.elnera.tarikdana.domain.model.DetailWithdrawalDomainModel
import com.elnera.tarikdana.ui.main.WithdrawalActivity
import com.elnera.tarikdana.ui.taskdetail.SheetDetailWithdrawalVm.ViewEffect
import com.elnera.tarikdana.ui.taskdetail.SheetDetailWithdrawalVm.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class SheetDetailWithdrawalDialog :
    BaseBottomSheetDialog<DialogSheetDetailWithdrawalBinding>() {

    private val viewModel by viewModel<SheetDetailWithdrawalVm>()

    /**
     * It is lazy so the arguments are read on first use, after newInstance has set them, and only
     * once.
     */
    private val isToday: Boolean by lazy { arguments?.getBoolean("isToday").toBooleanOrFalse() }

    companion object {
        /**
         * These keys must match the ones read in setupView, renderDetail and isToday. The status
         * goes in as its toString form and is parsed back with toTaskStatus.
         */
        fun newInstance(taskId: Int, status: TaskStatus, isToday: Boolean = false): SheetDetailWithdrawalDialog {
            return SheetDetailWithdrawalDialog().apply {
                arguments = Bundle().apply {
                    putInt("taskId", taskId)
                    putString("taskStatus", status.toString())
                    putBoolean("isToday", isToday)
                }
            }
        }
    }

    /**
     * This runs on every state update that has a detail, so each field and both visibilities are
     * set again from scratch each time.
     */
    private fun renderDetail(data: DetailWithdrawalDomainModel) {
        with(binding) {
            tvBranchName.text = data.branchName
            tvDatetime.text = data.dateTime
            tvNominalPlafond.text = DisplayHelper.formatCurrencyInteger(data.plafond)

            val taskStatus = arguments?.getString("taskStatus").toTaskStatus()
            // For example, an editable status with isToday false hides the button, and both true
            // shows it.
            val isSchedule = arguments?.getBoolean("isSchedule").toBooleanOrFalse()
            // The start button needs both an editable status and isToday to be true.
            btnStartWithdrawal.isVisible = TaskStatusHelper.isEditableStatus(isSchedule, taskStatus) && isToday
            // The completed label depends only on the status, separately from the start button.
            tvCompleted.isVisible = TaskStatus.isCompleted(taskStatus)
        }
    }

    /**
     * The extras come from the view model's current state and not from the rendered views, so they
     * are null if no detail has loaded yet.
     */
    private fun navigateToWithdrawalPage() {
        context?.let {
            Intent(it, WithdrawalActivity::class.java).also { intent ->
                intent.putExtra("taskId", viewModel.state.detailWithdrawal?.taskId)
                intent.putExtra("plafond", viewModel.state.detailWithdrawal?.plafond)
                startActivity(intent)
            }
        }
        // Dismiss runs even when context is null, so the sheet closes whether or not the activity
        // was started.
        dismiss()
    }

    private fun btnStartCounterListener() {
        binding.btnStartWithdrawal.setOnClickListener {
            // The click only reports the event. Navigation waits for the view model to send
            // NavigateToWithdrawalPage.
            viewModel.onViewEvent(ViewEvent.OnClickStartButton)
        }
    }

    private fun observeState() {
        // Tied to viewLifecycleOwner, so updates stop when the sheet's view is destroyed. A state
        // with a null detail leaves the views as they are.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { stateDetail ->
            stateDetail.detailWithdrawal?.let { detail -> renderDetail(detail) }
        }
    }

    private fun observeViewEffect() {
        // A null wrapper, or null from getContentIfNotHandled, is ignored. Otherwise each effect
        // type maps to a toast or to navigation.
        viewModel.viewEffect.observe(this) { eventViewEffect ->
            eventViewEffect?.getContentIfNotHandled()?.let { viewEffect ->
                when (viewEffect) {
                    is ViewEffect.ShowFailure -> showToastFromFragment(viewEffect.message)
                    is ViewEffect.NavigateToWithdrawalPage -> navigateToWithdrawalPage()
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogSheetDetailWithdrawalBinding =
        DialogSheetDetailWithdrawalBinding.inflate(inflater, container, false)

    override fun setupView() {
        val taskId = arguments?.getInt("taskId").orZero()
        // Init goes out before the observers attach. Because LiveData gives its latest value to a
        // new active observer, a state that is already set is still drawn.
        viewModel.onViewEvent(ViewEvent.Init(taskId))
        btnStartCounterListener()
        observeState()
        observeViewEffect()
    }

}
