/*
 * Pairs a task id with a payment channel as one use-case input.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel

data class GetMvSummaryFirestoreUseCaseParam(
    val taskId: Int,
    val paymentChannel: PaymentChannel
)
