/*
 * Holds the paging, optional search text and filter choices that
 * GetCandidateMajelisPaginationUseCase turns into its request.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetCandidateMajelisPaginationUseCaseParam(
    var page: Int,
    var limit: Int,
    var search: String?,
    var optionalFilter: CandidateMajelisRequestDomain
)
