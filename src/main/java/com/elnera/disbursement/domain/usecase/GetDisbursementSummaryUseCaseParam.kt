/*
 * Wraps a single integer task id as a use case parameter; this type is deprecated.
 */
package com.elnera.disbursement.domain.usecase

@Deprecated("use without param")
data class GetDisbursementSummaryUseCaseParam(val taskId: Int)
