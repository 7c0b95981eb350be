/*
 * Holds a payment type with its count and amount as a domain value, compared by value through
 * hand-written equals, hashCode and toString.
 */
package com.elnera.repaymentPublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PaymentSummaryDomain(
    private var paymentType: String,
    private var count: Int,
    private var amount: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSummaryDomain) return false

        if (paymentType != other.paymentType) return false
        if (count != other.count) return false
        // Amounts are compared with compareTo rather than ==, so 0.0 and -0.0 differ and NaN
        // equals NaN. This agrees with Double.hashCode used below.
        if (amount.compareTo(other.amount) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentType.hashCode()
        result = 31 * result + count.hashCode()
        return 31 * result + amount.hashCode()
    }

    override fun toString(): String {
        return "PaymentSummaryDomain(paymentType=$paymentType, count=$count, amount=$amount)"
    }

    companion object
}
