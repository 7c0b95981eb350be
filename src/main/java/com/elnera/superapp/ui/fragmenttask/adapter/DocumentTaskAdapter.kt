/*
 * Shows document tasks in a RecyclerView with two row layouts. Tasks whose status is SENT or
 * COMPLETED get the completed row, and every other status gets the standard row. submitList
 * replaces the whole list, getItemViewType picks a layout for each position, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the holder and fills it. Only the
 * standard row passes its task to onItemClick when tapped.
 */
package com.elnera.superapp.ui.fragmenttask.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemTaskCompletedV2Binding
import com.elnera.superapp.databinding.ItemTaskV2Binding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.domain.model.TaskView

class DocumentTaskAdapter(
    private val onItemClick: (TaskView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through submitList.
     */
    private val items = mutableListOf<TaskView>()


    /**
     * Returns 1 for SENT and COMPLETED and 0 otherwise. onCreateViewHolder and onBindViewHolder
     * depend on this same split, so changing the status set here without changing it there makes
     * the holder casts fail.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].status) {
            TaskStatus.SENT, TaskStatus.COMPLETED -> 1
            else -> 0
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Repeats the status test of getItemViewType to choose the holder cast. For example, a
        // COMPLETED task always reaches a DocumentSentViewHolder because its view type was 1.
        if (item.status in arrayOf(
                TaskStatus.SENT,
                TaskStatus.COMPLETED,
            )
        ) (holder as DocumentSentViewHolder).bindTask(item)
        else (holder as DocumentViewHolder).bind(item)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = ItemTaskV2Binding.inflate(layoutInflater, parent, false)
            DocumentViewHolder(binding)

        } else {
            val binding = ItemTaskCompletedV2Binding.inflate(layoutInflater, parent, false)
            DocumentSentViewHolder(binding)
        }
    }

    /**
     * Copies the references from data into items, so later changes to the caller's list are not
     * seen until the next call, and then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<TaskView>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class DocumentViewHolder(private val binding: ItemTaskV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(task: TaskView) = with(binding) {
            val context = root.context

            // Builds the date text from the formatted expiry date, passing an empty string to the
            // formatter when expiryDateTime is null.
            val descText = context.getString(
                R.string.dokumen_exp_date,
                DisplayHelper.formatOffsetDateTime(task.expiryDateTime.orEmpty())
            ).takeIf { it.isNotEmpty() } ?: task.startDateTime
            statusText.text = context.getString(task.status.title)
            statusText.setTextColor(
                ContextCompat.getColor(
                    context, task.status.textColor
                )
            )
            statusText.background =
                ContextCompat.getDrawable(context, task.status.background)

            // Uses majelisName when it is non-null and non-empty, and falls back to title
            // otherwise.
            titleText.text = task.majelisName?.takeIf { it.isNotEmpty() } ?: task.title
            taskIconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_document_insurance
                )
            )
            subTitleText.text = context.getString(
                R.string.subtitle_task, context.getString(R.string.dokumen), descText
            )

            root.setOnClickListener { onItemClick(task) }
        }
    }

    inner class DocumentSentViewHolder(private val binding: ItemTaskCompletedV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Hides the priority label and shows the spacer on every bind. The title is built from the
         * subtitle_task format with the document label and the same name fallback as the standard
         * row.
         */
        fun bindTask(task: TaskView) = with(binding) {
            priorityLabelText.setGone()
            spacer.setVisible()
            statusText.text = root.context.getString(task.status.title)

            titleText.text =
                root.context.getString(
                    R.string.subtitle_task,
                    root.context.getString(R.string.dokumen),
                    task.majelisName?.takeIf { it.isNotEmpty() } ?: task.title
                )

        }
    }

    companion object

}
