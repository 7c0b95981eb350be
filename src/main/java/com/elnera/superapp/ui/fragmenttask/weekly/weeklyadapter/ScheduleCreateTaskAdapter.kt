/*
 * Renders each ScheduleTaskItem as a row with its icon resource and title through the base list
 * adapter's hooks: createBinding inflates the row, and bind fills it and sends its clicks to
 * onItemClicked.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.superapp.databinding.ItemCreateTaskBinding
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model.ScheduleTaskItem
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ScheduleCreateTaskAdapter : BaseListAdapter<ScheduleTaskItem, ItemCreateTaskBinding>() {

    /**
     * Clicking a row before this is assigned does nothing.
     */
    private lateinit var onItemClicked: (ScheduleTaskItem) -> Unit

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCreateTaskBinding {
        return ItemCreateTaskBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemCreateTaskBinding, data: ScheduleTaskItem, position: Int) {
        binding.icon.setImageResource(data.icon)
        binding.title.text = data.title

        // The listener is set again on every bind, so a tap reports the item the row currently
        // shows.
        binding.root.setOnClickListener {
            // The isInitialized check is needed because reading an unassigned lateinit property
            // throws.
            if (::onItemClicked.isInitialized) onItemClicked(data)
        }
    }
}
