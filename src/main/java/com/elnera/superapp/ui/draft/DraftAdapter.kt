/*
 * Shows draft tasks as a list with one row per TaskView, each with a type abbreviation, title,
 * status label and cards colored by status. The owner pushes a whole new list through setTaskList,
 * which redraws every row. Each ViewHolder binds its row from the full list and its position,
 * because the date header compares the row's start date with the previous row's. Row clicks go to
 * the DraftItemListener given to the adapter.
 */
package com.elnera.superapp.ui.draft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.DraftItemBinding
import com.elnera.superapppublic.domain.model.TaskView
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class DraftAdapter(listener: DraftItemListener) : RecyclerView.Adapter<DraftAdapter.ViewHolder>() {

    private val itemListener: DraftItemListener = listener
    /**
     * Starts empty, so the list shows no rows until setTaskList is called.
     */
    private var taskList: List<TaskView> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            DraftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, itemListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(taskList, position)
    }

    override fun getItemCount() = taskList.size

    /**
     * Replaces the list wholesale and redraws all rows, since no diff of old and new items is
     * computed.
     */
    fun setTaskList(newDraftList: List<TaskView>) {
        taskList = newDraftList
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: DraftItemBinding, private val listener: DraftItemListener?) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the date header from the ISO offset start time. A non-empty string in any other
         * form makes parse throw while the row binds. An empty start time shows the no-date label.
         */
        private fun bindDate(draftList: List<TaskView>, position: Int) {
            val item = draftList[position]
            val thisDate: LocalDate = if (item.startDateTime.isNotEmpty()) {
                OffsetDateTime.parse(item.startDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toLocalDate()
            } else {
                OffsetDateTime.now().toLocalDate()
            }
            // Despite its name, this holds the previous row's date. When there is no previous row,
            // or that row has no start time, it is thisDate plus one day, so the two can never
            // match.
            val nextDate = if (position != 0) {
                if (draftList[position - 1].startDateTime.isNotEmpty()) {
                    OffsetDateTime.parse(draftList[position - 1].startDateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toLocalDate()
                } else {
                    thisDate.plusDays(1)
                }
            } else thisDate.plusDays(1)

            val textDate = if (item.startDateTime.isEmpty()) {
                "Tidak Memiliki Tanggal"
            } else {
                DisplayHelper.formatLongDate(thisDate)
            }

            // The date header is hidden when it would repeat the previous item's date
            binding.draftDate.apply {
                // Example: rows 3 and 4 start on the same day at different times, so row 4 has
                // thisDate == nextDate and its header is GONE. Row 0 always shows its header, and
                // any later row without a start time hides it.
                visibility =
                    if (position != 0 && (textDate == "Tidak Memiliki Tanggal" || thisDate == nextDate)) View.GONE else View.VISIBLE
                text = textDate
            }
        }

        fun bind(draftList: List<TaskView>, position: Int): DraftItemBinding {
            val task = draftList[position]
            val displayHelper = DisplayHelper

            binding.apply {
                tvTypeTask.text = displayHelper.abbreviateTaskType(task.type)
                tvName.text = task.title.nonEmptyOrDash()
                tvStatus.text = displayHelper.statusLabel(task.status)
                with(displayHelper) { mcvStatus.setCardColorByStatus(task.status) }
                with(displayHelper) { mcvTaskType.setCardColorByStatus(task.status) }

                // Set again on each bind so a recycled holder reports the task it currently shows.
                containerItem.setOnClickListener {
                    notifyItemClicked(task, it)
                }

                bindDate(draftList, position)
            }
            return binding
        }

        private fun notifyItemClicked(taskView: TaskView, itemView: View?) {
            listener?.onItemClick(taskView)
        }
    }

    interface DraftItemListener {
        fun onItemClick(taskView: TaskView)
    }
}
