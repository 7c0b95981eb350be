/*
 * Shows a single-choice list of strings with radio-style rows. A tap toggles the selection:
 * picking the chosen row clears it to null, and any other row replaces it. The listener hears the
 * new value before all rows are rebound, so only the matching row stays checked.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemRadioButtonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemRadioAdapter : RecyclerView.Adapter<ItemRadioAdapter.ViewHolder>() {

    private var items: List<String> = listOf()
    private var selected: String? = null

    private var listener: Listener? = null

    fun setListener(newListener: Listener) {
        listener = newListener
    }

    fun setItems(newData: List<String>) {
        items = newData
        notifyDataSetChanged()
    }

    fun getSelected(): String? = selected

    fun setSelected(item: String?) {
        // Does not redraw; callers must refresh the list to show the change.
        selected = item
    }

    private fun toggleSelection(item: String?) {
        // With "A" selected, tapping "A" gives null and tapping "B" gives "B".
        selected = if (selected == item) {
            null
        } else {
            item
        }

        listener?.onSelectionChanged(selected)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onSelectionChanged(selection: String?)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRadioButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemRadioButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String?) {
            binding.root.text = item
            binding.root.isChecked = item == getSelected()
            binding.root.setOnClickListener { toggleSelection(item) }
        }
    }
}
