/*
 * Nullable pagination metadata holding a total count, page number, page size and cursor, plus a
 * getDummy factory that returns fixed sample values.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented data class MetaPaginationResponse(
    val totalCount: Int?,
    val page: Int?,
    val perPage: Int?,
    val nextCursor: String?,
) {
    companion object {
        /**
         * Five items at one per page would span five pages, starting here at page 1.
         */
        fun getDummy() = MetaPaginationResponse(
            totalCount = 5,
            page = 1,
            perPage = 1,
            nextCursor = "",
        )
    }
}
