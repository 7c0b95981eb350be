/*
 * Bundles page number, page size, search text and a required filter for a candidate mitra query;
 * page size defaults to 15.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetCandidateMitraUseCaseParam(
    val page: Int,
    val limit: Int = 15,
    val search: String? = "",
    val optionalFilter: CandidateMitraRequestDomain,
)
