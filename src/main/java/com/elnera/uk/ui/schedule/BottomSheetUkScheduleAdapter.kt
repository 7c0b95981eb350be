/*
 * Shows schedule options in a list where at most one row is checked, drawn bold with its icon
 * visible. setItems replaces the whole list, and tapping a row clears isChecked on every item,
 * checks the tapped one, redraws all rows and then passes the item to the callback. The checked
 * state is kept in each item's isChecked field rather than in the adapter.
 */
package com.elnera.uk.ui.schedule

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.uk.domain.model.UkScheduleDomain
import com.elnera.ukpublic.databinding.ItemCompoundSelectBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetUkScheduleAdapter: RecyclerView.Adapter<BottomSheetUkScheduleAdapter.ListViewHolder>() {
    private val items = ArrayList<UkScheduleDomain>()
    private var itemClickCallback: OnItemClickCallback? = null

    fun setItems(items: List<UkScheduleDomain>?) {
        // Null leaves the current rows unchanged, while an empty list clears them.
        if (items == null) return
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Example with three items and row 2 tapped: items 0 and 1 become unchecked and item 2 becomes
     * checked, and the full refresh also redraws the row that was checked before.
     */
    private fun selectItem(position: Int) {
        for (item in items) {
            item.isChecked = false
        }
        items[position].isChecked = true
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }

    /**
     * Ids equal positions, so the third row has id 2 and its id changes whenever the list is
     * replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding =
            ItemCompoundSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.bind(items[position], position)
    }

    @Instrumented
    inner class ListViewHolder(private val binding: ItemCompoundSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: UkScheduleDomain, position: Int){
            with(binding){
                label.text = data.label
                if(data.isChecked){
                    label.setTypeface(null, Typeface.BOLD)
                    icon.setVisible()
                }else{
                    label.setTypeface(null, Typeface.NORMAL)
                    icon.setGone()
                }

                // Selection runs before the callback, so the callback receives data with isChecked
                // already true.
                itemView.setOnClickListener {
                    selectItem(position)
                    itemClickCallback?.onItemClick(data)
                }
            }
        }
    }

    @Instrumented
    interface OnItemClickCallback {
        fun onItemClick(data: UkScheduleDomain)
    }
}
