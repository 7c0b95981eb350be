/*
 * Builds the detail bottom sheet for a task, passing only the task's status name to it as a
 * fragment argument.
 */
package com.elnera.disbursement.helper

import android.os.Bundle
import com.elnera.disbursement.presentation.task.detail.DetailDisbursementBottomSheet
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DisbursementSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        val detailDisbursementBottomSheet = DetailDisbursementBottomSheet()
        val bundle = Bundle().apply {
            // The sheet receives the status enum's name string, not the enum itself, under the key
            // "taskStatus".
            putString("taskStatus", data.status.name)
        }
        detailDisbursementBottomSheet.arguments = bundle
        return detailDisbursementBottomSheet
    }
}
