/*
 * Shows a single-choice list of label models in a RecyclerView and marks the chosen row with bold
 * text and a visible icon. setItems replaces the whole list and redraws it. Each bound row
 * installs a click listener. The listener moves the checked flag to that row's position, redraws
 * every row, and then passes the clicked model to the registered callback. Selection lives in the
 * models' own checked field, so the models handed to setItems are changed in place.
 */
package com.elnera.ukpublic.presentation.select

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.ui.LabelValueModel
import com.elnera.ukpublic.databinding.ItemCompoundSelectBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BottomSheetUkSelectAdapter : RecyclerView.Adapter<BottomSheetUkSelectAdapter.ListViewHolder>() {

    private val items = arrayListOf<LabelValueModel>()
    private var onItemClickCallback: OnItemClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            binding = ItemCompoundSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemId(position: Int): Long {
        // Item ids are just positions, so an id follows the slot, not the model, after setItems.
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Marks each holder as not recyclable, so the RecyclerView does not reuse its view for
        // other rows.
        holder.setIsRecyclable(false)
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<LabelValueModel>?) {
        // A null list is ignored and the current rows stay. An empty list clears all rows.
        list ?: return
        items.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback
    }

    @Instrumented
    interface OnItemClickCallback {
        fun onItemClick(text: LabelValueModel)
    }

    private fun setSelectedPosition(position: Int) {
        // Every flag is cleared before one is set, so at most one item is checked. A position past
        // the end throws only after all flags are already cleared.
        items.forEach {  item ->
            item.checked = false
        }
        items[position].checked = true
        notifyDataSetChanged()
    }

    @Instrumented
    inner class ListViewHolder(private val binding: ItemCompoundSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LabelValueModel, position: Int) {
            binding.apply {
                label.text = data.label
                // Only true counts as checked. Both null and false render plain, with the icon
                // gone.
                if (data.checked == true) {
                    label.setTypeface(null, Typeface.BOLD)
                    icon.setVisible()
                } else {
                    label.setTypeface(null, Typeface.NORMAL)
                    icon.setGone()
                }
                root.setOnClickListener {
                    // The position was captured at bind time. If the list has shrunk since then,
                    // the exception is caught, and the callback still receives the model that was
                    // bound.
                    try {
                        setSelectedPosition(position)
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                    onItemClickCallback?.onItemClick(data)
                }
            }
        }
    }

}
