/*
 * Bundles the page size, default 15, an optional search text and both filter sets the mitra paging
 * use case turns into a request.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.borrowerGroup.domain.model.CandidateMitraRequestDomain
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMitraPagingUseCaseParam(
    val limit: Int = 15,
    val search: String?,
    val optionalFilter: CandidateMitraRequestDomain,
    val defaultFilter: MenuMitraFilter,
)
