/*
 * Pairs an optional customer with an optional titip bayar amount; both default to null.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.superapppublic.domain.model.CustomerDomain

data class MvCustomerTitipBayarDomain(
    val customerDomain: CustomerDomain? = null,
    val titipBayarAmount: Double? = null
) {
    companion object {
        /**
         * A shared instance with no customer and an amount of zero.
         */
        val dummy = MvCustomerTitipBayarDomain(titipBayarAmount = 0.0)
    }
}
