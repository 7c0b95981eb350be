/*
 * Holds image settings as nullable strings, with every field null and the id 0 unless given.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageConfigDomain(
	val id: Int = 0,
	val imageQuality: String? = null,
	val dimensionWidth: String? = null,
	val dimensionHeight: String? = null,
	val blurThreshold: String? = null
) {
	companion object {
		/**
		 * Returns a fixed sample whose numbers are strings, such as width "70" and height "90".
		 */
		fun getDummy() = ImageConfigDomain(
			id = 1,
			imageQuality = "imageQuality",
			dimensionWidth = "70",
			dimensionHeight = "90",
			blurThreshold = "50"
		)
	}
}
