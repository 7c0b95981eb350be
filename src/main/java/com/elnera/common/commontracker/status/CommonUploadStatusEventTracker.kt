/*
 * Reports whether an upload succeeded for a given flow, image type and content type, with an
 * optional note that defaults to empty.
 */
package com.elnera.common.commontracker.status

import com.elnera.common.data.local.enums.ContentType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CommonUploadStatusEventTracker {

	fun onUploadStatusEvent(
		flowParam: CommonUploadStatusFlowParam,
		imageTypeParam: CommonUploadStatusImageTypeParam,
		contentType: ContentType,
		success: Boolean,
		note: String = ""
	)
}
