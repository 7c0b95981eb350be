/*
 * Shows a checkable list of tasks waiting to be sent and tracks which rows the user has picked.
 * submitList replaces the backing list and lets DiffUtil update the RecyclerView, matching rows by
 * taskId and comparing their contents by equality. updateTaskStatus rebuilds the list with one
 * task's status fields replaced and then goes through submitList as well. A tap on a row flips the
 * isChecked flag stored on that row in items, repaints the row and then notifies the registered
 * callback. getCheckedItems reads those flags back.
 */
package com.elnera.superapp.ui.sendtask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.superapp.databinding.ItemTaskSendingBinding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.domain.model.SendingTaskRow
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SendTaskAdapter : RecyclerView.Adapter<SendTaskAdapter.ListViewHolder>() {

    /**
     * Backing list read by getItemCount, onBindViewHolder and the view holders; it is replaced as
     * a whole only in submitList, while toggleChecked changes row flags in place.
     */
    private val items = arrayListOf<SendingTaskRow>()
    private var itemClickCallback: OnItemClickCallback? = null

    /**
     * Reads the live rows, so the result reflects every toggle since the last submitList, in list
     * order.
     */
    fun getCheckedItems(): List<SendingTaskRow> {
        return items.filter { it.isChecked }
    }

    fun setItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }

    /**
     * The diff must be computed while items still holds the old contents; clearing first would
     * compare against an empty list and report every row as inserted. dispatchUpdatesTo runs only
     * after items holds the new rows, so the rebinds it triggers read the new data.
     */
    fun submitList(newList: List<SendingTaskRow>) {
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(items, newList)
        )
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * A null sentStatus or taskStatus keeps the row's current value, but message always replaces
     * warning, even when it is empty. Every row whose taskId matches is updated. Other rows are
     * passed on as the same instances, so the diff sees them as unchanged; if no row matches,
     * nothing is redrawn.
     */
    fun updateTaskStatus(
        taskId: Int,
        sentStatus: SentStatus?,
        taskStatus: TaskStatus?,
        message: String,
    ) {
        val updatedList = ArrayList<SendingTaskRow>(items.size)
        items.forEach { item ->
            val updatedItem = if (item.taskId == taskId) {
                item.copy(
                    sentStatus = sentStatus ?: item.sentStatus,
                    status = taskStatus ?: item.status,
                    warning = message,
                )
            } else {
                item
            }
            updatedList.add(updatedItem)
        }
        submitList(updatedList)
    }

    private class DiffCallback(
        private val oldItems: List<SendingTaskRow>,
        private val newItems: List<SendingTaskRow>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is the taskId alone, so a row whose status changed is redrawn in place rather
         * than removed and inserted again.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.taskId == newItem.taskId
        }

        /**
         * Compares whole rows with equals; for example, a copy with a new warning counts as
         * changed and is bound again.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    @Instrumented
    interface OnItemClickCallback {
        fun onItemClicked(item: SendingTaskRow)
    }

    /**
     * Inner class, so it can reach the adapter's items and itemClickCallback.
     */
    inner class ListViewHolder(private val binding: ItemTaskSendingBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun toggleChecked(item: SendingTaskRow) {
            // Looked up by taskId on each tap, as a row that a diff moved is not rebound.
            val position = items.indexOfFirst { it.taskId == item.taskId }
            if (position == -1) return
            items[position].isChecked = !items[position].isChecked
            binding.checkBox.isChecked = items[position].isChecked
            binding.containerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (items[position].isChecked) R.color.colorHomeShape else R.color.white
                )
            )
            // The callback runs only after the stored flag has been flipped and the check box and
            // background show the new state.
            itemClickCallback?.onItemClicked(item)
        }

        /**
         * For home-visit types, the start and end times go through TimeUtils.normalizeDate before
         * formatting; other types are formatted as stored. The extra label is shown only for
         * MAJELIS_VISIT and REPAYMENT, and each of those sets its own text and colours.
         */
        fun bind(item: SendingTaskRow, position: Int) = with(binding) {
            val startDateTime = if (item.type?.isHomeVisit().isTrue()) TimeUtils.normalizeDate(item.startDateTime) else item.startDateTime
            val endDateTime = if (item.type?.isHomeVisit().isTrue()) TimeUtils.normalizeDate(item.endDateTime) else item.endDateTime
            val timeInfo = "${DisplayHelper.formatTime(startDateTime)} - ${DisplayHelper.formatTime(endDateTime)}"
            extraLabelText.setVisibleOrGone(item.type == TaskType.MAJELIS_VISIT || item.type == TaskType.REPAYMENT)
            if (item.type == TaskType.MAJELIS_VISIT) {
                extraLabelText.text = itemView.context.getString(R.string.modal)
                extraLabelText.setBackgroundResource(R.drawable.funds_rounded_info_outline_10)
                extraLabelText.setTextColor(ContextCompat.getColor(itemView.context, R.color.infoPrimary))
            } else if (item.type == TaskType.REPAYMENT) {
                extraLabelText.text = itemView.context.getString(R.string.group_loan)
                extraLabelText.setBackgroundResource(R.drawable.funds_rounded_neutral05_outline_10)
                extraLabelText.setTextColor(ContextCompat.getColor(itemView.context, R.color.neutral02))
            }
            // An empty name is shown as "-".
            nameText.text = item.name.ifEmpty { "-" }
            // The check box and the background both follow isChecked on every bind, so a recycled
            // view does not keep the previous row's highlight.
            checkBox.isChecked = items[position].isChecked
            containerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (items[position].isChecked) R.color.colorHomeShape else R.color.white
                )
            )
            taskTypeText.text = DisplayHelper.abbreviateTaskType(item.type)
            timeText.text = timeInfo
            // Both listeners are set again on each bind, so a recycled holder toggles the row it
            // now shows.
            itemView.setOnClickListener { toggleChecked(item) }
            checkBox.setOnClickListener { toggleChecked(item) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = ItemTaskSendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }
}
