/*
 * Creates the task detail bottom sheet for this module. It passes the task's status to the sheet
 * as the enum constant's name under the "taskStatus" argument key, so renaming a status constant
 * changes the value the sheet receives.
 */
package com.elnera.ukval.helper

import android.os.Bundle
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.ukval.ui.task.detail.DetailUkValBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkValSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        val sheet = DetailUkValBottomSheet()
        val bundle = Bundle()
        bundle.putString("taskStatus", data.status.name)
        sheet.arguments = bundle
        return sheet
    }
}
