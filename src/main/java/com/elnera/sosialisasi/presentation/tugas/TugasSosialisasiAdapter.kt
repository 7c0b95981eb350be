/*
 * Shows task rows in a RecyclerView. The owner swaps in a whole new list through updateItems,
 * which redraws every row. Each bind fills one row with its area name, its time range or rejection
 * message, and its status. Each bind also forwards the row's click to the last registered
 * OnItemClickCallback.
 */
package com.elnera.sosialisasi.presentation.tugas

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DisplayHelper
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.databinding.ItemTugasSosialisasiBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TugasSosialisasiAdapter : RecyclerView.Adapter<TugasSosialisasiAdapter.ListViewHolder>() {
    /**
     * The adapter owns this list and only updateItems replaces its contents, so a position indexes
     * straight into it.
     */
    private val items = ArrayList<SosialisasiTugasDomain>()
    /**
     * Stays null until setOnItemClickCallback runs, so row clicks before then do nothing.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    override fun getItemCount(): Int = items.size

    /**
     * Ids are row positions, so with stable ids turned on by the fragment, row 0 always has id 0
     * whatever task it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding =
            ItemTugasSosialisasiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        holder.bind(items[position])
    }

    @SuppressLint
    fun updateItems(agents: List<SosialisasiTugasDomain>) {
        // The same list object is kept. An empty agents list leaves no rows, and every visible row
        // is redrawn because no per-item diff is computed.
        items.clear()
        items.addAll(agents)
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }

    @Instrumented
    inner class ListViewHolder(private val binding: ItemTugasSosialisasiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SosialisasiTugasDomain) {
            // The time range is the default text; the block below replaces it for REJECT tasks.
            val description = itemView.context.getString(R.string.task_time_range, data.startTime, data.endTime)
            binding.titleText.text = data.areaName
            binding.descriptionText.text = description
            // The colour is reset on every bind because a recycled row may still carry the message
            // colour from a REJECT task.
            binding.descriptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.task_time_text))
            binding.dateText.text = itemView.context.getString(data.workingStatus.title)

            if(data.workingStatus == TaskStatus.REJECT){
                // A null message gives empty text, so such a REJECT row shows a blank description
                // instead of its time range.
                val message = data.message?.let { DisplayHelper.joinWithComma(it) }.orEmpty()
                binding.descriptionText.text = message
                binding.descriptionText.setTextColor(ContextCompat.getColor(itemView.context, R.color.task_message_text))
            }
            DisplayHelper.setStatusBackgrounds(binding.statusText, binding.dateText, data.workingStatus)

            // Tasks that have already been sent cannot be opened again
            itemView.isEnabled = data.workingStatus != TaskStatus.SENT

            itemView.setOnClickListener {
                // The lambda captures this bind's data, so a recycled row reports the task it was
                // most recently bound to.
                itemClickCallback?.onItemClick(data)
            }
        }
    }

    @Instrumented
    interface OnItemClickCallback {
        fun onItemClick(data: SosialisasiTugasDomain)
    }
}
