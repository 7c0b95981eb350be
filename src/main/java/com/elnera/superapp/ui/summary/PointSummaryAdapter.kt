/*
 * Renders one row per point summary: a task-progress bar, a capitalized name with a
 * role-and-branch subtitle, and a nested task list that the row's click toggles open or closed. On
 * each bind the row's tasks are sorted by a fixed status rank and then by score, and handed to a
 * new TaskAdapterV2. A row click runs the constructor callback first, then flips the nested list
 * and rotates the chevron.
 */
package com.elnera.superapp.ui.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.AnimationUtils
import com.elnera.superapp.databinding.ItemPointSummaryBinding
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenttask.today.TaskAdapterV2
import com.elnera.superapppublic.domain.model.TaskView

class PointSummaryAdapter(private val onClick: () -> Unit) :
    BaseListAdapter<PointSummaryDomain, ItemPointSummaryBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPointSummaryBinding {
        return ItemPointSummaryBinding.inflate(inflater, parent, false)
    }

    /**
     * Only the exact role "FO" maps to "BP"; every other role, including an empty one, maps to
     * "BM".
     */
    private fun mapRoleToBranch(role: String): String = if (role == "FO") "BP" else "BM"

    override fun bind(binding: ItemPointSummaryBinding, data: PointSummaryDomain, position: Int) {
        with(binding) {
            // Max and progress are converted with toIntOrZero, but the counter text below is built
            // from the raw completedTask and totalTask values.
            progressBar.setMaxValue(data.totalTask.toIntOrZero())
            progressBar.setProgress(data.completedTask.toIntOrZero())
            progressBar.setProgressText(
                progressBar.context.getString(
                    R.string.progress_counter,
                    data.completedTask,
                    data.totalTask,
                )
            )
            // For example, role "FO" with a branch name passed through capitalizeWords gives "BP -
            // " followed by that capitalized name.
            val branch = mapRoleToBranch(role = data.role) + " - " + DisplayHelper.capitalizeWords(data.branchName)
            title.text = DisplayHelper.capitalizeWords(data.name)
            // The extras view is shown on the first row only, so it reappears or hides as views
            // are recycled across positions.
            extras.isVisible = position == 0
            subTitle.text = branch
            if (data.tasks.isNotNullOrEmptyList()) {
                // In-progress tasks first, then by status order, highest score first within a status
                val sortedTasks = data.tasks.sortedWith(
                    compareBy<TaskView> {
                        // Lower rank sorts first, and statuses not listed share rank 7. A PENDING
                        // task with score 1 still comes after an IN_PROGRESS task with score 0,
                        // while within PENDING a score of 20 comes before 5.
                        when (it.status) {
                            TaskStatus.IN_PROGRESS -> 1
                            TaskStatus.PENDING -> 2
                            TaskStatus.FINISHED -> 3
                            TaskStatus.REJECT -> 4
                            TaskStatus.COMPLETED -> 5
                            TaskStatus.SENT -> 6
                            else -> 7
                        }
                    }.thenByDescending { it.score.toIntOrZero() }
                )
                val adapter = TaskAdapterV2(onItemClick = {

                })
                // A layout manager and adapter are attached on every bind, so a recycled row never
                // reuses the previous row's task adapter.
                taskList.layoutManager = LinearLayoutManager(root.context)
                taskList.adapter = adapter
                adapter.submitList(sortedTasks)
            } else {
                taskList.isVisible = false
                // Detaching the adapter stops a recycled row from showing another summary's tasks.
                taskList.adapter = null
            }
            root.setOnClickListener {
                onClick()
                // The pre-toggle visibility is read first and passed to rotateArrow, so the arrow
                // turns according to the state being left.
                val isExpanded = taskList.isVisible
                // A row with no tasks stays collapsed even when clicked.
                taskList.isVisible = !isExpanded && data.tasks.isNotNullOrEmptyList()
                AnimationUtils.rotateArrow(binding.chevron, isExpanded)
            }
        }
    }

}
