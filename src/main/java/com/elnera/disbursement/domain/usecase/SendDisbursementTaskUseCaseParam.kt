/*
 * Carries only the numeric id of the disbursement task to send.
 */
package com.elnera.disbursement.domain.usecase

@Deprecated("Obsolete by local Database")
data class SendDisbursementTaskUseCaseParam(val taskId: Int)
