/*
 * Binds task rows through the shared task adapter, then disables any row whose task is not
 * eligible or already sent.
 */
package com.elnera.homevisit.presentation.task

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.databinding.ItemTaskBinding
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter

class HomeVisitTaskAdapter(
    onItemClick: (TaskView) -> Unit,
) : TaskAdapter(onItemClick) {

    override fun onBindItem(binding: ItemTaskBinding, data: TaskView) {
        super.onBindItem(binding, data)
        // Set on every bind because recycled row views would otherwise keep the enabled state of a
        // previous task.
        binding.root.isEnabled = data.status !in listOf(TaskStatus.NOT_ELIGIBLE, TaskStatus.SENT)
    }
}
