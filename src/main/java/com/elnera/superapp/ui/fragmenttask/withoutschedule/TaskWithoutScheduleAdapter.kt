/*
 * Shows tasks in a RecyclerView as one flat list in which date header rows sit between task rows,
 * and submitList hands over the whole built list at once. getItemViewType maps each ListItem to
 * view type 0 for headers and 1 for tasks. onCreateViewHolder inflates the matching binding from
 * that number, and onBindViewHolder casts the holder back by the same item kind. Task rows read
 * the shared items list to decide whether their divider shows, so binding relies on items matching
 * what the adapter last reported.
 */
package com.elnera.superapp.ui.fragmenttask.withoutschedule

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapp.databinding.ItemTaskDateHeaderBinding
import com.elnera.superapp.databinding.ItemTaskWithoutScheduleBinding
import com.elnera.superapppublic.domain.model.TaskView

/**
 * onItemClick receives the task whose schedule button was tapped.
 */
class TaskWithoutScheduleAdapter(
    private val onItemClick: (TaskView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Being sealed keeps the when expressions below exhaustive over exactly header and task.
     */
    sealed class ListItem {
        data class Header(val dateHeader: String) : ListItem()
        data class Task(val task: TaskView) : ListItem()
    }

    companion object

    /**
     * The adapter owns this list, and submitList replaces its contents rather than the list
     * reference.
     */
    private val items = mutableListOf<ListItem>()

        @SuppressLint("NotifyDataSetChanged")
        fun submitList(data: List<ListItem>) {
            items.clear()
            items.addAll(data)
            // Every row is rebound here because no diffing of the old items against the new ones
            // is done.
            notifyDataSetChanged()
        }

        /**
         * These numbers must agree with the viewType check in onCreateViewHolder, which treats
         * anything other than 0 as a task.
         */
        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is ListItem.Header -> 0
            is ListItem.Task -> 1
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                val binding = ItemTaskDateHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            } else {
                val binding = ItemTaskWithoutScheduleBinding.inflate(inflater, parent, false)
                TaskViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts hold only while getItemViewType and onCreateViewHolder keep the same 0/1
            // mapping.
            when (val item = items[position]) {
                is ListItem.Header -> (holder as HeaderViewHolder).bindHeader(item.dateHeader)
                is ListItem.Task -> (holder as TaskViewHolder).bind(item.task, position)
            }
        }

        override fun getItemCount(): Int = items.size

        inner class HeaderViewHolder(private val binding: ItemTaskDateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bindHeader(header: String) {
                binding.root.text = header
            }
        }

        inner class TaskViewHolder(private val binding: ItemTaskWithoutScheduleBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(task: TaskView, position: Int) {
                // An empty title is shown as a dash, and a null type leaves the subtitle blank.
                binding.tvTitle.text = task.title.ifEmpty { "-" }
                binding.tvSubtitle.text = task.type?.title ?: ""
                binding.imgIcTaskType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, task.type?.icon.toIntOrZero()))
                // The schedule button is shown only for these task types
                var shouldShowButtonNewSchedule = false
                if (task.type == TaskType.SOSIALISASI ||
                    task.type == TaskType.UK ||
                    task.type == TaskType.RE_UK ||
                    task.type == TaskType.UK_VALIDATION ||
                    task.type == TaskType.HOME_VISIT
                    || task.type == TaskType.SV
                ) {
                    shouldShowButtonNewSchedule = true
                }
                binding.btnSetSchedule.isVisible = shouldShowButtonNewSchedule
                // The listener is reassigned on each bind, so a recycled row reports the task
                // currently bound to it and not an earlier one.
                binding.btnSetSchedule.setOnClickListener {
                    onItemClick.invoke(task)
                }
                // For the final row, items[position + 1] throws and the catch yields false, so the
                // itemCount check is what marks that row as last. With items header, task, task,
                // the task at position 2 has no next item and hides its divider, while the task at
                // position 1 keeps its divider.
                val isLastItemOfGroup = try {
                    items[position + 1] is ListItem.Header
                } catch (e: Exception) {
                    false
                } || (position + 1) == itemCount
                // Dividers separate tasks within one date group and are hidden before the next
                // header and at the end of the list.
                binding.divider.root.isVisible = !isLastItemOfGroup
            }
        }
    }
