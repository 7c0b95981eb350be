/*
 * Shows select-field labels in a RecyclerView with two blank rows padded before and after the real
 * data. submitList rebuilds that padded list and redraws everything. The index lookups read from
 * the same padded list, so callers pass positions that count the padding.
 */
package com.elnera.common.ui.customview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemSelectFieldBinding
import com.elnera.common.domain.model.SelectFieldItem
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetSelectFieldAdapter :
    RecyclerView.Adapter<BottomSheetSelectFieldAdapter.ListViewHolder>() {

    private val items = mutableListOf<SelectFieldItem>()

    // Position used when no index is given
    val fallbackIndex = 2

    /**
     * A null index falls back to position 2, the first real entry after the padding. For data [A,
     * B] the list is blank, blank, A, B, blank, blank, so getItem(null) returns A. With empty
     * data, position 2 is a blank pad, and any index past the end throws.
     */
    fun getItem(index: Int?): SelectFieldItem {
        return items[index ?: fallbackIndex]
    }

    fun getItemText(index: Int?): String {
        return items[index ?: fallbackIndex].labelText
    }

    @Instrumented
    inner class ListViewHolder(private val binding: ItemSelectFieldBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SelectFieldItem) {
            binding.valueText.text = data.labelText
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding =
            ItemSelectFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * fallbackIndex relies on exactly two leading blanks being added here.
     */
    fun submitList(data: List<SelectFieldItem>) {
        items.apply {
            clear()

            // Two blank entries before and after the data
            add(SelectFieldItem("", false))
            add(SelectFieldItem("", false))

            addAll(data)

            add(SelectFieldItem("", false))
            add(SelectFieldItem("", false))
        }
        notifyDataSetChanged()
    }
}
