/*
 * Shows the outcome of a send, one row per task, styled as sent or not sent. Rows change only
 * through submitList, which diffs the old and new lists by taskId and by content before updating
 * the RecyclerView. Rows here are display-only and have no click handling.
 */
package com.elnera.superapp.ui.sendtask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemTaskSendedBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.domain.model.SendingTaskRow
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SendTaskResultAdapter : RecyclerView.Adapter<SendTaskResultAdapter.ListViewHolder>() {

    /**
     * Replaced as a whole only by submitList.
     */
    private val items = arrayListOf<SendingTaskRow>()

    /**
     * The diff is computed before items is cleared, since it must compare against the old
     * contents; updates are dispatched only after the new rows are in place.
     */
    fun submitList(newList: List<SendingTaskRow>) {
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(items, newList)
        )
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    private class DiffCallback(
        private val oldItems: List<SendingTaskRow>,
        private val newItems: List<SendingTaskRow>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is the taskId, so a task whose send result changes is updated in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.taskId == newItem.taskId
        }

        /**
         * Whole-row equality: a different sentStatus or warning on the same taskId causes a
         * rebind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

    }

    inner class ListViewHolder(private val binding: ItemTaskSendedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SendingTaskRow) = with(binding) {
            // Times are formatted as stored, with no home-visit normalisation, and the string ends
            // with a space. The name is shown as is, even when empty.
            val timeInfo = "${DisplayHelper.formatTime(item.startDateTime)} - ${DisplayHelper.formatTime(item.endDateTime)} "
            nameText.text = item.name
            taskTypeText.text = DisplayHelper.abbreviateTaskType(item.type)
            timeText.text = timeInfo
            // Only SENT takes the success styling; any other value, including null, falls to the
            // not-sent branch, which shows the warning text. Both branches set the same views, so
            // a recycled row never keeps the other branch's colours or visibility.
            if (item.sentStatus == SentStatus.SENT) {
                statusText.text = itemView.context.getString(R.string.txt_task_sent)
                errorMessageText.visibility = View.GONE
                errorMessageText.text = item.warning
                containerLayout.setBackgroundResource(R.color.colorGreen04)
                statusCard.setBackgroundResource(R.drawable.rectangle_rounded_3_green_new_design)
                taskTypeText.setBackgroundResource(R.drawable.rectangle_rounded_10_green_new_design)
            } else {
                statusText.text = itemView.context.getString(R.string.txt_task_not_sent)
                errorMessageText.visibility = View.VISIBLE
                errorMessageText.text = item.warning
                containerLayout.setBackgroundResource(R.color.colorWhite01)
                statusCard.setBackgroundResource(R.drawable.rectangle_rounded_3_red)
                taskTypeText.setBackgroundResource(R.drawable.rectangle_rounded_10_red04)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = ItemTaskSendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
