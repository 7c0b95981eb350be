/*
 * Holds one page of results of type T alongside nullable page counters, and getDummy wraps a given
 * list in fixed sample counters.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented data class PaginationResponse<T>(
    val candidates: List<T>?,
    val currentPage: Int?,
    val recordPerPage: Int?,
    val lastPage: Int?,
    val totalRecord: Int?,
) {
    companion object {
        /**
         * The counters stay at page 1 of 3, one record per page and one total record whatever the
         * list's size, and a null list stays null.
         */
        fun <T> getDummy(candidates: List<T>?) = PaginationResponse(
            candidates = candidates,
            currentPage = 1,
            recordPerPage = 1,
            lastPage = 3,
            totalRecord = 1,
        )
    }
}
