/*
 * Carries the customer number the meta bill use case sends to the repository.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMetaBillUseCaseParam(
    val customerNumber: String
)
