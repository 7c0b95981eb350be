/*
 * Holds one survey record as an immutable data class, with a companion that builds a blank
 * instance. Most fields are nullable, and two parsed Gson JsonObject fields, raw and
 * validationRaw, sit beside typed values such as stage, taskStatus and actualLocation. Callers can
 * derive changed records from any instance with the generated copy().
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only uuid and isUseServerSurveyId are non-nullable, so every constructor call must supply both.
 * Every other field may be null. The generated equals and hashCode compare all constructor fields,
 * including the JsonObject contents.
 */
@Instrumented
data class SurveyDomain(
    val id: Int?,
    val branchId: Int?,
    val groupId: Int?,
    val agentId: Int?,
    val uuid: String,
    val fullname: String?,
    val creditScoreGrade: String?,
    val creditScoreValue: Double?,
    val raw: JsonObject?,
    val isMigrate: Boolean?,
    val isApprove: Boolean?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val highRiskId: Int?,
    val stage: SurveyStage?,
    val borrowerConsent: Boolean?,
    val actualLocation: LocationData?,
    val localTaskId: Int?,
    val taskStatus: TaskStatus?,
    val progress: Int?,
    val validationRaw: JsonObject?,
    val isOcr: Boolean?,
    val isLoadNik: Boolean?,
    val isSppjSigned: Boolean?,
    val sppjUrl: String?,
    val isUseExistingUUID: Boolean?,
    val loanCycle: Int?,
    val isNetworkAvailable: Boolean?,
    val isUseServerSurveyId: Boolean,
    val isHaveDigiSign: Boolean?,
    val branchImplementDigiSign: Int?,
    val isHasDigiSignPj: Boolean?
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance rather than sharing one. Every
         * nullable field is null, and the two non-nullable fields get an empty uuid and false. Any
         * two dummy instances are therefore equal under the data class equals.
         */
        val dummy: SurveyDomain
            get() = SurveyDomain(
                id = null,
                branchId = null,
                groupId = null,
                agentId = null,
                uuid = "",
                fullname = null,
                creditScoreGrade = null,
                creditScoreValue = null,
                raw = null,
                isMigrate = null,
                isApprove = null,
                createdAt = null,
                updatedAt = null,
                deletedAt = null,
                highRiskId = null,
                stage = null,
                borrowerConsent = null,
                actualLocation = null,
                localTaskId = null,
                taskStatus = null,
                progress = null,
                validationRaw = null,
                isOcr = null,
                isLoadNik = null,
                isSppjSigned = null,
                sppjUrl = null,
                isUseExistingUUID = null,
                loanCycle = null,
                isNetworkAvailable = null,
                isUseServerSurveyId = false,
                isHaveDigiSign = null,
                branchImplementDigiSign = null,
                isHasDigiSignPj = null
            )
    }
}
