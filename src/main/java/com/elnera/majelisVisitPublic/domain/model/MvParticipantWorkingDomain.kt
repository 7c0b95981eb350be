/*
 * Holds one participant row of a working screen with every field nullable. It gives list diffing
 * an id-based identifier and works out a payment state by comparing paid and scheduled amounts.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.superapppublic.domain.model.CustomerIdentifier

data class MvParticipantWorkingDomain(
    val id: Int? = null,
    var name: String? = null,
    val scheduledAmountValue: Float? = null,
    val parCount: Int? = null,
    val paymentChannel: PaymentChannel? = null,
    val presence: Boolean? = null,
    val borrowerId: Long? = null,
    val customerNumber: String? = null,
    val paidAmountValue: Float? = null,
    val listLoanAmount: String? = null,
    var isTitipBayar: Boolean? = null
) : IdentifiableDiffCallback {

    companion object {

        /**
         * The first six values are positional; borrowerId and customerNumber stay null.
         */
        val dummy = MvParticipantWorkingDomain(
            1,
            "",
            0f,
            0,
            PaymentChannel.AMARTHA_WALLET,
            false,
            paidAmountValue = 0f,
            listLoanAmount = null,
            isTitipBayar = false
        )

        /**
         * Two copies with ids 1 and 2, so the diff identifiers differ.
         */
        val dummies = (1..2).map {
            dummy.copy(id = it)
        }
    }

    override val identifier: Any get() {
        return id.toIntOrZero()
    }

    val state : MetaBillState get() {
        val pt = paidAmountValue.toFloatOrZero()
        val bt = scheduledAmountValue.toFloatOrZero()
        // The PAID check runs first, so paid 0 against scheduled 0 gives PAID, not NO_PAYMENT.
        // Paid 50 against 100 gives PARTIAL; paid 0 against 100 gives NO_PAYMENT.
        return if (pt >= bt) {
            MetaBillState.PAID
        } else if (pt == 0.0f) {
            MetaBillState.NO_PAYMENT
        } else if (pt < bt) {
            MetaBillState.PARTIAL
        } else {
            MetaBillState.EMPTY
        }
    }

    /**
     * A null customerNumber becomes an empty string.
     */
    fun toCustomerIdentifier() = CustomerIdentifier(customerNumber.orEmpty(), borrowerId.toLongOrZero())
}
