/*
 * Shows a list of participants in a RecyclerView, where AsyncListDiffer computes list changes on a
 * background thread, matching rows by id and comparing their contents by equality. Each row shows
 * a status line coloured by completion and the participant's name in two casings. It also has a
 * button that passes the participant's id, as a Long, to whatever callback was registered through
 * setOnItemClickCallback. If no callback is set, clicks do nothing.
 */
package com.elnera.soskomlap.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.soskomlap.R
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.databinding.ItemMitraSoskomlapBinding

@Deprecated("")
class SoskomlapMainAdapter : RecyclerView.Adapter<SoskomlapMainAdapter.ListViewHolder>() {

    private var itemClickCallback: OnItemClickCallback? = null

    fun setOnItemClickCallback(callback: OnItemClickCallback?) {
        itemClickCallback = callback
    }

    private val differCallback = object : DiffUtil.ItemCallback<SoskomlapParticipant>() {
        override fun areItemsTheSame(
            oldItem: SoskomlapParticipant,
            newItem: SoskomlapParticipant
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: SoskomlapParticipant,
            newItem: SoskomlapParticipant
        ): Boolean = oldItem == newItem
    }
    /**
     * Property initializers run in declaration order, so differCallback must stay above this line,
     * or the differ would receive an uninitialized callback.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * A null list clears the rows. currentList, and so getItemCount, keeps the old list until the
     * background diff finishes.
     */
    fun submitList(list: List<SoskomlapParticipant>?) {
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Every bind marks the holder non-recyclable. Only a click on its button, in bind, marks
        // it recyclable again.
        holder.setIsRecyclable(false)
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemMitraSoskomlapBinding.inflate(layoutInflater, parent, false)
        return ListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * This adapter never calls setHasStableIds, so RecyclerView does not rely on these ids.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].id.toLongOrZero()

    inner class ListViewHolder(private val binding: ItemMitraSoskomlapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SoskomlapParticipant) = with(binding) {
            // A null isCompleted counts as not completed, the same as false.
            val info = if (data.isCompleted == true) {
                val status = if (data.isSelfService.isTrue()) {
                    itemView.context.getString(R.string.status_completed_self_service)
                } else {
                    // The schedule string receives the start date and a time range built as
                    // "<startTime> - <endTime>", for example "08:00 - 09:00".
                    itemView.context.getString(
                        R.string.status_completed_schedule,
                        data.startDate,
                        "${data.startTime} - ${data.endTime}"
                    )
                }

                textView1.setTextColor(itemView.context.getColor(R.color.status_completed))
                status
            } else {
                val status = itemView.context.getString(R.string.status_not_completed)

                textView1.setTextColor(itemView.context.getColor(R.color.status_not_completed))
                status
            }

            textView1.text = info
            // Both name fields format the same data.name, using two different DisplayHelper casing
            // helpers.
            textView2.text = DisplayHelper.uppercaseWords(data.name)
            textView3.text = DisplayHelper.capitalizeWords(data.name)
            // The listener captures this bind's data, so rebinding the holder replaces it with the
            // new participant's id.
            button.setOnClickListener {
                setIsRecyclable(true)
                itemClickCallback?.onItemClick(data.id.toLongOrZero())
            }
        }
    }

    interface OnItemClickCallback {
        fun onItemClick(id: Long)
    }
}
