/*
 * Shows single-choice filter chips, where a null or empty item is labelled "Semua". A tap stores
 * that item as the filter, rebinds every chip so exactly the matching one gets the selected
 * background, then calls the listener without arguments. The listener is expected to read
 * getSelectedFilter.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.R
import com.elnera.common.databinding.ItemFilterBoxBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemFilterAdapter(private val listener: ItemFilterListener) :
    RecyclerView.Adapter<ItemFilterAdapter.ViewHolder>() {

    private var items: List<String> = listOf()
    private var selectedFilter: String? = null

    private fun updateSelectedFilter(item: String?) {
        selectedFilter = item
        notifyDataSetChanged()
    }

    fun getSelectedFilter(): String? = selectedFilter

    /**
     * Unlike a tap, this does not redraw, so callers must refresh the list themselves for the
     * chips to change.
     */
    fun setSelectedFilter(selectedFilter: String?) {
        this.selectedFilter = selectedFilter
    }

    fun setItems(newData: List<String>) {
        items = newData
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFilterBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    interface ItemFilterListener {
        fun onFilterSelected()
    }

    inner class ViewHolder(private val binding: ItemFilterBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String?) {
            binding.root.text = if (item.isNullOrEmpty()) "Semua" else item

            binding.root.background = itemView.context.getDrawable(
                if (item.orEmpty() != getSelectedFilter().orEmpty()) R.drawable.r0 else R.drawable.s0
            )
            itemView.setOnClickListener {
                updateSelectedFilter(item)
                // Runs after the filter is stored, so getSelectedFilter already returns the tapped
                // item here.
                listener.onFilterSelected()
            }
        }
    }
}
