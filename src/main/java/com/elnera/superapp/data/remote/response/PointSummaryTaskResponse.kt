package com.elnera.superapp.data.remote.response

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskView
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PointSummaryTaskResponse(
	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("taskType")
	val taskType: TaskType? = null,

	@field:SerializedName("tags")
	val tags: List<TaskTag>? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("startDateTime")
	val startDateTime: String? = null,

	@field:SerializedName("endDateTime")
	val endDateTime: String? = null,

	@field:SerializedName("status")
	val status: TaskStatus? = null,

	@field:SerializedName("score")
	val score: Int? = null,
) {
	/**
	 * Null strings become empty and null tags an empty list, so the view never holds null text.
	 * taskType is passed on as is and may still be null. The response's score fills the view's
	 * score field.
	 */
	fun toTaskView(): TaskView = TaskView(
		taskId = id.toIntOrZero(),
		type = taskType,
		startDateTime = startDateTime.orEmpty(),
		endDateTime = endDateTime.orEmpty(),
		title = title.orEmpty(),
		status = status.orPendingStatus(),
		tags = tags.orEmpty().map { TaskTagWithMeta(tag = it) },
		score = score.toIntOrZero(),
	)
}
