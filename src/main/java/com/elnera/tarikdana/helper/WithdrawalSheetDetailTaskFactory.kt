/*
 * Builds the withdrawal detail bottom sheet for a task view, so the shared sheet-detail factory
 * can open withdrawal-specific details.
 */
package com.elnera.tarikdana.helper

import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.tarikdana.ui.taskdetail.SheetDetailWithdrawalDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class WithdrawalSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        // Only the task id and status go to the dialog; other TaskView fields are not passed.
        return SheetDetailWithdrawalDialog.newInstance(data.taskId, data.status)
    }
}
