/*
 * Parcelable list row for one payment type, holding its count, amount and an isTotal flag. The
 * type string gives the row its diff identity, while equals over all four fields decides whether
 * the content changed. Every field has a default, so an empty row has type "", count 0, amount 0.0
 * and isTotal false.
 */
package com.elnera.repaymentPublic.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
class PaymentTypeItemUiModel(
    val type: String = "",
    val count: Int = 0,
    val amount: Double = 0.0,
    val isTotal: Boolean = false
) : IdentifiableDiffCallback, Parcelable {
    /**
     * Identity is the type string alone. Two rows with the same type but different counts count as
     * one item whose content changed.
     */
    override val identifier: Any
        get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTypeItemUiModel) return false

        if (type != other.type) return false
        if (count != other.count) return false
        // compareTo treats 0.0 and -0.0 as different and NaN as equal to NaN, which keeps equals
        // consistent with Double.hashCode.
        if (amount.compareTo(other.amount) != 0) return false
        if (isTotal != other.isTotal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + amount.hashCode()
        // isTotal is part of both equals and the hash. A total row and a normal row with the same
        // other values are therefore unequal.
        return 31 * result + isTotal.hashCode()
    }

    override fun toString(): String {
        return "PaymentTypeItemUiModel(type=$type, count=$count, amount=$amount, isTotal=$isTotal)"
    }


}
