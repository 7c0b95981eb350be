/*
 * Creates the repayment detail bottom sheet for a task and passes the task's status name and ID in
 * the fragment's arguments bundle.
 */
package com.elnera.repayment.helper

import android.os.Bundle
import com.elnera.repayment.ui.task.detail.BottomSheetDetailRepayment
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RepaymentSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        val sheet = BottomSheetDetailRepayment()
        // Values set as arguments before the fragment is returned stay available if Android
        // recreates the fragment.
        sheet.arguments = Bundle().apply {
            putString("taskStatus", data.status.name)
            putInt("taskId", data.taskId)
        }
        return sheet
    }
}
