package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Rows are keyed by uuid alone, so the numeric id stays nullable and plays no part in the row's
 * identity.
 */
@Entity
@Instrumented
data class Survey(
    var id: Int? = null,
    var branchId: Int? = null,
    var groupId: Int? = null,
    var agentId: Int? = null,
    @PrimaryKey
    var uuid: String = "",
    var fullname: String? = null,
    var creditScoreGrade: String? = null,
    var creditScoreValue: Double? = null,
    var raw: JsonObject? = null,
    var isMigrate: Boolean? = null,
    var isApprove: Boolean? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var deletedAt: String? = null,
    var highRiskId : Int? = null,
    var stage: SurveyStage? = null,
    var borrowerConsent : Boolean? = null,
    var actualLocation: LocationData? = null,
    var localTaskId: Int? = null,
    var taskStatus: TaskStatus? = null,
    var progress: Int? = null,
    var validationRaw: JsonObject? = null,
    var isOcr: Boolean? = false,
    var isLoadNik: Boolean? = false,
    var isSppjSigned: Boolean? = null,
    var sppjUrl: String? = null,
    var isUseExistingUUID : Boolean? = null,
    var loanCycle : Int? = null,
    var isNetworkAvailable: Boolean? = null,
    var isUseServerSurveyId: Boolean? = null,
    var isHaveDigiSign: Boolean? = null,
    var branchImplementDigiSign: Int? = null,
    var isHasDigiSignPj: Boolean? = null,
) {
    /**
     * Arguments are passed by position in declaration order, so reordering fields here or in
     * SurveyDomain can silently swap values of the same type. A null stage becomes IN_SURVEY, a
     * null taskStatus becomes PENDING, and isUseServerSurveyId goes through toBooleanOrFalse.
     * Every other null, including isOcr and isLoadNik when set to null, passes through unchanged.
     */
    fun toDomain(): SurveyDomain = SurveyDomain(
        id,
        branchId,
        groupId,
        agentId,
        uuid,
        fullname,
        creditScoreGrade,
        creditScoreValue,
        raw,
        isMigrate,
        isApprove,
        createdAt,
        updatedAt,
        deletedAt,
        highRiskId,
        stage ?: SurveyStage.IN_SURVEY,
        borrowerConsent,
        actualLocation,
        localTaskId,
        taskStatus ?: TaskStatus.PENDING,
        progress,
        validationRaw,
        isOcr,
        isLoadNik,
        isSppjSigned,
        sppjUrl,
        isUseExistingUUID,
        loanCycle,
        isNetworkAvailable,
        isUseServerSurveyId.toBooleanOrFalse(),
        isHaveDigiSign,
        branchImplementDigiSign,
        isHasDigiSignPj
    )

    companion object {
        // A single shared instance with all constructor defaults; its fields are var, so a change
        // made through it is seen by every caller that reads dummy.
        val dummy = Survey()
    }
}
