/*
 * Implements the shared CommonPhotoStatusEventTracker contract by turning photo checks into a
 * "Photo Status" analytics event. onPhotoStatusEvent filters by content type and passes a block to
 * AnalyticsManager.trackEvent. fillEvent then writes the flow, the blur and black flags, the image
 * type and the reason onto the event that the block receives as its receiver.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.commontracker.status.CommonPhotoStatusEventTracker
import com.elnera.common.commontracker.status.CommonPhotoStatusFlowParam
import com.elnera.common.commontracker.status.CommonPhotoStatusImageTypeParam
import com.elnera.common.data.local.enums.ContentType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PhotoStatusEventTracker constructor(
    private val analyticsManager: AnalyticsManager,
) : CommonPhotoStatusEventTracker {
    override fun onPhotoStatusEvent(
        flow: CommonPhotoStatusFlowParam,
        blur: Boolean,
        black: Boolean,
        imageType: CommonPhotoStatusImageTypeParam,
        contentType: ContentType,
        reason: String,
    ) {
        // Only IMAGE content is reported; any other ContentType returns without tracking, and
        // contentType itself is never written to the event.
        if (contentType == ContentType.IMAGE) {
            analyticsManager.trackEvent("Photo Status") {
                fillEvent(flow, blur, black, imageType, reason, this)
            }
        }
    }

    private fun fillEvent(
        flow: CommonPhotoStatusFlowParam,
        blur: Boolean,
        black: Boolean,
        imageType: CommonPhotoStatusImageTypeParam,
        reason: String,
        event: AnalyticsEvent,
    ) {
        // Flow and Image Type are sent as their value strings, not their enum names.
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        event.put("Blur", AnalyticsEvent.Param.BooleanParam(blur))
        event.put("Black", AnalyticsEvent.Param.BooleanParam(black))
        event.put("Image Type", AnalyticsEvent.Param.StringParam(imageType.value))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }
}
