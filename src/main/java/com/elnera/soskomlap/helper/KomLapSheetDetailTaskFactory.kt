/*
 * Builds the bottom sheet that shows a task's details for this feature by creating
 * BottomSheetKomLapTask from the given task view.
 */
package com.elnera.soskomlap.helper

import com.elnera.soskomlap.presentation.bottomsheettask.BottomSheetKomLapTask
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class KomLapSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        // The task id, document id and status are passed in that order, with the status sent as
        // its name string.
        return BottomSheetKomLapTask.newInstance(
            data.taskId,
            data.documentId,
            data.status.name
        )
    }
}
