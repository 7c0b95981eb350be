/*
 * Models one page of a paginated candidate listing, with every field and list entry nullable, and
 * supplies two fixed fixture pages built from CandidateResponse dummies.
 */
package com.elnera.homevisit.data.remote.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidatePaginationResponse(
    val candidates: List<CandidateResponse?>?,
    val currentPage: Int?,
    val recordPerPage: Int?,
    val lastPage: Int?,
    val totalRecord: Int?,
) {
    companion object {
        /**
         * Pages 1 and 2 together describe 30 records split 15 per page, so lastPage is 2 in both.
         */
        fun dummyPositivePage1() = CandidatePaginationResponse(
            candidates = CandidateResponse.dummies(page = 1, pageSize = 15),
            currentPage = 1,
            recordPerPage = 15,
            lastPage = 2,
            totalRecord = 30
        )

        fun dummyPositivePage2() = CandidatePaginationResponse(
            candidates = CandidateResponse.dummies(page = 2, pageSize = 15),
            currentPage = 2,
            recordPerPage = 15,
            lastPage = 2,
            totalRecord = 30
        )
    }
}
