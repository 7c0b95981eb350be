/*
 * Describes one payment method. toString returns only the key, so printing it shows the key.
 */
package com.elnera.repaymentPublic.data.local.model

data class PaymentMethodDetail (
    val key: String,
    val name: String,
    val description: String,
    val icon: Int
) {
    override fun toString(): String {
        return key
    }
}
