package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.HistoryInstallmentMitraDomain
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.valueOrDefault
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HistoryInstallmentMitraResponse(

    @SerializedName("installmentCount")
    val installmentCount: Int? = null,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("paidAmount")
    val paidAmount: Double? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("parCount")
    val parCount: Int? = null,

    @SerializedName("presence")
    val presence: String? = null

) {
    /**
     * Flattens every nullable field so the domain model holds no nulls. Missing numbers become
     * zero, and missing date and payment type become empty strings. A missing presence falls back
     * to "-".
     */
    fun toDomain() = HistoryInstallmentMitraDomain(
        installmentCount = installmentCount.toIntOrZero(),
        date = date ?: "",
        paidAmount = paidAmount.toDoubleOrZero(),
        paymentType = paymentType ?: "",
        parCount = parCount.toIntOrZero(),
        presence = presence.valueOrDefault("-")
    )
}
