/*
 * Shows ScheduleFilterItem rows as a single-choice list, each with its name and a selection image
 * that is visible only for the selected item. A tap rewrites every item's isSelected flag, redraws
 * all rows and then reports the tapped item through onFilterSelected.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setInvisible
import com.elnera.common.extensions.setVisible
import com.elnera.superapp.databinding.ItemScheduleFilterBinding
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model.ScheduleFilterItem
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ScheduleFilterAdapter : BaseListAdapter<ScheduleFilterItem, ItemScheduleFilterBinding>() {

    /**
     * Empty by default, so a tap still updates the selection when no handler is set.
     */
    private var onFilterSelected: (ScheduleFilterItem) -> Unit = {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemScheduleFilterBinding {
        return ItemScheduleFilterBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemScheduleFilterBinding, data: ScheduleFilterItem, position: Int) {
        binding.taskName.text = data.name
        if (data.isSelected) binding.selectionImage.setVisible() else binding.selectionImage.setInvisible()

        binding.root.setOnClickListener {
            // With items A, B and C, tapping B sets A false, B true and C false.
            currentList.forEach {
                (it as ScheduleFilterItem).isSelected = it == data
            }
            // The flags were changed inside the existing items, so the list itself is unchanged
            // and a full redraw is what refreshes each selection image.
            notifyDataSetChanged()
            onFilterSelected(data)
        }
    }
}
