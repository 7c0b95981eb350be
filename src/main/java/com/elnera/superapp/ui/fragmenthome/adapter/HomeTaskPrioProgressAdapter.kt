/*
 * Shows a row of fire icons for task statuses, one per item, using the list diffing in
 * BaseListAdapter. Lists passed to submitList are sorted so that finished entries come first. bind
 * then shows the active icon for completed or sent statuses and the inactive icon for all other
 * statuses.
 */
package com.elnera.superapp.ui.fragmenthome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapp.databinding.ItemTaskPrioProgressBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeTaskPrioProgressAdapter :
    BaseListAdapter<TaskStatus, ItemTaskPrioProgressBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTaskPrioProgressBinding {
        return ItemTaskPrioProgressBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTaskPrioProgressBinding, data: TaskStatus, position: Int) {
        // A status counts as done if either TaskStatus check passes, and it gets the active fire
        // icon. Every other status gets the inactive one.
        if (TaskStatus.isCompleted(data) || TaskStatus.isSent(data)) {
            binding.progressImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_fire_active
                )
            )
        } else {
            binding.progressImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_fire_inactive
                )
            )
        }
    }

    override fun submitList(list: List<IdentifiableDiffCallback>?) {
        // COMPLETED and SENT get the key 1 and anything else gets 2, so done items come first.
        // sortedWith is stable, so items keep their order within each group. For example, [other
        // A, SENT, other B, COMPLETED] becomes [SENT, COMPLETED, other A, other B]. A null list is
        // passed on as null.
        super.submitList(list?.sortedWith(compareBy({
            when (it) {
                TaskStatus.COMPLETED, TaskStatus.SENT -> {
                    1
                }
                else -> 2
            }
        })))
    }

}
