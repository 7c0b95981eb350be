/*
 * Carries one customer's loan restructure details from the remote layer, with every field nullable
 * and null by default.
 */
package com.elnera.changerequest.data.remote.model.response

import androidx.annotation.Keep

@Keep
data class CustomerRestructureResponse(
    val loanId: Int? = null,
    val customerNumber: String? = null,
    val customerName: String? = null,
    val paidFrequency: Int? = null,
    val tenor: Int? = null,
    val totalPAR: Int? = null,
    val photoClientUrl: String? = null,
    val product: String? = null,
    val customerRole: String? = null
)
