/*
 * Single payment option whose value is a phrase rather than a key.
 */
package com.elnera.repaymentPublic.data.local.enums

enum class PaymentOption(val value: String) {
    TITIP_BAYAR_KE_BP("Titip bayar ke BP")
}
