/*
 * Receives one camera journey event, named by eventName, with its page and action.
 */
package com.elnera.common.commontracker.journey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CommonCameraJourneyEventTracker {
	fun onCameraJourneyEvent(eventName: String, page: CameraPageParam, action: CameraActionParam)
}
