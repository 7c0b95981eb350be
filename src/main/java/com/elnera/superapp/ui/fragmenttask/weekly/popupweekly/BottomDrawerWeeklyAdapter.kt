/*
 * Shows a list of TaskView rows in a drawer, each with the task's title, a text description of its
 * type and a type icon, and hands the tapped task to the constructor callback. The list comes from
 * the constructor and is narrowed once the adapter is attached to a RecyclerView; replaceSchedule
 * later swaps it for another list and redraws.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.popupweekly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemTaskDrawerBinding
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomDrawerWeeklyAdapter(
    scheduleList: List<TaskView>,
    private val onTaskItemClicked: (TaskView) -> Unit
) : RecyclerView.Adapter<BottomDrawerWeeklyAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is reassigned, never changed in
     * place.
     */
    private var schedule = scheduleList

    @Instrumented
    inner class ViewHolder(private val binding: ItemTaskDrawerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(v: TaskView?) {
            binding.majelisText.text = v?.title
            binding.taskTypeText.text = DisplayHelper.describeTaskType(v?.type)
            DisplayHelper.setTaskTypeIcon(binding.taskImage, v?.type)
            itemView.setOnClickListener {
                // Rows bound with a null task do nothing when tapped.
                v?.let {
                    onTaskItemClicked(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTaskDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bind(schedule[position])
    }

    override fun getItemCount(): Int {
        return schedule.size
    }

    fun replaceSchedule(scheduleList: List<TaskView>) {
        schedule = scheduleList
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Keeps only tasks whose startDateTime is the empty string, so of three tasks where one
        // has no start time, one row remains; lists passed later to replaceSchedule skip this
        // filter.
        schedule = schedule.filter { it.startDateTime == "" }.toMutableList()
        super.onAttachedToRecyclerView(recyclerView)
    }
}
