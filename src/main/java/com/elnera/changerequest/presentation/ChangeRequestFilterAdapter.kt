/*
 * Renders change-request filter chips whose style follows each filter's isActive flag, and keeps a
 * single selection. A click clears isActive on every item in currentList, marks the clicked filter
 * active, redraws all rows and then reports that filter through onFilterClick.
 */
package com.elnera.changerequest.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.changerequest.R
import com.elnera.changerequest.helper.ChangeRequestFilter
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.databinding.ItemCategoryBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangeRequestFilterAdapter(
    private val onFilterClick: (ChangeRequestFilter) -> Unit
) : BaseListAdapter<ChangeRequestFilter, ItemCategoryBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCategoryBinding {
        return ItemCategoryBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemCategoryBinding, data: ChangeRequestFilter, position: Int) {
        val context = binding.root.context
        if (data.isActive) {
            binding.container.background = ContextCompat.getDrawable(context, R.drawable.bg_category_selected)
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.category_text_selected))
        } else {
            binding.container.background = ContextCompat.getDrawable(context, R.drawable.bg_category_unselected)
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.category_text_unselected))
        }
        // With name Pending and countTask 3 the text is "Pending (3)". With a count of zero or
        // less, trim drops the trailing space, leaving "Pending".
        binding.titleText.text =
            ("${data.name} ${if (data.countTask > 0) "(${data.countTask})" else ""}").trim()

        binding.root.setOnClickListener {
            // The flags change in place on the listed items, so notifyDataSetChanged below is what
            // restyles every row.
            currentList.forEach { item -> (item as ChangeRequestFilter).isActive = false }
            data.run {
                isActive = true
                notifyDataSetChanged()
                // The callback runs after the redraw is requested, so the caller receives a filter
                // already marked active.
                onFilterClick(this)
            }
        }
    }
}
