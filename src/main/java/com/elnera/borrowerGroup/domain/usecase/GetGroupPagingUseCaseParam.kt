/*
 * Input for paging candidate majelis. The page size defaults to 15 and both filters default to
 * their default() values, so only search has to be given.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.borrowerGroup.domain.model.CandidateMajelisRequestDomain
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetGroupPagingUseCaseParam(
    val limit: Int = 15,
    val search: String?,
    val optionalFilter: CandidateMajelisRequestDomain = CandidateMajelisRequestDomain.default(),
    val defaultFilter: MenuMitraFilter = MenuMitraFilter.default(),
)
