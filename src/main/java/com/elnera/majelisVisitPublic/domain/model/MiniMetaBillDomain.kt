/*
 * Compares a bill's scheduled amount against its paid amount to give the remainder and a payment
 * state.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MiniMetaBillDomain(
    val scheduledAmountValue: Float,
    val paidAmountValue: Float,
    val billInfo : List<MvBillInfoWorkingDomain>? = null
){
    /**
     * Negative on overpayment: scheduled 100 with paid 120 gives -20.
     */
    fun getRemainingAmount(): Float {
        return scheduledAmountValue - paidAmountValue
    }

    fun getState(): MetaBillState {
        return when {
            // Checked first, so scheduled 0 with paid 0, as in dummy, yields PAID rather than
            // NO_PAYMENT.
            paidAmountValue >= scheduledAmountValue -> MetaBillState.PAID

            paidAmountValue == 0f -> MetaBillState.NO_PAYMENT

            // Every comparison with NaN is false, so a NaN amount falls through to EMPTY.
            paidAmountValue < scheduledAmountValue -> MetaBillState.PARTIAL

            else -> MetaBillState.EMPTY
        }
    }
    @Instrumented
    companion object{
        val dummy = MiniMetaBillDomain(
            scheduledAmountValue = 0f,
            paidAmountValue = 0f,
        )
    }
}
