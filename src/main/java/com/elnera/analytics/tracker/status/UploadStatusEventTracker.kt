/*
 * Reports each upload outcome as an "Upload Status" event through the injected AnalyticsManager.
 * onUploadStatusEvent opens the event, and populateUploadStatusEvent fills in its properties
 * inside the builder block.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.commontracker.status.CommonUploadStatusEventTracker
import com.elnera.common.commontracker.status.CommonUploadStatusFlowParam
import com.elnera.common.commontracker.status.CommonUploadStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UploadStatusEventTracker(
    private val collectiveAnalyticsManager: AnalyticsManager
): CommonUploadStatusEventTracker {

    /**
     * Writes five fixed property keys onto the given event. Flow, image type and content type go
     * in as their value strings, success as a boolean, and reason exactly as passed, even if it is
     * empty.
     */
    private fun populateUploadStatusEvent(
        flow: CommonUploadStatusFlowParam,
        imageType: CommonUploadStatusImageTypeParam,
        contentType: ContentType,
        isSuccess: Boolean,
        reason: String,
        analyticsEvent: AnalyticsEvent
    ) {
        analyticsEvent.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        analyticsEvent.put("Image Type", AnalyticsEvent.Param.StringParam(imageType.value))
        analyticsEvent.put("Content Type", AnalyticsEvent.Param.StringParam(contentType.value))
        analyticsEvent.put("Success", AnalyticsEvent.Param.BooleanParam(isSuccess))
        analyticsEvent.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    override fun onUploadStatusEvent(
        flow: CommonUploadStatusFlowParam,
        imageType: CommonUploadStatusImageTypeParam,
        contentType: ContentType,
        isSuccess: Boolean,
        reason: String
    ) {
        collectiveAnalyticsManager.trackEvent("Upload Status") {
            // Inside the trackEvent lambda, this is the event being built, so it is handed on to
            // be filled.
            populateUploadStatusEvent(flow, imageType, contentType, isSuccess, reason, this)
        }
    }
}
