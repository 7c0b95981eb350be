/*
 * Generic response wrapper holding status, code, message, warning and an optional payload;
 * getDummy wraps given data with fixed default fields.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BaseDomain<T>(
    val status: String,
    val code: Int,
    var message: String,
    val data: T? = null,
    var warning: String
){
    companion object {
        fun <T> getDummy(data: T?): BaseDomain<T> =
            BaseDomain(
                "",
                0,
                "",
                data,
            "")
    }
}
