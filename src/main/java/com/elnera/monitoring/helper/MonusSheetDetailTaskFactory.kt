/*
 * Builds SheetDetailMonusDialog as the bottom sheet for a task and passes only the task status to
 * it through the fragment arguments.
 */
package com.elnera.monitoring.helper

import android.os.Bundle
import com.elnera.monitoring.presentation.task.detail.SheetDetailMonusDialog
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonusSheetDetailTaskFactory : SheetDetailTaskFactory() {

    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        return SheetDetailMonusDialog().apply {
            arguments = Bundle().apply {
                // The dialog receives the status enum constant's name as a String under the key
                // "taskStatus".
                putString("taskStatus", data.status.name)
            }
        }
    }
}
