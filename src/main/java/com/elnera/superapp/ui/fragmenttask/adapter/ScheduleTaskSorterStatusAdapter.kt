/*
 * Drives a checkbox list of task statuses for filtering a schedule, keyed by each status's display
 * text. allItems holds the statuses still offered, starting from the six defaults, all checked.
 * filteredItems holds what is shown and receives checkbox changes. selectStatuses and
 * resetDisplayedItems rebuild filteredItems from allItems, deselectStatus drops a status from both
 * lists, and getSelectedStatuses turns the checked texts back into TaskStatus values with
 * TaskStatus.fromDisplayText.
 */
package com.elnera.superapp.ui.fragmenttask.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapp.databinding.ItemCheckboxScheduleBinding
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model.ScheduleTaskCompletionItem

class ScheduleTaskSorterStatusAdapter(
    private val callback: () -> Unit
) : BaseListAdapter<ScheduleTaskCompletionItem, ItemCheckboxScheduleBinding>() {

    /**
     * A copy of defaultAllItems, so removals here leave the companion list unchanged for other
     * instances.
     */
    private var allItems: MutableList<ScheduleTaskCompletionItem> = defaultAllItems.toMutableList()
    private val filteredItems = mutableListOf<ScheduleTaskCompletionItem>()

    init {
        resetDisplayedItems()
    }

    override fun bind(
        binding: ItemCheckboxScheduleBinding,
        data: ScheduleTaskCompletionItem,
        position: Int
    ) {
        binding.checkbox.apply {
            setOnCheckedChangeListener(null)
            text = data.statusTask
            isChecked = data.active

            fun updateItemChecked(checked: Boolean) {
                // Writes into filteredItems at the current index of this status, found by its text.
                val index = filteredItems.indexOfFirst { it.statusTask == data.statusTask }
                if (index >= 0) filteredItems[index] = data.copy(active = checked)
            }

            setOnCheckedChangeListener { _, checked ->
                updateItemChecked(checked)
                callback()
            }
        }

        binding.root.setOnClickListener {
            callback()
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemCheckboxScheduleBinding.inflate(inflater, parent, false)

    fun getSelectedStatuses(): List<TaskStatus> {
        return filteredItems
            .filter { it.active }
            .map { TaskStatus.fromDisplayText(it.statusTask) }
    }

    fun deselectStatus(statusTask: String) {
        // Because the status is also removed from allItems, later selectStatuses and
        // resetDisplayedItems calls no longer bring it back.
        allItems.removeAll { it.statusTask == statusTask }

        filteredItems.removeAll { it.statusTask == statusTask }

        // Resubmits a copy of filteredItems so the shown rows match it, and then calls callback.
        submitList(filteredItems.toMutableList<IdentifiableDiffCallback>())

        callback()
    }

    fun selectStatuses(selectedStatuses: List<TaskStatus>) {
        // With no statuses given, every remaining status is unchecked. Otherwise a row is checked
        // when TaskStatus.toDisplayText of some selected value equals its text; for example, one
        // selected value mapping to the third default text leaves only that row checked.
        val updated = if (selectedStatuses.isEmpty()) {
            allItems.map { it.copy(active = false) }
        } else {
            allItems.map {
                it.copy(
                    active = selectedStatuses.any { status ->
                        TaskStatus.toDisplayText(status) == it.statusTask
                    }
                )
            }
        }

        setDisplayedItems(updated)
    }

    private fun setDisplayedItems(list: List<ScheduleTaskCompletionItem>) {
        filteredItems.clear()
        filteredItems.addAll(list)
        submitList(list)
    }

    /**
     * Shows every remaining status as checked, since allItems entries keep the active value of the
     * defaults.
     */
    fun resetDisplayedItems() {
        setDisplayedItems(allItems)
    }

    companion object {
        private val defaultAllItems = listOf(
            ScheduleTaskCompletionItem(statusTask = "Belum Mulai", active = true),
            ScheduleTaskCompletionItem(statusTask = "Dikerjakan", active = true),
            ScheduleTaskCompletionItem(statusTask = "Selesai", active = true),
            ScheduleTaskCompletionItem(statusTask = "Terkirim", active = true),
            ScheduleTaskCompletionItem(statusTask = "Ditolak", active = true),
            ScheduleTaskCompletionItem(statusTask = "Diperbarui", active = true)
        )
    }
}
