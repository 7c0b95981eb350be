/*
 * Extends the shared task list adapter so that each row also shows an extra label, styled one way
 * for majelis visit tasks and another way for every other type.
 */
package com.elnera.repayment.ui.task

import androidx.core.content.ContextCompat
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.setVisible
import com.elnera.repayment.R
import com.elnera.superapppublic.databinding.ItemTaskBinding
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TaskAdapter

internal class TaskRepaymentAdapter(
    onItemClick: (TaskView) -> Unit
) : TaskAdapter(onItemClick) {

    /**
     * The base binding runs first, then the label is made visible on every bind so a recycled row
     * never keeps an earlier visibility.
     */
    override fun onBindItem(binding: ItemTaskBinding, data: TaskView) {
        super.onBindItem(binding, data)
        val context = binding.root.context
        binding.eighthText.setVisible()

        // Any type other than MAJELIS_VISIT, including REPAYMENT, takes the else branch. Both
        // branches set text, background and color, so a recycled row holding the other style is
        // fully overwritten.
        if (data.type == TaskType.MAJELIS_VISIT) {
            binding.eighthText.text = context.getString(R.string.v)
            binding.eighthText.setBackgroundResource(R.drawable.e)
            binding.eighthText.setTextColor(ContextCompat.getColor(context, R.color.r))
        } else {
            binding.eighthText.text = context.getString(R.string.k)
            binding.eighthText.setBackgroundResource(R.drawable.f)
            binding.eighthText.setTextColor(ContextCompat.getColor(context, R.color.s))
        }
    }
}
