/*
 * Holds one pre-filled survey record read from JSON by Gson, whose serialized keys match the
 * property names, with its free-form answers kept as a Gson JsonObject in raw. The companion
 * builds a default instance and converts a record into the Firestore payload model. That
 * conversion copies every field one-to-one except two: raw is turned into a map with objectToMap,
 * and a null stage is replaced by IN_SURVEY.
 */
package com.elnera.uk.domain.model

import com.elnera.common.utils.objectToMap
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Stage is the only nullable property and the only one with a default, so every other field must
 * be passed when the class is built in code. Raw is a var, so it can be reassigned after
 * construction while the other fields stay fixed.
 */
@Instrumented
data class PreFilledSurvey(
    @SerializedName("id")
    val id: Int,
    @SerializedName("branchId")
    val branchId: Int,
    @SerializedName("groupId")
    val groupId: Int,
    @SerializedName("agentId")
    val agentId: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("creditScoreGrade")
    val creditScoreGrade: String,
    @SerializedName("creditScoreValue")
    val creditScoreValue: Double,
    @SerializedName("raw")
    var raw: JsonObject,
    @SerializedName("isMigrate")
    val isMigrate: Boolean,
    @SerializedName("isApprove")
    val isApprove: Boolean,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("deletedAt")
    val deletedAt: String,
    @SerializedName("isCSTRIP")
    val isCSTRIP: String,
    @SerializedName("highRiskId")
    val highRiskId: Int,
    @SerializedName("stage")
    val stage: SurveyStage? = null,
    @SerializedName("borrowerConsent")
    val borrowerConsent: Boolean,
    @SerializedName("isSppjSigned")
    val isSppjSigned: Boolean,
    @SerializedName("sppjUrl")
    val sppjUrl: String,
    @SerializedName("isUseExistingUUID")
    val isUseExistingUUID: Boolean,
    @SerializedName("loanCycle")
    val loanCycle: Int,
    @SerializedName("isOcr")
    val isOcr: Boolean,
) {
    @Instrumented
    companion object {
        /**
         * Returns id 1, zero for every other number, empty strings, false flags and stage
         * IN_SURVEY. Each call builds a new JsonObject, so two default instances never share the
         * same raw object.
         */
        fun getDummy(): PreFilledSurvey {
            return PreFilledSurvey(
                id = 1,
                branchId = 0,
                groupId = 0,
                agentId = 0,
                uuid = "",
                fullName = "",
                creditScoreGrade = "",
                creditScoreValue = 0.0,
                raw = JsonObject(),
                isMigrate = false,
                isApprove = false,
                createdAt = "",
                updatedAt = "",
                deletedAt = "",
                isCSTRIP = "",
                highRiskId = 0,
                stage = SurveyStage.IN_SURVEY,
                borrowerConsent = false,
                isSppjSigned = false,
                sppjUrl = "",
                isUseExistingUUID = false,
                loanCycle = 0,
                isOcr = false
            )
        }


        /**
         * This extension is declared inside the companion, so callers need it in scope, for
         * example by importing PreFilledSurvey.Companion.toPayload.
         */
        fun PreFilledSurvey.toPayload(): PayloadUkFirestoreModel {
            // The payload's stage is never null here: a record with stage null is sent as
            // IN_SURVEY, and one with any other stage keeps it unchanged.
            return PayloadUkFirestoreModel(
                id = this.id,
                branchId = this.branchId,
                groupId = this.groupId,
                agentId = this.agentId,
                uuid = this.uuid,
                fullName = this.fullName,
                creditScoreGrade = this.creditScoreGrade,
                creditScoreValue = this.creditScoreValue,
                raw = objectToMap(this.raw),
                isMigrate = this.isMigrate,
                isApprove = this.isApprove,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                deletedAt = this.deletedAt,
                isCSTRIP = this.isCSTRIP,
                highRiskId = this.highRiskId,
                stage = this.stage ?: SurveyStage.IN_SURVEY,
                borrowerConsent = this.borrowerConsent,
                isSppjSigned = this.isSppjSigned,
                sppjUrl = this.sppjUrl,
                isUseExistingUUID = this.isUseExistingUUID,
                loanCycle = this.loanCycle,
                isOcr = this.isOcr
            )
        }
    }
}
