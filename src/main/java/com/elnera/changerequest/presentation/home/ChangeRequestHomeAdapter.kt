/*
 * Inflates and fills one card per change-request task for a RecyclerView through the shared
 * BaseListAdapter hooks. createBinding builds the row view. bind then sets the edge margins, the
 * task icon and label, the creation time, the status text and background and the approved badge,
 * and finally wires the row click. The click callback passed to the constructor receives the bound
 * task unchanged.
 */
package com.elnera.changerequest.presentation.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.changerequest.R
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.databinding.ItemHomeChangeRequestBinding
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestTaskType
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.dpToPxSystem
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toTitleCase
import com.elnera.common.extensions.underscoreToSpace
import com.elnera.common.utils.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangeRequestHomeAdapter(private val onClick: (TaskCRResponse<*>) -> Unit) :
    BaseListAdapter<TaskCRResponse<*>, ItemHomeChangeRequestBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ) = ItemHomeChangeRequestBinding.inflate(inflater, parent, false)

    override fun bind(
        binding: ItemHomeChangeRequestBinding, data: TaskCRResponse<*>, position: Int
    ) = with(binding) {
        val context = root.context

        // Wider outer margins for the first and last items of the horizontal list
        (root.layoutParams as RecyclerView.LayoutParams).apply {
            // Only the last position gets the 20dp end margin and every other card gets 12dp; with
            // itemCount 5, position 4 gets 20dp and positions 0 to 3 get 12dp, which also forms
            // the gap between cards.
            marginEnd = if (position + 1 == itemCount) 20.dpToPxSystem() else 12.dpToPxSystem()
            // Only position 0 gets a start margin, so neighbouring cards are separated by the end
            // margin alone.
            marginStart = if (position == 0) 20.dpToPxSystem() else 0
        }.also { root.layoutParams = it }

        val drawable = if (data.taskType == ChangeRequestTaskType.MAJELIS_RESTRUCTURE.toString())
            R.drawable.ic_change_request_task else R.drawable.ic_change_request_task

        imgTaskType.setImageDrawable(ContextCompat.getDrawable(context, drawable))
        // The restructure type shows its string resource; any other type text goes through
        // underscoreToSpace then toTitleCase, and a null type leaves the label null.
        tvTaskType.text = if (data.taskType == ChangeRequestTaskType.MAJELIS_RESTRUCTURE.toString())
            context.getString(R.string.change_request_majelis_restructure) else data.taskType?.underscoreToSpace()?.toTitleCase()

        tvCreatedAt.text = TimeUtils.formatDateTimeLong(data.createdAt.orEmpty())
        tvStatus.text = data.status?.name?.toTitleCase()
        viewStatus.setBackgroundResource(
            when {
                data.status?.isPending().isTrue() -> R.drawable.bg_status_pending
                data.status?.isRejected().isTrue() -> R.drawable.bg_status_rejected
                data.status?.isApproved().isTrue() -> R.drawable.bg_status_approved
                else -> R.drawable.bg_status_default
            }
        )

        imgStatus.visibility = if (data.status == ChangeRequestStatus.APPROVED) View.VISIBLE else View.GONE

        // Set on every bind so a recycled row reports the task it now shows.
        binding.root.setOnClickListener { onClick(data) }
    }

}
