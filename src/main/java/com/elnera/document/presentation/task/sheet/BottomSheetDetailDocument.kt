/*
 * A bottom sheet that shows the details of one document task. It reads a task id from its
 * arguments and asks the view model to load that task, then redraws its text fields and button
 * each time the view model's state changes. setupView sends the load event before it starts
 * observing state and wiring the clicks. The click handlers read the view model's current state,
 * so a tap before loading finishes sees null data. The start button opens DocumentMainActivity
 * with the task id, and two images open map locations.
 */
package com.elnera.document.presentation.task.sheet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.DocumentPageJourneyEventTracker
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
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class BottomSheetDetailDocument :
    BaseBottomSheetDialog<SheetDetailDocumentBinding>() {

    private val documentTracker: DocumentPageJourneyEventTracker by inject()
    private val viewModel: SheetDetailDocumentVm by viewModel()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): SheetDetailDocumentBinding {
        return SheetDetailDocumentBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        // Bundle.getInt returns 0 when the key is absent, and orZero handles a null arguments
        // bundle, so a missing id reaches the view model as whatever orZero yields.
        val taskId = arguments?.getInt("taskId").orZero()
        viewModel.onViewEvent(
            SheetDetailDocumentVm.ViewEvent.GetDetailDocumentTask(
                taskId = taskId
            )
        )

        observeViewState()
        bindClickListeners()
    }

    private fun observeViewState() {
        // Tying the observer to viewLifecycleOwner stops updates once the sheet's view is
        // destroyed, so bindState never touches a binding that is gone.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::bindState)
    }

    /**
     * Runs for every state emission, including the initial one whose data is null. Null fields
     * then fall back to an empty date string, a zero plafond, a dash for the name and
     * orPendingStatus for the status.
     */
    private fun bindState(state: SheetDetailDocumentVm.ViewState) {
        val document = state.data
        with(binding) {
            fifthText.text = DisplayHelper.formatLocalDate(document?.expiryDateTime ?: "", "EEEE, dd MMMM yyyy")
            sixthText.text = document?.address
            seventhText.text = document?.borrowerJobAddress
            fifthText.text = DisplayHelper.formatLocalDate(document?.expiryDateTime ?: "", "EEEE, dd MMMM yyyy")
            // The plafond is converted to Int before formatting, and a null plafond is shown as
            // zero.
            eighthText.text = DisplayHelper.formatCurrencyInteger(
                document?.plafond?.toInt().orZero()
            )
            ninthText.text = document?.name.nonEmptyOrDash()
            tenthText.isVisible = TaskStatusHelper.isSentOrCompleted(
                document?.workingStatus.orPendingStatus()
            )

            // A null document has a null status, which equals neither SENT nor COMPLETED, so the
            // button stays visible while loading.
            button.isVisible =
                document?.workingStatus != TaskStatus.SENT &&
                    document?.workingStatus != TaskStatus.COMPLETED
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            button.setOnClickListener(::onStartTaskClick)
            thirdImage.setOnClickListener(::onOpenScheduledLocation)
            fourthImage.setOnClickListener(::onOpenBorrowerLocation)
        }
    }

    /**
     * Records the start-task event, closes the sheet and opens the task screen. The id comes from
     * the loaded document, so a tap before loading finishes passes the orZero fallback.
     */
    private fun onStartTaskClick(view: View) {
        documentTracker.trackDocumentTask(
            DocumentPageJourneyEventTracker.PageParam.MAIN,
            DocumentPageJourneyEventTracker.ActionParam.CLICK_START_TASK
        )

        dismiss()

        openTaskActivity(viewModel.state.data?.taskId.orZero())
        dismiss()
    }

    /**
     * context is null when the sheet is detached, and then the tap does nothing.
     */
    private fun onOpenScheduledLocation(view: View) {
        context?.let { with(MapHelper) { it.openInMapsApp(viewModel.state.data?.scheduledLocation) } }
    }

    private fun onOpenBorrowerLocation(view: View) {
        context?.let { with(MapHelper) { it.openInMapsApp(viewModel.state.data?.borrowerJobAddressGeotagging) } }
    }

    private fun openTaskActivity(taskId: Int?) {
        // Returns without starting anything when the fragment has no context. The extra reuses the
        // "taskId" key that this sheet reads from its own arguments.
        val context = context ?: return
        val intent = Intent(context, DocumentMainActivity::class.java).apply {
            putExtra("taskId", taskId)
        }
        startActivity(intent)
    }
}
