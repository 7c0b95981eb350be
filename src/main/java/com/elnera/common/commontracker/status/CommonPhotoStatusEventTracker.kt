/*
 * Reports the outcome of a photo step, tagged by flow, image type, content type and whether the
 * device was online.
 */
package com.elnera.common.commontracker.status

import com.elnera.common.data.local.enums.ContentType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CommonPhotoStatusEventTracker {
	/**
	 * note defaults to an empty string when callers leave it out.
	 */
	fun onPhotoStatusEvent(
		flowParam: CommonPhotoStatusFlowParam,
		isOnline: Boolean,
		success: Boolean,
		imageTypeParam: CommonPhotoStatusImageTypeParam,
		contentType: ContentType,
		note: String = "",
	)
}
