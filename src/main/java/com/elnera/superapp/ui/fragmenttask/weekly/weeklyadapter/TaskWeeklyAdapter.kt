/*
 * Lays out one day as sixteen half-hour slots from 09:00 to 16:30 and shows, for each slot, up to
 * two task lines and a "+N" badge for further tasks with the same start time. setScheduleList must
 * run before the first bind. It fills schedule with one task or an empty placeholder per slot, and
 * it builds newScheduleList, which onBindViewHolder passes to bindTasks to find the tasks that
 * start together. Taps go to onSingleDailyTaskClick when a slot has one or two tasks and to
 * onMultipleDailyTaskClick when it has more.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ScheduleItemHariBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.model.TaskView.Companion.orEmpty
import com.newrelic.agent.android.instrumentation.Instrumented
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

@Instrumented
class TaskWeeklyAdapter(
    scheduleList: MutableList<TaskView>,
    private val onMultipleDailyTaskClick: (List<TaskView>) -> Unit,
    private val onSingleDailyTaskClick: (TaskView?) -> Unit,
) : RecyclerView.Adapter<TaskWeeklyAdapter.ViewHolder>() {

    /**
     * After setScheduleList this holds one entry per slot, with index 0 at 09:00; until then it is
     * the constructor list.
     */
    private var schedule: MutableList<TaskView> = scheduleList
    private var labels = ArrayList<String>()

    /**
     * Every timed task from the last setScheduleList call; binding before that call throws because
     * this lateinit is unassigned.
     */
    private lateinit var newScheduleList: MutableList<TaskView>

    /**
     * Builds one label per slot: empty when there is no start time, " (X)" for a lone task, and "
     * (X, +2)" when three tasks share the start string, where X is the abbreviated type.
     */
    private fun appendLabel(startDateTime: String, tasks: List<TaskView>, taskType: TaskType?) {
        when {
            startDateTime.isNotEmpty() && tasks.size == 1 -> labels.add(" (" + DisplayHelper.abbreviateTaskType(taskType) + ")")
            startDateTime.isNotEmpty() && tasks.size > 1 -> labels.add(" (" + DisplayHelper.abbreviateTaskType(taskType) + ", +${tasks.size - 1})")
            else -> labels.add("")
        }
    }

    @Instrumented
    inner class ViewHolder(private val binding: ScheduleItemHariBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint
        fun bindTasks(item: TaskView?, itemDuplicate: List<TaskView>) {
            // Position 3 gives 09:00 plus 90 minutes, which is 10:30, the slot that
            // setScheduleList filled at index 3.
            val time = LocalTime.of(9, 0).plusMinutes((bindingAdapterPosition * 30).toLong())
            val startDateTime = item?.startDateTime.orEmpty()
            // Matching uses the raw startDateTime string; an empty slot matches nothing because
            // newScheduleList holds only timed tasks.
            val tasks = itemDuplicate.filter { it.startDateTime == item?.startDateTime }

            when {
                startDateTime.isNotEmpty() -> labels.add("${item?.type}")
                startDateTime.isNotEmpty() && tasks.size > 1 -> labels.add("${item?.type}, +${tasks.size - 1}")
                else -> labels.add("")
            }

            binding.txtTime.text = time.toString()

            // Views are only switched to VISIBLE here, so rows with no start time keep the
            // inflated layout's visibility.
            if (startDateTime.isNotEmpty()) {
                binding.txtFirstTask.setVisibility(View.VISIBLE)
                binding.txtFirstTask.text =
                    "${DisplayHelper.abbreviateTaskType(item?.type)} - ${item?.title}"
                DisplayHelper.setStatusBackground(binding.txtFirstTask, item?.status)
                if (tasks.size == 2) {
                    binding.txtSecondTask.setVisibility(View.VISIBLE)
                    binding.txtSecondTask.text =
                        "${DisplayHelper.abbreviateTaskType(tasks[1].type)} - ${tasks[1].title}"
                    DisplayHelper.setStatusBackground(binding.txtSecondTask, tasks[1].status)
                } else if (tasks.size > 2) {
                    // With three or more tasks, the second line shows tasks[1] and the badge
                    // counts the rest, so five tasks give "+3".
                    DisplayHelper.setStatusBackground(binding.txtSecondTask, tasks[1].status)
                    binding.txtSecondTask.setVisibility(View.VISIBLE)
                    binding.txtSecondTask.text =
                        "${DisplayHelper.abbreviateTaskType(tasks[1].type)} - ${tasks[1].title}"
                    binding.txtAdditionalTask.setVisibility(View.VISIBLE)
                    // Every index from 2 up overwrites the flag, so it ends as the last task's
                    // SENT check: if the tasks after the first two are SENT and then another
                    // status, the flag is false.
                    var sent = false
                    tasks.forEachIndexed { i, task ->
                        sent = resolveSent(i, sent, task)
                    }
                    setHighlight(sent)
                    binding.txtAdditionalTask.text = "+${tasks.size - 2}"
                }
            }

            // Listeners depend on how many tasks share the start time: with one or two, each line
            // opens its single task; with more than two, the whole row opens the list.
            if (tasks.size == 1) {
                if (item != null) {
                    binding.txtFirstTask.setOnClickListener {
                        onSingleDailyTaskClick(item)
                    }
                }
            } else if (tasks.size == 2) {
                if (item != null) {
                    binding.txtFirstTask.setOnClickListener {
                        onSingleDailyTaskClick(item)
                    }
                    binding.txtSecondTask.setOnClickListener {
                        onSingleDailyTaskClick(tasks[1])
                    }
                }
            } else if (tasks.size > 2) {
                itemView.setOnClickListener {
                    onMultipleDailyTaskClick(tasks.toMutableList())
                }
            }
        }

        // Only the tasks beyond the first two decide the highlight
        private fun resolveSent(index: Int, sent: Boolean, task: TaskView): Boolean {
            if (index >= 2) {
                return task.status == TaskStatus.SENT
            }
            return sent
        }

        private fun setHighlight(sent: Boolean) {
            val background = if (sent) R.drawable.rectangle_rounded_custom_green01
            else R.drawable.rectangle_rounded_custom_slightblue01
            binding.txtAdditionalTask.setBackgroundResource(background)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are kept out of the recycle pool, so a holder bound for one slot is never handed
        // to another slot with its visibility changes and listeners.
        holder.setIsRecyclable(false)
        val item = schedule[position]
        holder.bindTasks(item, newScheduleList)
    }

    override fun getItemCount(): Int {
        return schedule.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ScheduleItemHariBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setScheduleList(scheduleList: List<TaskView>) {
        schedule.clear()
        labels.clear()
        // Sorted copy of the list by start time
        val newData = scheduleList.filter { it.startDateTime.isNotEmpty() }
            .sortedBy { OffsetDateTime.parse(it.startDateTime) }

        // Fill the 16 half-hour slots from 09:00 with the matching task or an empty one
        newScheduleList = arrayListOf()
        // Slots compare by local time only, so a 10:00 task on any date fills index 2 and a 09:15
        // task fills no slot; when tasks share a slot time, the earliest in sorted order wins.
        var timeInHalfAnHour = LocalTime.of(9, 0)
        for (slot in 0..15) {
            val task1 = newData.find {
                OffsetDateTime.parse(it.startDateTime).toLocalTime() == timeInHalfAnHour
            }
            // orEmpty supplies the placeholder for slots with no task, and its empty startDateTime
            // later gives an empty label.
            schedule.add(task1.orEmpty())
            timeInHalfAnHour = timeInHalfAnHour.plusMinutes(30)
        }

        // Add the duplicate items to the new schedule if they are not already in it
        for (task in scheduleList) {
            if (task.startDateTime.isNotEmpty()) {
                if (!newScheduleList.contains(task)) newScheduleList.add(task)
                // Every timed task needs a startDateTime and an endDateTime that parse as offset
                // date-times; otherwise parsing throws.
                val startDateTimeObj = OffsetDateTime.parse(task.startDateTime)
                val endDateTimeObj = OffsetDateTime.parse(task.endDateTime)
                // Looks for a task with a different id and the same start and end instants; the
                // contains checks keep an equal task from being added twice.
                val duplicateItem = scheduleList.find {
                    if (it.startDateTime.isEmpty()) return@find false
                    val start = OffsetDateTime.parse(it.startDateTime)
                    val end = OffsetDateTime.parse(it.endDateTime)
                    it.taskId != task.taskId
                            && start == startDateTimeObj
                            && end == endDateTimeObj
                }
                duplicateItem?.let {
                    if (!newScheduleList.contains(it)) newScheduleList.add(it)
                }
            }
        }

        // Append labels
        for (item in schedule) {
            appendLabel(
                startDateTime = item.startDateTime,
                tasks = newScheduleList.filter { it.startDateTime == item.startDateTime },
                taskType = item.type
            )
        }

        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // toMutableList gives the adapter its own list, so the clear and add calls in
        // setScheduleList no longer change the list passed to the constructor.
        schedule = schedule.toMutableList()
        super.onAttachedToRecyclerView(recyclerView)
    }
}
