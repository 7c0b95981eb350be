/*
 * Builds a task-detail bottom sheet through a subclass hook, then writes the task id, status name,
 * document id and isToday flag into its arguments. If the hook returns null, createSheet returns
 * null as well.
 */
package com.elnera.superapppublic.helper

import android.os.Bundle
import com.elnera.superapppublic.domain.model.TaskView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class SheetDetailTaskFactory {
    protected abstract fun buildSheet(data: TaskView): BottomSheetDialogFragment?

    fun createSheet(data: TaskView, isToday: Boolean): BottomSheetDialogFragment? {
        buildSheet(data)?.apply {
            // Keeps any arguments the subclass already set and adds these keys to them.
            arguments = arguments ?: Bundle()
            arguments?.putInt("taskId", data.taskId)
            arguments?.putString("taskStatus", data.status.name)
            arguments?.putBoolean("isToday", isToday)
            arguments?.putString("documentId", data.documentId)
            return this
        }
        return null
    }
}
