/*
 * Holds one count line in domain form, with amount, type and total all nullable and privately
 * mutable. toRequest flattens it into the non-null wire model. Equality, hashing and printing are
 * written by hand over the same three fields, so two instances with equal fields act as one in
 * sets and maps.
 */
package com.elnera.repaymentPublic.domain.model

import com.elnera.common.extensions.toIntOrZero
import com.elnera.repaymentPublic.data.remote.model.request.CashOpnameDetailRequest
import com.elnera.repaymentPublic.domain.model.enums.CashOpnameType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CashOpnameDetail(
    private var amount: Int? = null,
    private var type: CashOpnameType? = null,
    private var total: Int? = null
) {
    /**
     * amount and total pass through toIntOrZero to fit the non-null Int fields of the request.
     * type goes through Kotlin's nullable toString, so a null type is sent as the text "null".
     */
    fun toRequest(): CashOpnameDetailRequest {
        return CashOpnameDetailRequest(
            amount.toIntOrZero(),
            type.toString(),
            total.toIntOrZero()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashOpnameDetail) return false

        if (amount != other.amount) return false
        if (type != other.type) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and each step multiplies by 31. Objects that are equal under
        // equals therefore get the same hash.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return 31 * result + (total?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CashOpnameDetail(amount=$amount, type=$type, total=$total)"
    }

}
