/*
 * One page of candidates together with counters for the current page, page size, last page and
 * total records.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidatePaginationDomain(
    val candidates: List<CandidateDomain>,
    val currentPage: Int,
    val recordPerPage: Int,
    val lastPage: Int,
    val totalRecord: Int
) {
    companion object {
        /**
         * Shared placeholder page with no candidates and every counter set to zero.
         */
        val dummy = CandidatePaginationDomain(
            candidates = emptyList(),
            currentPage = 0,
            recordPerPage = 0,
            lastPage = 0,
            totalRecord = 0
        )
    }
}
