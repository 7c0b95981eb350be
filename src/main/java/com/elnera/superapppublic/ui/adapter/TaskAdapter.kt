/*
 * Binds task rows: each row shows an abbreviation of the task type, the title, a start-to-end time
 * line, and backgrounds and labels driven by the status. A click on a row passes its TaskView to
 * onItemClick. bind fills the common text first, then bindStatus picks backgrounds, an icon and
 * extra labels for the status, and last calls onBindItem. That hook is empty here, so subclasses
 * can add to a row after everything else is set.
 */
package com.elnera.superapppublic.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isTrue
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapppublic.R
import com.elnera.superapppublic.databinding.ItemTaskBinding
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class TaskAdapter(
    private val onItemClick: (TaskView) -> Unit
) : BaseListAdapter<TaskView, ItemTaskBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTaskBinding {
        return ItemTaskBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTaskBinding, data: TaskView, position: Int) {

        // For types where isSosKomLap holds, the stored start and end strings are shown as they
        // are; for other types they go through DisplayHelper.formatTime.
        val startText =
            if (data.type?.isSosKomLap().isTrue()) data.startDateTime else DisplayHelper.formatTime(
                data.startDateTime
            )
        val endText =
            if (data.type?.isSosKomLap().isTrue()) data.endDateTime else DisplayHelper.formatTime(
                data.endDateTime
            )
        // Joined with a spaced dash, so a start A and an end B give "A - B".
        val dateTimeText = "$startText - $endText"

        binding.apply {
            eighthText.text = DisplayHelper.abbreviateTaskType(data.type)
            ninthText.text = data.title
            seventhText.text = dateTimeText
            seventhText.setTextColor(ContextCompat.getColor(root.context, R.color.a))
        }

        // Bind status during view binding
        bindStatus(
            binding,
            data.type,
            data.status,
            data.rejectedCause
        )

        // Set on every bind so that a recycled row's listener captures this row's data, not an
        // earlier one.
        binding.root.setOnClickListener {
            onItemClick.invoke(data)
        }

        // Called last, so an override sees, and may overwrite, everything bind and bindStatus have
        // set.
        onBindItem(binding, data)
    }

    private fun bindStatus(
        binding: ItemTaskBinding,
        taskType: TaskType?,
        taskStatus: TaskStatus,
        rejectedCause: String?,
    ) {
        val context = binding.root.context
        // These defaults equal the pair used for PENDING, NOT_ELIGIBLE and CANCELLED.
        var bgStatusResId = R.drawable.o
        var bgTitleResId = R.drawable.j
        // NOT_ELIGIBLE and REJECT both count as rejected and show firstText, though the when below
        // gives them different backgrounds.
        val isRejected = taskStatus == TaskStatus.NOT_ELIGIBLE || taskStatus == TaskStatus.REJECT
        val statusText = context.getString(taskStatus.title)
        // Cleared first so a recycled row keeps no icon of an earlier status.
        binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        when (taskStatus) {
            TaskStatus.PENDING, TaskStatus.NOT_ELIGIBLE, TaskStatus.CANCELLED -> {
                bgStatusResId = R.drawable.o
                bgTitleResId = R.drawable.j
            }

            TaskStatus.FINISHED -> {
                bgStatusResId = R.drawable.p
                bgTitleResId = R.drawable.k
            }

            TaskStatus.REJECT -> {
                bgStatusResId = R.drawable.q
                bgTitleResId = R.drawable.l
            }

            TaskStatus.UPDATED, TaskStatus.COMPLETED -> {
                bgStatusResId = R.drawable.n
                bgTitleResId = R.drawable.i
                binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.g),
                    null,
                    null,
                    null
                )
            }

            TaskStatus.SENT -> {
                bgStatusResId = R.drawable.n
                bgTitleResId = R.drawable.i
                binding.sixthText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.g),
                    null,
                    null,
                    null
                )
                // Only SENT writes secondText here; for other statuses its text stays as it was.
                binding.secondText.text = context.getString(R.string.e)
            }

            TaskStatus.IN_PROGRESS -> {
                bgStatusResId = R.drawable.r
                bgTitleResId = R.drawable.m
            }
        }

        binding.sixthText.text = statusText
        // The status background goes behind eighthText, which holds the type abbreviation, while
        // sixthText holds the status label.
        binding.eighthText.setBackgroundResource(bgStatusResId)
        binding.sixthText.setBackgroundResource(bgTitleResId)

        binding.firstText.isVisible = isRejected
        // Needs both a queued status and a task type that is a repayment or a home visit.
        binding.secondText.isVisible = TaskStatus.isQueued(taskStatus) && (taskType?.isRepayment()
            .isTrue() || taskType?.isHomeVisit().isTrue())

        if (isRejected) {
            // A null or empty cause leaves the current text of firstText unchanged.
            if (rejectedCause.isNullOrEmpty().not()) {
                binding.firstText.text = rejectedCause
            }
        }
    }

    /**
     * Default does nothing; subclasses add extra binding here.
     */
    open fun onBindItem(
        binding: ItemTaskBinding,
        data: TaskView
    ) {

    }
}
