/*
 * Page names for camera journey events; only the camera page exists.
 */
package com.elnera.common.commontracker.journey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CameraPageParam(val value: String) {
	CAMERA("Camera")
}
