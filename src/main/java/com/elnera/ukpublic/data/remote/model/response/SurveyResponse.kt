/*
 * Maps a survey JSON payload into SurveyResponse, with every field optional. toEntity then copies
 * it into the local Survey entity, filling most missing values through the common null helpers.
 * The companion object provides fixed sample instances built from the all-default constructor.
 */
package com.elnera.ukpublic.data.remote.model.response

import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Some JSON
 * keys differ from the property names: fullname becomes fullName, isHasDigiSign becomes
 * isHaveDigiSign, and branchIdImplementedDigiSign becomes branchImplementDigiSign.
 */
@Instrumented
data class SurveyResponse(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("branchId")
        val branchId: Int? = null,
        @SerializedName("groupId")
        val groupId: Int? = null,
        @SerializedName("agentId")
        val agentId: Int? = null,
        @SerializedName("uuid")
        val uuid: String = "",
        @SerializedName("fullname")
        val fullName: String? = null,
        @SerializedName("creditScoreGrade")
        val creditScoreGrade: String? = null,
        @SerializedName("creditScoreValue")
        val creditScoreValue: Double? = null,
        @SerializedName("raw")
        val raw: JsonObject? = null,
        @SerializedName("isMigrate")
        val isMigrate: Boolean? = null,
        @SerializedName("isApprove")
        val isApprove: Boolean? = null,
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("deletedAt")
        val deletedAt: String? = null,
        @SerializedName("isCSTRIP")
        val isCSTRIP: String? = null,
        @SerializedName("highRiskId")
        val highRiskId: Int? = null,
        @SerializedName("stage")
        val stage: SurveyStage? = null,
        @SerializedName("borrowerConsent")
        val borrowerConsent: Boolean? = null,
        @SerializedName("isSppjSigned")
        val isSppjSigned: Boolean? = null,
        @SerializedName("sppjUrl")
        val sppjUrl: String? = null,
        @SerializedName("isUseExistingUUID")
        val isUseExistingUUID: Boolean? = null,
        @SerializedName("loanCycle")
        val loanCycle: Int? = null,
        @SerializedName("isHasDigiSign")
        val isHaveDigiSign: Boolean? = null,
        @SerializedName("branchIdImplementedDigiSign")
        val branchImplementDigiSign: Int? = null,
        @SerializedName("isHasDigiSignPJ")
        val isHasDigiSignPj: Boolean? = null
) {
    companion object {
        /**
         * Unlike the getter in CheckFppmResponse, this val is built once. Every field is null
         * except uuid, which is an empty string.
         */
        val dummy: SurveyResponse = SurveyResponse()

        /**
         * Each copy changes only id and uuid, which gives ids 1, 2 and 3 with uuids "1", "2" and
         * "3". The rest stays as in dummy.
         */
        val dummies: List<SurveyResponse> = (1..3)
                .map { dummy.copy(id = it, uuid = it.toString()) }
    }
}

fun SurveyResponse.toEntity(): Survey {
    return Survey(
        id = id.toIntOrZero(),
        branchId = branchId.toIntOrZero(),
        groupId = groupId.toIntOrZero(),
        agentId = agentId.toIntOrZero(),
        uuid = uuid,
        fullname = fullName.orEmpty(),
        creditScoreGrade = creditScoreGrade.orEmpty(),
        creditScoreValue = creditScoreValue.toDoubleOrZero(),
        raw = raw.orEmptyJsonObject(),
        isMigrate = isMigrate.toBooleanOrFalse(),
        isApprove = isApprove.toBooleanOrFalse(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        deletedAt = deletedAt.orEmpty(),
        highRiskId = highRiskId.toIntOrZero(),
        stage = stage,
        borrowerConsent = borrowerConsent.toBooleanOrFalse(),
        isSppjSigned = isSppjSigned.toBooleanOrFalse(),
        sppjUrl = sppjUrl.orEmpty(),
        isUseExistingUUID = isUseExistingUUID.toBooleanOrFalse(),
        loanCycle = loanCycle.toIntOrZero(),
        isHaveDigiSign = isHaveDigiSign,
        branchImplementDigiSign = branchImplementDigiSign,
        isHasDigiSignPj = isHasDigiSignPj
    )
}
