/*
 * Pairs a RemoteStatus with optional data and an optional message. Each companion factory fixes
 * the status, and all of them accept null data. Only error sets message, while success and loading
 * leave it null.
 */
package com.elnera.superapp.vo

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Resource<out T>(val status: RemoteStatus, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(RemoteStatus.SUCCESS, data, null)
        }

        fun <T> error(message: String?, data: T?): Resource<T> {
            return Resource(RemoteStatus.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(RemoteStatus.LOADING, data, null)
        }
    }
}
