/*
 * Wraps a call outcome as a status plus optional code, body and message; each companion factory
 * fixes which fields are set for its status.
 */
package com.elnera.common.data.remote

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A generic class that contains data and status about loading this data.
 */
@Instrumented
class ApiResponse<T>(val status: StatusResponse, val code: Int? , val body: T?, val message: String?) {
    companion object {
        fun <T> success(body: T): ApiResponse<T> {
            return ApiResponse(StatusResponse.SUCCESS, null, body, null)
        }

        fun <T> successWithEmptyBody(msg: String): ApiResponse<T> {
            return ApiResponse(StatusResponse.SUCCESS_EMPTY_BODY, null,null, null)
        }

        fun <T> empty(msg: String, body: T): ApiResponse<T> {
            return ApiResponse(StatusResponse.EMPTY,null, body, msg)
        }

        /**
         * Only this factory sets a code, which may itself be null; body stays null.
         */
        fun <T> error(code: Int?,msg: String): ApiResponse<T> {
            return ApiResponse(StatusResponse.ERROR,code, null, msg)
        }
    }
}
