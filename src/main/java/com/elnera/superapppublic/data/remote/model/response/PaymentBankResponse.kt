/*
 * Holds one bank entry that Gson fills from JSON keys, with every field nullable and defaulting to
 * null, and turns it into the local PapaBank entity.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.elnera.superapppublic.data.local.entity.PapaBank
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentBankResponse(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("midtrans") var midtrans: String? = null,
    @SerializedName("transfer_code") var transferCode: String? = null,
    @SerializedName("poket_bank_code") var poketBankCode: String? = null,
    @SerializedName("bic_code") var bicCode: String? = null,
    @SerializedName("digiasia") var digiasia: String? = null,
    @SerializedName("digiasia_code") var digiasiaCode: Int? = null,
    @SerializedName("flip") var flip: String? = null,
) {
    companion object {
        val dummy = listOf<PaymentBankResponse>()
    }

    /**
     * Uses three of the nine fields: name becomes bankName, bic_code becomes midtransCode and code
     * becomes bankCode; any null is replaced with an empty string, so the entity never receives
     * null from here.
     */
    fun toEntity(): PapaBank {
        return PapaBank(
            bankName = this.name ?: "",
            midtransCode = this.bicCode ?: "",
            bankCode = this.code ?: ""
        )
    }
}
