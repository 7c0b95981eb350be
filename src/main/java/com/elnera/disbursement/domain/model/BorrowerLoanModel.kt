/*
 * Carries one borrower's loan with name, address and coordinates; copies sharing customer number
 * and loan id count as equal in sets and maps.
 */
package com.elnera.disbursement.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BorrowerLoanModel(
    var customerNumber: String? = "",
    var loanId: Int = 0,
    var fullname: String = "",
    var address: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) {
    // Identity is the customer number plus the loan id only
    override fun equals(other: Any?): Boolean {
        if (other !is BorrowerLoanModel) return false

        return this.customerNumber == other.customerNumber &&
                this.loanId == other.loanId
    }

    override fun hashCode(): Int {
        // Hashes the two equality fields joined by a space, so equal records share a hash, e.g.
        // "A1 5"; a null number yields "null 5".
        return "$customerNumber $loanId".hashCode()
    }
}
