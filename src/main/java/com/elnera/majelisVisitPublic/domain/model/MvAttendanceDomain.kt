/*
 * Holds one attendance entry as a data value, with scheduled and paid amounts and loan amounts
 * kept as a single string, plus one shared prebuilt instance with filled-in defaults.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * name is the only var, so it can be reassigned after construction; data class equals and hashCode
 * include it, so reassigning it changes equality.
 */
@Instrumented
data class MvAttendanceDomain(
    var name: String? = null,
    val photoUrl: String? = null,
    val borrowerId: Long? = null,
    val customerNumber: String? = null,
    val parCount: Int? = null,
    val scheduledAmountValue: Float? = null,
    val paidAmountValue: Float? = null,
    val paymentChannel: PaymentChannel? = null,
    val totalLoan: Float? = null,
    val tags: List<String>? = null,
    val reason: String? = null,
    val entrustCash: Boolean? = null,
    val listLoanAmount: String? = null
){
    companion object{
        /**
         * Built once with the companion and shared by every caller, dummy sets the strings to
         * empty text, the amounts to zero, parCount to 1 and the channel to AMARTHA_WALLET, while
         * borrowerId and listLoanAmount stay null.
         */
        val dummy: MvAttendanceDomain = MvAttendanceDomain(
            name = "",
            photoUrl = "",
            customerNumber = "",
            parCount = 1,
            scheduledAmountValue = 0f,
            paidAmountValue = 0f,
            totalLoan = 0f,
            tags = emptyList(),
            reason = "",
            entrustCash = false,
            paymentChannel = PaymentChannel.AMARTHA_WALLET,
        )
    }
}
