/*
 * Input for deleting a contract path: the task document and its list index.
 */
package com.elnera.disbursement.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeleteDisbursementContractV2UseCaseParam(
    val documentId: String,
    val position: Int
)
