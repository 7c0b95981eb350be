/*
 * Holds an endpoint, filename, version and enable flag, all nullable but defaulting to empty
 * strings or false.
 */
package com.elnera.superapppublic.domain.model

data class PaymentBankUKConfig(
    val endpoint: String? = "",
    val filename: String? = "",
    val version: String? = "",
    val enable: Boolean? = false,
) {
    companion object {
        val dummy =
            PaymentBankUKConfig()
    }
}
