/*
 * Drives a checkbox list of task types for filtering a schedule, limited to the types the user's
 * role allows. allItems is built once from the visible task types, and each item is marked visible
 * only when TaskRoleMapper allows that type for userRole. Every list the adapter shows is that
 * visible subset. Checkbox changes are kept in items rather than in the submitted list,
 * getSelectedTypes reads items back as TaskType values, and each toggle calls callback.
 */
package com.elnera.superapp.ui.fragmenttask.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapp.databinding.ItemCheckboxScheduleBinding
import com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter.model.ScheduleTaskTypeItem
import com.elnera.superapp.utils.TaskRoleMapper
import com.elnera.superapppublic.data.local.entity.UserRoleType

class ScheduleSorterTypeAdapter(
    private val userRole: UserRoleType?,
    private val callback: () -> Unit
) : BaseListAdapter<ScheduleTaskTypeItem, ItemCheckboxScheduleBinding>() {

    /**
     * Computed on first access, which happens during init, and then reused by every later
     * selection.
     */
    private val allItems: List<ScheduleTaskTypeItem> by lazy {
        val allowedTypes = TaskRoleMapper.getTasksForRole(userRole)
        TaskType.getVisibleTypes().map { type ->
            ScheduleTaskTypeItem(
                active = true,
                type = type.title,
                visible = type in allowedTypes
            )
        }
    }
    private val items = mutableListOf<ScheduleTaskTypeItem>()

    init {
        initItems()
    }

    private fun initItems() {
        // All items are already active = true by default
        // Just update the UI based on visibility
        updateSelectedItems()
    }

    /**
     * items gets the list itself while the adapter gets a copy, so toggles written into items
     * never change the adapter's data.
     */
    private fun setItems(list: List<ScheduleTaskTypeItem>) {
        items.clear()
        items.addAll(list)
        submitList(list.toMutableList<IdentifiableDiffCallback>())
    }

    override fun bind(
        binding: ItemCheckboxScheduleBinding,
        data: ScheduleTaskTypeItem,
        position: Int
    ) {
        binding.checkbox.apply {
            // Cleared first so that setting isChecked on a recycled view does not fire the
            // listener of the item bound before.
            setOnCheckedChangeListener(null)
            text = data.type
            // Prefers the toggled state stored in items, because data keeps the active value it
            // had when the list was submitted.
            isChecked = items.getOrNull(position)?.active ?: data.active

            fun updateItemChecked(checked: Boolean) {
                items[position] = data.copy(active = checked)
            }

            setOnCheckedChangeListener { _, checked ->
                updateItemChecked(checked)
                callback() // Call callback to update UI
            }
        }

        binding.root.setOnClickListener {
            // Toggling the checkbox fires its change listener, so a row tap updates items and
            // calls callback just as a direct checkbox tap does.
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemCheckboxScheduleBinding.inflate(inflater, parent, false)

    // Returns the active visible types, or an empty list when no visible item is active
    fun getSelectedTypes(): List<TaskType> {
        val visibleItems = items.filter { it.visible }
        if (visibleItems.isEmpty() || visibleItems.none { it.active }) {
            return emptyList()
        }
        // Maps each checked title back to the TaskType with the same title, and mapNotNull drops
        // any title that matches no entry.
        return items
            .filter { it.active && it.visible }
            .mapNotNull { item -> TaskType.entries.find { it.title == item.type } }
    }

    // Shows the visible items in their default state
    fun updateSelectedItems() {
        val visibleItems = allItems.filter { it.visible }
        setItems(visibleItems)
    }

    // Checks only the given types; with none given, all are unchecked or left in their default state
    fun selectTypes(selectedTypes: List<TaskType>, isRequiredSelectInUI: Boolean = false) {
        // NONE is removed first, so a list holding only NONE counts as empty. For example, with
        // visible types A, B and C and selectedTypes [B], only B stays active.
        val filteredSelectedTypes = selectedTypes.filter { it != TaskType.NONE }

        val updatedItems = if (filteredSelectedTypes.isEmpty()) {
            if (isRequiredSelectInUI) {
                allItems.filter { it.visible }.map { item ->
                    item.copy(active = false) // Uncheck all checkbox
                }
            } else {
                allItems.filter { it.visible } // Default items, all checked
            }
        } else {
            // Check only selected items
            allItems.filter { it.visible }.map { item ->
                item.copy(active = filteredSelectedTypes.any { it.title == item.type })
            }
        }

        setItems(updatedItems)
    }




}
