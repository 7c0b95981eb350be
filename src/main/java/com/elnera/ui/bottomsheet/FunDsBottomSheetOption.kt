/*
 * Shows a list of text options in a Material bottom sheet dialog and reports the index the user
 * taps. The dialog, its lazily inflated binding and the inner RecyclerView adapter are created
 * once per instance and reused on every show(). A tap goes from the row's click listener to the
 * adapter's callback, which runs onOptionSelected: that calls onClick, moves the highlight and
 * dismisses when dismissOnSelect is set. Only the adapter's selectedPosition tracks the
 * highlighted row, and show() resets it to selectedIndex.
 */
package com.elnera.ui.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.ui.R
import com.elnera.ui.databinding.FundsBottomSheetOptionBinding
import com.elnera.ui.databinding.ItemBottomSheetOptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class FunDsBottomSheetOption(
    private val context: Context,
    private val title: String? = null,
    private val options: List<String>,
    private var selectedIndex: Int = 0,
    private val dismissOnSelect: Boolean = true,
    private val onClick: (Int) -> Unit,
) {
    private val dialog = BottomSheetDialog(context, R.style.f)
    /**
     * Lazy, so the layout is inflated on the first show() and then reused; setContentView gets the
     * same root view each time.
     */
    private val binding by lazy { inflateBinding() }
    private val adapter = BottomSheetOptionAdapter { index -> onOptionSelected(index) }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        // A sheet that is already visible is dismissed first, then rebound and shown again.
        if (dialog.isShowing) dismiss()
        binding.apply {
            labelText.text = title
            optionsList.adapter = adapter
            // Reloads the options and the highlight. Any highlightOption call made since the last
            // show() is lost here, because selectedIndex itself never changes.
            adapter.updateItems(options, selectedIndex)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Only the adapter's highlight changes: onClick is not called and the sheet stays open. An
     * index outside the list leaves no row highlighted.
     */
    fun highlightOption(index: Int) {
        adapter.setSelectedPosition(index)
    }

    /**
     * The caller's callback runs before the highlight moves and before the dialog closes.
     */
    private fun onOptionSelected(index: Int) {
        onClick(index)
        highlightOption(index)
        if(dismissOnSelect){
            dismiss()
        }
    }
    private fun inflateBinding() = FundsBottomSheetOptionBinding.inflate(LayoutInflater.from(context))
    inner class BottomSheetOptionAdapter(private var onClick: (Int) -> Unit) :
        RecyclerView.Adapter<BottomSheetOptionAdapter.BottomSheetOptionViewHolder>() {

        private val items = mutableListOf<String>()
        // The row that shows the icon and the bold label; bind compares it with each row's
        // position.
        private var selectedPosition: Int = 0

        @SuppressLint("NotifyDataSetChanged")
        fun updateItems(newList: List<String>, selectedPosition: Int) {
            this.selectedPosition = selectedPosition
            this.items.clear()
            this.items.addAll(newList)
            // A full rebind, because both the list and the highlighted row may have changed.
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Every row is rebound, so the old highlight is cleared too; moving from row 0 to row
            // 2 redraws rows 0, 1 and 2.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BottomSheetOptionViewHolder(
                ItemBottomSheetOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun onBindViewHolder(holder: BottomSheetOptionViewHolder, position: Int) {
            holder.bind(items[position], position)
        }

        override fun getItemCount() = items.size

        inner class BottomSheetOptionViewHolder(private val binding: ItemBottomSheetOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String, index: Int): ItemBottomSheetOptionBinding {
                val isSelected = selectedPosition == index
                binding.apply {
                    label.text = item
                    icon.visibility = if (isSelected) View.VISIBLE else View.GONE
                    // Keep the current typeface, only switch between bold and normal style
                    label.setTypeface(label.typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                }
                // The listener is reset on each bind and captures the index bound at that moment.
                binding.root.setOnClickListener { onItemClicked(index, it) }
                return binding
            }

            private fun onItemClicked(index: Int, view: View) {
                onClick(index)
                // Moves the highlight after the callback, which in this sheet has already called
                // highlightOption, so the rows are rebound a second time.
                setSelectedPosition(index)
            }

        }
    }
}
