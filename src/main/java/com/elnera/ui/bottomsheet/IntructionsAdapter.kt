/*
 * Binds a list of instruction entries, each with an illustration, a title and a description, into
 * the rows of a bottom sheet. As a ListAdapter it receives lists through submitList, and
 * DIFF_CALLBACK decides which rows change. Each row's views are filled through
 * FunDSBottomSheetHelper's extension functions, and the last row hides its divider.
 */
package com.elnera.ui.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.ui.data.model.BottomSheetInstructions
import com.elnera.ui.databinding.FundsBottomSheetIntructionsBinding
import com.elnera.ui.helper.FunDSBottomSheetHelper

internal class IntructionsAdapter : ListAdapter<BottomSheetInstructions, IntructionsAdapter.ViewHolder>(
    DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FundsBottomSheetIntructionsBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class ViewHolder(private val binding: FundsBottomSheetIntructionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BottomSheetInstructions, position: Int) {

            // The divider is hidden below the last item
            val dividerVisible = position != currentList.size - 1

            with(binding) {

                with(FunDSBottomSheetHelper) {
                    icon.bindImage(item.illustration)
                    titleText.bindText(item.title)
                    bodyText.bindText(item.description)
                }

                divider.root.visibility = if (dividerVisible) View.VISIBLE else View.GONE

            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BottomSheetInstructions>() {
            override fun areContentsTheSame(
                oldItem: BottomSheetInstructions,
                newItem: BottomSheetInstructions
            ) = oldItem == newItem

            // Rows are matched by title alone, so two entries with equal titles count as the same
            // row, and a changed description is handled as a content change rather than a new row.
            override fun areItemsTheSame(
                oldItem: BottomSheetInstructions,
                newItem: BottomSheetInstructions
            ) = oldItem.title == newItem.title
        }
    }
}
