/*
 * Shows single-choice filter chips, where a null or empty item is labelled "Semua". A tap stores
 * the item, rebinds all chips and passes the item to the listener. A shared enabled flag is
 * applied to every chip on each bind. Tapping the chip that is already chosen keeps it chosen and
 * fires the listener again.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemFilterBoxBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemFilterAdapterV2 : RecyclerView.Adapter<ItemFilterAdapterV2.ViewHolder>() {

    private var items: List<String> = listOf()
    private var selected: String? = null
    /**
     * Applied to every chip in bind; setEnabled rebinds all rows so the change shows at once.
     */
    private var enabled: Boolean = true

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

    private fun updateSelected(item: String?) {
        selected = item
        notifyDataSetChanged()
    }

    fun setEnabled(enable: Boolean) {
        enabled = enable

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
            ItemFilterBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemFilterBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String?) {
            binding.root.apply {
                isEnabled = enabled
                text = if (item.isNullOrEmpty()) "Semua" else item
                // Plain equality, so a null selection marks only a null item as active, not an ""
                // item, even though both show "Semua".
                setActive(getSelected() == item)
                setOnClickListener {
                    updateSelected(item)
                    // Fires after updateSelected, so getSelected inside the callback already
                    // returns this item.
                    listener?.onSelectionChanged(item)
                }
            }
        }
    }
}
