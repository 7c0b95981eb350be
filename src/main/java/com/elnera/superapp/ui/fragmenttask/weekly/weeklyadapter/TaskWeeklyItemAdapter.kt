/*
 * Lays out a weekly task grid of sixteen half-hour rows from 09:00, each row holding one cell per
 * day for Monday to Friday. updateSchedule takes one task list per day and, for each slot and day,
 * picks the task that starts exactly then. It also collects every timed task, plus its same-slot
 * partners, into newScheduleList. When a row is bound, each cell looks up every collected task
 * sharing its start timestamp: a single match opens that task on click, and several show a "+N"
 * badge and open the whole group. updateSchedule has to run before any row is bound, because bind
 * reads newScheduleList.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ScheduleItemMingguNewBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.model.TaskView.Companion.orEmpty
import com.newrelic.agent.android.instrumentation.Instrumented

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

@Instrumented
class TaskWeeklyItemAdapter(
    private val scheduleList: MutableList<List<TaskView>>,
    private val onSingleWeeklyTaskClicked: (TaskView) -> Unit,
    private val onMultipleWeeklyTaskClicked: (List<TaskView>) -> Unit
) : RecyclerView.Adapter<TaskWeeklyItemAdapter.ViewHolder>() {

    private lateinit var newScheduleList: MutableList<TaskView>

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ScheduleItemMingguNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindStack(sameTasks: List<TaskView>, txtAdditional: TextView, txtFirst: TextView) {
            // For three stacked tasks the badge reads "+2".
            txtAdditional.text = "+${sameTasks.size - 1}"
            var sameTaskOnAfterFirst: Boolean = false
            sameTasks.forEachIndexed { index, task ->
                if (index >= 1) {
                    // Each later task overwrites the flag, so it ends up reflecting only whether
                    // the last task's status is SENT.
                    sameTaskOnAfterFirst = task.status == TaskStatus.SENT
                }
            }
            txtAdditional.setBackgroundResource(
                if (sameTaskOnAfterFirst) R.drawable.rectangle_rounded_custom_green01
                else R.drawable.rectangle_rounded_custom_slightblue01
            )
            txtFirst.setOnClickListener {
                onMultipleWeeklyTaskClicked(sameTasks)
            }
        }

        @SuppressLint("", "SetTextI18n")
        fun bind(item: List<TaskView>?, itemDuplicate: List<TaskView>) {
            // The row position gives the slot: position 3 starts at 10:30 and ends at 11:00, and
            // the indicator shows only when the current time is strictly inside that span.
            val start = LocalTime.of(9, 0).plusMinutes(bindingAdapterPosition.toLong() * 30)
            val end = start.plusMinutes(30)
            val timeNow = LocalTime.now()
            if (timeNow > start && timeNow < end) {
                binding.imgIndicator.visibility = View.VISIBLE
            }

            val textViewsFirst =
                listOf(
                    binding.txtMondayFirst,
                    binding.txtTuesdayFirst,
                    binding.txtWednesdayFirst,
                    binding.txtThursdayFirst,
                    binding.txtFridayFirst
                )
            val textViewsAdditional = listOf(
                binding.txtMondayAdditional,
                binding.txtTuesdayAdditional,
                binding.txtWednesdayAdditional,
                binding.txtThursdayAdditional,
                binding.txtFridayAdditional
            )
            binding.txtTime.text = start.toString()

            // zip stops at the shortest list, so at most five days are drawn, and columns beyond
            // the item list keep their inflated state.
            if (item != null) {
                (textViewsFirst.zip(textViewsAdditional) zip item).forEachIndexed { index, (views, task) ->
                    val sameTasks = itemDuplicate.filter { it.startDateTime == item[index].startDateTime }
                    val uniqueTasks = sameTasks.distinct()
                    val txtFirst = views.first
                    val txtAdditional = views.second
                    // A cell with no type keeps its default text and background.
                    if (task.type != null) {
                        txtFirst.text = DisplayHelper.abbreviateTaskType(task.type)
                        DisplayHelper.setStatusBackground(txtFirst, task.status)
                    }

                    if (uniqueTasks.size > 1) {
                        bindStack(uniqueTasks, txtAdditional, txtFirst)
                    } else if (uniqueTasks.size == 1) {
                        txtFirst.setOnClickListener {
                            onSingleWeeklyTaskClicked(uniqueTasks[0])
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ScheduleItemMingguNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each holder is marked non-recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false)
        val itemList = scheduleList[position]
        holder.bind(itemList, newScheduleList)
    }

    override fun getItemCount(): Int {
        return scheduleList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSchedule(scheduleList: List<List<TaskView>>) {
        // this.scheduleList is the adapter's row list; the parameter of the same name holds one
        // task list per day.
        this.scheduleList.clear()
        val scheduleTemp = mutableListOf<MutableList<TaskView>>()
        newScheduleList = mutableListOf()

        // 16 half-hour slots starting at 09:00
        var start = LocalTime.of(9, 0)
        for (minute in 0..15) {
            scheduleTemp.add(mutableListOf())
            for (schedule in scheduleList) {
                // For each day, the first task whose start time of day equals the slot is taken,
                // passed through orEmpty and appended, so each row gets one entry per day in day
                // order.
                schedule.find { it.startDateTime.isNotEmpty() && OffsetDateTime.parse(it.startDateTime).toLocalTime() == start }
                    .run { scheduleTemp.last().add(this.orEmpty()) }
            }
            start = start.plusMinutes(30)
        }
        this.scheduleList.addAll(scheduleTemp)

        for (schedule in scheduleList) {
            for (each in schedule) {
                if (each.startDateTime.isNotEmpty()) {
                    if (!newScheduleList.contains(each)) {
                        newScheduleList.add(each)
                    }

                    val timeStart = OffsetDateTime.parse(each.startDateTime)
                    // Any task with a start must also have a parseable end, since
                    // OffsetDateTime.parse throws on bad input.
                    val timeEnd = OffsetDateTime.parse(each.endDateTime)

                    val dup = schedule.find {
                        if (it.startDateTime.isEmpty()) return@find false
                        val startEach = OffsetDateTime.parse(it.startDateTime)
                        val endEach = OffsetDateTime.parse(it.endDateTime)
                        // A partner is a task with a different taskId in the same day's list whose
                        // start and end values are exactly equal to this one's.
                        it.taskId != each.taskId && startEach == timeStart && endEach == timeEnd
                    }
                    // The contains check keeps newScheduleList free of repeats by equality.
                    dup?.let { if (!newScheduleList.contains(it)) newScheduleList.add(it) }
                }
            }
        }
        notifyDataSetChanged()
    }
}
