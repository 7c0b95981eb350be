/*
 * Builds the bottom sheet opened from a home-visit task. It returns no sheet when the task status
 * counts as finished. Otherwise it returns a new StartHomeVisitBottomSheet whose arguments hold
 * the task's isSchedulePlan flag.
 */
package com.elnera.homevisit.helper

import android.os.Bundle
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.homevisit.presentation.task.sheet.StartHomeVisitBottomSheet
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HomeVisitSheetDetailTaskFactory: SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment? {
        //check task status
        if(TaskStatus.isFinished(data.status)){
            // A null result means no sheet is shown, so finished tasks cannot start a visit again.
            return null
        }
        return StartHomeVisitBottomSheet().apply {
            // The arguments are set before the fragment is returned, so they are already in place
            // when the caller shows it.
            arguments = Bundle().apply {
                putBoolean("isSchedulePlan", data.isSchedulePlan.toBooleanOrFalse())
            }
        }
    }
}
