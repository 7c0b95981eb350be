/*
 * Holds one virtual account record as fourteen strings, covering bank and partner details, account
 * numbers, currency, status, payment type and timestamps. The companion offers two presets: dummy,
 * with every field empty, and otherBank. Their values are positional, so they must follow the
 * declaration order.
 */
package com.elnera.borrowerGroup.domain.model

data class VirtualAccountDomain(
    val kind: String,
    val accountNumber: String,
    val bankName: String,
    val partnerId: String,
    val customerNumber: String,
    val virtualAccountNumber: String,
    val virtualAccountName: String,
    val currency: String,
    val type: String,
    val status: String,
    val transactionId: String,
    val paymentType: String,
    val createdAt: String,
    val updatedAt: String
){
    companion object {
        val dummy = VirtualAccountDomain(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )

        /**
         * Only positions one, three, eight, nine and ten are set (kind, bankName, currency, type,
         * status); all other fields are empty.
         */
        val otherBank = VirtualAccountDomain(
            "virtualAccount",
            "",
            "Bank lainnya",
            "",
            "",
            "",
            "",
            "IDR",
            "OPEN",
            "ACTIVE",
            "",
            "",
            "",
            ""
        )
    }
}
