/*
 * Drives a multi-select checklist of strings in a RecyclerView. setItems replaces the rows and the
 * selection, and selectAll either selects every row or clears them all. Each tap adds or removes
 * one lower-cased value, tells the listener, then redraws only that row. Because values are
 * compared in lower case, rows differing only by case share one checked state.
 */
package com.elnera.common.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemCheckboxButtonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemCheckBoxAdapter : RecyclerView.Adapter<ItemCheckBoxAdapter.ViewHolder>() {

    private var items: List<String> = listOf()
    /**
     * getSelected hands out this same list rather than a copy, so callers and the listener see
     * later changes to it.
     */
    private val selected = mutableListOf<String>()

    private var listener: Listener? = null

    fun setListener(newListener: Listener) {
        listener = newListener
    }

    @SuppressLint
    fun setItems(newData: List<String>, currentFilter: List<String>) {
        items = newData
        // An empty currentFilter selects every item in newData. Earlier selections are replaced
        // and values are stored lower-cased to match the lookup in bind.
        selected.clear()
        selected.addAll(currentFilter.ifEmpty { newData.toList() }.map { it.lowercase() })
        notifyDataSetChanged()
    }

    fun getSelected(): List<String> = selected

    @SuppressLint
    fun selectAll(check: Boolean) {
        if (check) {
            selected.clear()
            // Rebuilds from the current items, so a re-check after setItems selects only the
            // newest data.
            selected.addAll(items.toList().map { it.lowercase() })
        } else {
            selected.clear()
        }

        notifyDataSetChanged()
    }

    interface Listener {
        fun onSelectionChanged(selection: List<String>)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCheckboxButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    // Selection is stored in lower case
    @SuppressLint
    private fun updateSelection(checked: Boolean, item: String?, position: Int) {
        if (checked) {
            selected.add(item.orEmpty().lowercase())
        } else {
            // Drops only the first matching value; for "Jakarta" it removes "jakarta", and a null
            // item removes nothing.
            selected.remove(item?.lowercase())
        }

        // The listener fires before the row is redrawn and gets the live internal list.
        listener?.onSelectionChanged(getSelected())
        notifyItemChanged(position)
    }

    inner class ViewHolder(private val binding: ItemCheckboxButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String?, position: Int) {
            binding.root.text = item
            binding.root.isChecked = getSelected().contains(item?.lowercase())
            binding.root.setOnClickListener {
                // isChecked is read when the click is handled and passed on as the row's new
                // state.
                updateSelection(binding.root.isChecked, item, position)
            }
        }
    }
}
