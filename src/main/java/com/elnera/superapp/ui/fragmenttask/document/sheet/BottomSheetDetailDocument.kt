/*
 * Shows a bottom sheet with the details of one task's document and lets the user start that task
 * or open its locations in a maps app. setupView reads the task id from the fragment arguments,
 * sends a load event to the view model, then subscribes to its state so that each new ViewState is
 * redrawn in full by bindState. The click handlers do not keep their own copy of the document.
 * They read viewModel.state at click time, so before the load finishes they act on a null
 * document.
 */
package com.elnera.superapp.ui.fragmenttask.document.sheet

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.orZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.TaskStatusHelper
import com.elnera.document.databinding.SheetDetailDocumentBinding
import com.elnera.document.presentation.main.DocumentMainActivity
import com.elnera.superapp.ui.fragmenttask.document.sheet.SheetDetailDocumentVm.ViewEvent.GetDetailDocumentTask
import com.elnera.superapp.ui.fragmenttask.document.sheet.SheetDetailDocumentVm.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetDetailDocument : BaseBottomSheetDialog<SheetDetailDocumentBinding>() {

    private val viewModel: SheetDetailDocumentVm by viewModel()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SheetDetailDocumentBinding {
        return SheetDetailDocumentBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        // If there are no arguments or no "taskId" entry, the id falls back to 0, and a load is
        // still requested for task 0.
        val taskId = arguments?.getInt("taskId").orZero()
        viewModel.handleEvent(GetDetailDocumentTask(taskId))
        observeState()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            button.setOnClickListener {
                onStartTaskClick()
            }

            thirdImage.setOnClickListener {
                onLocationClick()
            }

            fourthImage.setOnClickListener {
                onBorrowerLocationClick()
            }
        }
    }

    private fun onStartTaskClick() {
        dismiss()
        // The document is null until loading succeeds. In that case orZero passes task id 0 to the
        // activity.
        val document = viewModel.state.document
        openDocumentActivity(document?.taskId.orZero())
        dismiss()
    }

    private fun onLocationClick() {
        context?.let { ctx ->
            val document = viewModel.state.document
            // with(MapHelper) brings the openInMapsApp extension into scope on the context. The
            // location passed may be null when nothing has loaded yet.
            with(MapHelper) { ctx.openInMapsApp(document?.scheduledLocation) }
        }
    }

    private fun onBorrowerLocationClick() {
        context?.let { ctx ->
            val document = viewModel.state.document
            with(MapHelper) { ctx.openInMapsApp(document?.borrowerJobAddressGeotagging) }
        }
    }

    private fun observeState() {
        with(viewModel) {
            // The observer is tied to the view's lifecycle rather than the dialog's, so updates
            // stop once the sheet's view is destroyed.
            stateLiveData.observe(viewLifecycleOwner) { state ->
                bindState(state)
            }
        }
    }

    private fun bindState(state: ViewState) {
        val document = state.document
        with(binding) {
            fifthText.text = DisplayHelper.formatOffsetDateTime(document?.expiryDateTime.orEmpty(), "EEEE, dd MMMM yyyy")
            sixthText.text = document?.address
            seventhText.text = document?.borrowerJobAddress
            fifthText.text = DisplayHelper.formatOffsetDateTime(document?.expiryDateTime.orEmpty(), "EEEE, dd MMMM yyyy")
            // The plafond is converted to Int before it is formatted. A missing document or
            // plafond is shown as 0.
            eighthText.text = DisplayHelper.formatCurrencyInteger(document?.plafond?.toInt().orZero())
            ninthText.text = document?.name.nonEmptyOrDash()
            tenthText.isVisible = TaskStatusHelper.isSentOrCompleted(document?.workingStatus.orPendingStatus())
            // The button is visible for every status except SENT and COMPLETED, including when the
            // document or its status is null.
            button.isVisible = document?.workingStatus != TaskStatus.SENT && document?.workingStatus != TaskStatus.COMPLETED
        }
    }

    private fun openDocumentActivity(taskId: Int?) {
        // When the sheet is no longer attached there is no context, so nothing is launched.
        val context = context ?: return
        val intent = Intent(context, DocumentMainActivity::class.java)
        // The task id is passed under the same "taskId" key that this sheet reads from its own
        // arguments.
        intent.putExtra("taskId", taskId)
        startActivity(intent)
    }
}
