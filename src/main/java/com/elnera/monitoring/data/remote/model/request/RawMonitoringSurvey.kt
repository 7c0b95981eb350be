/*
 * Holds the raw survey answers sent inside a monitoring submission, mapping each field to a
 * snake_case JSON key through Gson's SerializedName. Every field is nullable and defaults to null,
 * so a partial survey can be built. Purchase goods stay as an untyped Gson JsonArray, while the
 * loan details nest as a ClientLoan object. A companion sample instance supplies ready-made
 * values.
 */
package com.elnera.monitoring.data.remote.model.request

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Incomes are Int, so an amount above Int.MAX_VALUE (2,147,483,647) cannot be stored, even though
 * the sample's 9_000_000 fits easily.
 */
@Instrumented
data class RawMonitoringSurvey(
    @SerializedName("photo_client_selfie") val photoClientSelfie: String? = null,
    @SerializedName("photo_client_business") val photoClientBusiness: String? = null,
    @SerializedName("client_sector") val clientSector: String? = null,
    @SerializedName("client_business_ownership") val clientBusinessOwnership: String? = null,
    @SerializedName("client_business_condition") val clientBusinessCondition: String? = null,
    @SerializedName("client_income_before") val clientIncomeBefore: Int? = null,
    @SerializedName("client_income_after") val clientIncomeAfter: Int? = null,
    @SerializedName("purchase_goods") val purchaseGoods: JsonArray? = null,
    @SerializedName("client_loan") val clientLoan: ClientLoan? = null,
    @SerializedName("branch_name") val branchName: String? = null,
    @SerializedName("borrower_name") val borrowerName: String? = null,
    @SerializedName("agent_name") val agentName: String? = null,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("sector") val sector: String? = null,
) {
    /**
     * Because the sample comes from a getter, each access also gets its own empty JsonArray, so
     * adding goods to one sample never shows up in another. Its selfie field holds a JSON object
     * encoded as a string, not a plain value.
     */
    companion object {
        // Sample survey, built anew on every access
        val dummy: RawMonitoringSurvey
            get() = RawMonitoringSurvey(
                photoClientSelfie = "{\"photo_client_selfie\":\"sidnfiudsfuih\",\"biometric_mitra_with_disability\":\"sanjdinjsda\"}",
                photoClientBusiness = "photoClientBusiness",
                clientSector = "clientSector",
                clientBusinessOwnership = "clientBusinessOwnership",
                clientBusinessCondition = "clientBusinessCondition",
                clientIncomeBefore = 900_000,
                clientIncomeAfter = 9_000_000,
                purchaseGoods = JsonArray(),
                clientLoan = ClientLoan.dummy,
                branchName = "branchName",
                borrowerName = "borrowerName",
                agentName = "agentName",
                groupName = "groupName",
                sector = "sector",
            )
    }
}
