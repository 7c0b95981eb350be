/*
 * Binds paged change-request rows. Each row shows a task-type title, a formatted creation time,
 * and a status label with a colored background and an optional icon. Clicks go to onClick. In init
 * the adapter registers itself as its own load-state listener, and it stores the latest loading
 * flag so bind can hide the last row's divider while more pages load.
 */
package com.elnera.changerequest.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.changerequest.R
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.databinding.ItemChangeRequestBinding
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import com.elnera.changerequest.helper.ChangeRequestTaskType
import com.elnera.common.base.BasePagingAdapter
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toTitleCase
import com.elnera.common.extensions.underscoreToSpace
import com.elnera.common.utils.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangeRequestAdapter(
    private val onClick: (TaskCRResponse<*>) -> Unit
) : BasePagingAdapter<TaskCRResponse<*>, ItemChangeRequestBinding>(),
    BasePagingAdapter.LoadStateUpdateListener {

    /**
     * Holds the last value passed to onLoadStateUpdated. bind reads it only when a row is bound,
     * so the divider shows the state at bind time.
     */
    private var loading = false

    init {
        // Without this registration, loading would stay false and the last divider would always
        // show.
        setLoadStateUpdateListener(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChangeRequestBinding {
        return ItemChangeRequestBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemChangeRequestBinding, data: TaskCRResponse<*>, position: Int) {
        // Rows with a null status are cleared and get no click listener.
        val status = data.status ?: run {
            binding.tvTaskType.text = null
            binding.tvCreatedAt.text = null
            binding.tvStatus.text = null
            binding.layoutStatus.setBackgroundResource(R.drawable.bg_status_default)
            binding.imgStatus.isVisible = false
            binding.root.setOnClickListener(null)
            return
        }

        // isTrue turns a null result into false, so an unknown approval state counts as not
        // completed.
        val isCompleted = status.isApprovedV2().isTrue()

        val isRejectedOrFailed = status.isRejected() || status.isFailed()

        val context = binding.root.context

        // For example, with itemCount 10, only position 9 counts as the last item.
        val isLastItem = position == itemCount - 1

        // MAJELIS_RESTRUCTURE gets a localized string. Other types show their raw value with
        // underscores turned to spaces and title-cased, and a null taskType leaves no text.
        val title = if (data.taskType == ChangeRequestTaskType.MAJELIS_RESTRUCTURE.toString())
            context.getString(R.string.majelis_restructure)
        else
            data.taskType?.underscoreToSpace()?.toTitleCase()

        binding.tvTaskType.text = title
        // A null createdAt is passed on as an empty string.
        binding.tvCreatedAt.text = TimeUtils.formatDateTimeLong(data.createdAt ?: "")
        binding.tvStatus.text = status.name.toTitleCase()

        // Requests approved in the second step are shown as approved
        binding.tvStatus.text = if (isCompleted)
            ChangeRequestStatus.APPROVED.formatName()
        else
            status.name.toTitleCase()

        binding.layoutStatus.setBackgroundResource(
            when {
                // Order matters here: pending wins over every other match, and rejected or failed
                // wins over completed.
                status.isPending().isTrue() -> R.drawable.bg_status_pending
                isRejectedOrFailed -> R.drawable.bg_status_rejected
                isCompleted -> R.drawable.bg_status_approved
                else -> R.drawable.bg_status_default
            }
        )

        // Status icon only for approved requests
        binding.imgStatus.isVisible = data.status.isApproved().isTrue()

        // Set again on every bind, because a recycled view may still carry the null listener from
        // a row without a status.
        binding.root.setOnClickListener { onClick(data) }

        // Hide the divider on the last item while loading
        binding.divider.isVisible = !(isLastItem && loading)
    }

    override fun onLoadStateUpdated(isLoading: Boolean) {
        // Only stores the flag. Rows already on screen keep their divider until they are bound
        // again.
        loading = isLoading
    }
}
