/*
 * Builds the MV task detail bottom sheet for a TaskView, passing the task id and status as
 * fragment arguments.
 */
package com.elnera.majelisVisitPublic.helper

import android.os.Bundle
import com.elnera.majelisVisitPublic.ui.bottomsheetdetailtask.BottomSheetDetailTaskMvFragment
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MvSheetDetailTaskFactory : SheetDetailTaskFactory() {

    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {

        return BottomSheetDetailTaskMvFragment().apply {
            arguments = Bundle().apply {
                putInt("taskId", data.taskId)
                // The status is stored by enum name, so the fragment must map it back with the
                // same enum.
                putString("taskStatus", data.status.name)
            }
        }
    }
}
