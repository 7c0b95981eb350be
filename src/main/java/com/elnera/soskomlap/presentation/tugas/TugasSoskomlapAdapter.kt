/*
 * Shows SoskomlapTugasDomain tasks as RecyclerView rows, each with its group name, a time range or
 * rejection messages, and a styled status label. updateItems replaces the whole list and redraws
 * it. Row clicks go to the single callback registered through setOnItemClickCallback.
 */
package com.elnera.soskomlap.presentation.tugas

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.soskomlap.R
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.databinding.ItemTugasSoskomlapBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TugasSoskomlapAdapter : RecyclerView.Adapter<TugasSoskomlapAdapter.ListViewHolder>() {

    private val items = arrayListOf<SoskomlapTugasDomain>()
    /**
     * Read when a row is clicked, not when it is bound, so rows bound before
     * setOnItemClickCallback still reach the callback.
     */
    private var onItemClickCallback: OnItemClickCallback? = null

    inner class ListViewHolder(private val binding: ItemTugasSoskomlapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SoskomlapTugasDomain) {
            // Fills the task_time_range string with the start and end times.
            val time = itemView.context.getString(
                R.string.task_time_range,
                data.startTime,
                data.endTime
            )
            binding.tvGroupName.text = data.groupName
            binding.tvSchedule.text = time
            // Reset the colour on every bind, since only REJECT rows switch to the message
            // colour below.
            binding.tvSchedule.setTextColor(ContextCompat.getColor(itemView.context, R.color.task_time_text))
            binding.tvStatus.text = itemView.context.getString(data.workingStatus.title)
            // A REJECT task shows its messages instead of the time range
            if (data.workingStatus == TaskStatus.REJECT) {
                // The messages are joined with commas; a null message list gives an empty text.
                binding.tvSchedule.text = data.message?.let {
                    DisplayHelper.joinWithComma(it)
                }.orEmpty()
                binding.tvSchedule.setTextColor(ContextCompat.getColor(itemView.context, R.color.task_message_text))
            }
            DisplayHelper.setStatusBackgrounds(binding.tvTitle, binding.tvStatus, data.workingStatus)
            // SENT rows are disabled, so Android does not fire the click listener below for them.
            itemView.isEnabled = data.workingStatus != TaskStatus.SENT
            // The listener captures this bind's data, so a click reports the task shown at the
            // time of binding.
            itemView.setOnClickListener {
                onItemClickCallback?.onItemClick(data)
            }
        }
    }

    interface OnItemClickCallback {
        fun onItemClick(data: SoskomlapTugasDomain)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Marks each holder as non-recyclable on every bind, so RecyclerView does not reuse these
        // holders for other rows.
        holder.setIsRecyclable(false)
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = ItemTugasSoskomlapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is the row position, so it changes when rows move.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<SoskomlapTugasDomain>?) {
        list?.let {
            this.items.clear()
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback
    }
}
