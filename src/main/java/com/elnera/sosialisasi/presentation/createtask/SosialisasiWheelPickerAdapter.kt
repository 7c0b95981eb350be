/*
 * Backs a RecyclerView used as a scrolling wheel picker, binding each string to a single text row.
 * setItems pads the caller's list with two blank rows on each side so that the first and last real
 * values can sit in the middle of the wheel. getItemAt reads from that padded list and falls back
 * to index 2, the first real value, when given null.
 */
package com.elnera.sosialisasi.presentation.createtask

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.superapppublic.databinding.ItemTimeWheelPickerBinding

@SuppressLint
class SosialisasiWheelPickerAdapter : RecyclerView.Adapter<SosialisasiWheelPickerAdapter.ListViewHolder>() {
    private val items = mutableListOf<String>()
    /**
     * Index 2 is the first real entry, because setItems always puts two blank rows in front of the
     * list.
     */
    private val defaultPosition = 2

    /**
     * The index counts the blank padding rows. Before setItems has run, or with an out-of-range
     * index, the list lookup throws.
     */
    fun getItemAt(index: Int?) = items[index ?: defaultPosition]

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Every holder is marked non-recyclable, so RecyclerView creates fresh holders instead of
        // reusing old ones.
        holder.setIsRecyclable(false)
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ListViewHolder {
        val binding = ItemTimeWheelPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    @SuppressLint
    fun setItems(list: List<String>?) {
        // A null list keeps the current items. An empty list still gives four blank rows.
        if (list == null) return

        items.clear()
        // For example, ["08","09"] becomes ["","","08","09","",""], so "08" is at index 2.
        items.add("")
        items.add("")
        items.addAll(list)
        items.add("")
        items.add("")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The position doubles as the item id, so ids follow rows rather than values.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    inner class ListViewHolder(private val binding: ItemTimeWheelPickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            with(binding) {
                timeText.text = data
            }
        }
    }
}
