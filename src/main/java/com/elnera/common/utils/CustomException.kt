/*
 * An exception carrying a numeric code, a mutable message and an optional JSON payload.
 */
package com.elnera.common.utils

import com.google.gson.JsonObject

class CustomException(
    var code: Int = 0,
    override var message: String,
    var data: JsonObject? = null
) : Exception()
