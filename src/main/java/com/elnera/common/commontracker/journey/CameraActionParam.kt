/*
 * Camera actions reported in journey events, each with a readable label in value.
 */
package com.elnera.common.commontracker.journey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CameraActionParam(val value: String) {
	TAKE_PICTURE("Take picture"),
	ROTATE_PHOTO("Rotate photo"),
	RETAKE_PHOTO("Retake photo"),
	SAVE_PHOTO("Save photo")
}
