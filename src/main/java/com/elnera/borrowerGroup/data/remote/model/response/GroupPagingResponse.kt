/*
 * Holds one page of group results with its paging counters, all nullable, and a fixed sample page
 * in the companion.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupPagingResponse(
    val group: List<CandidateMajelisResponse>?,
    val totalPages: Int?,
    val totalRows: Int?,
    val currentPage: Int?,
    val rowsPerPage: Int?
) {
    companion object {
        /**
         * Sample page built from CandidateMajelisResponse.dummies, marked as page 1 of 3.
         */
        val dummy = GroupPagingResponse(
            group = CandidateMajelisResponse.dummies,
            totalPages = 3,
            currentPage = 1,
            totalRows = 1,
            rowsPerPage = 1
        )
    }
}
