/*
 * Shows a wheel-style picker: a snapping vertical list of strings in a bottom sheet dialog, with
 * the current choice styled differently and confirmed through a callback. Each show call inflates
 * a fresh binding and dialog but reuses the one adapter. That adapter pads the list with two blank
 * rows at each end, so adapter positions run two ahead of item indexes. The showing flag blocks a
 * second dialog until the current one is dismissed.
 */
package com.elnera.superapppublic.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.attachSnapListener
import com.elnera.superapppublic.R
import com.elnera.superapppublic.databinding.BottomSheetWheelPickerBinding
import com.elnera.superapppublic.databinding.ItemTimeWheelPickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class WheelPickerBottomSheet(private val context: Context) {

    private val adapter = WheelPickerAdapter()
    private var showing = false
    fun show(
        title: String, items: List<String>, element: Int, onItemSelected: (String, Int) -> Unit
    ) {
        if (showing) return
        showing = true

        val binding = BottomSheetWheelPickerBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context, R.style.c)

        // Holds an item index, not an adapter position; it is updated on every snap and read when
        // confirming.
        var selectedIndex: Int = element
        binding.titleText.text = title

        binding.wheelList.apply {
            adapter = this@WheelPickerBottomSheet.adapter.apply {
                setItems(items)
                // Shifts past the two leading blank rows, so element 3 highlights adapter position
                // 5.
                setSelectedPosition(element + 2)
            }
        }
        binding.wheelList.attachSnapListener(LinearSnapHelper(),
            onSnapPositionChangeListener = object :
                OnSnapPositionChangeListener {
                override fun onSnapPositionChanged(position: Int) {
                    // Converts the adapter position back to an item index. Snapping onto a padding
                    // row yields -2, -1 or values past the last item, which the confirm handler
                    // clamps.
                    selectedIndex = position - 2
                    adapter.setSelectedPosition(position)
                }
            })
        // Posted so the scroll runs after the list is laid out. It aligns adapter position
        // selectedIndex to the top edge, which leaves the chosen real item two rows further down.
        binding.wheelList.post {
            (binding.wheelList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                selectedIndex, 0
            )
        }
        binding.secondaryButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.primaryButton.setOnClickListener {
            // Clamps indexes that come from padding rows, so -2 becomes 0 and lastIndex + 1
            // becomes lastIndex.
            val index = selectedIndex.coerceIn(0, items.lastIndex)
            onItemSelected(items[index], index)
            dialog.dismiss()
        }
        // Resets the guard on any dismissal, whether it comes from a button or from closing the
        // sheet directly.
        dialog.setOnDismissListener { showing = false }
        dialog.setContentView(binding.root)
        dialog.window?.findViewById<View>(R.id.e)
            ?.setBackgroundResource(R.color.e)
        dialog.show()
    }

    inner class WheelPickerAdapter() :
        RecyclerView.Adapter<WheelPickerAdapter.ViewHolder>() {

        private val items = mutableListOf<String>()
        /**
         * Defaults to the first real item, which sits after the two blank rows.
         */
        private var selectedPosition = 2

        @SuppressLint
        fun setItems(data: List<String>) {
            items.clear()
            items.add("")
            items.add("")
            items.addAll(data)
            items.add("")
            items.add("")
            notifyDataSetChanged()
        }

        @SuppressLint
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                ItemTimeWheelPickerBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(
            private val binding: ItemTimeWheelPickerBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(text: String, position: Int) {
                val style = if (position == selectedPosition) R.style.b
                else R.style.a
                binding.timeText.setTextAppearance(style)
                binding.timeText.text = text
            }
        }
    }
}
