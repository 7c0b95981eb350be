package com.elnera.ukpublic.data.firestore.model

import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable and defaults to null, so a record missing any field still builds, and
 * Kotlin generates a no-argument JVM constructor because every parameter has a default. The _raw
 * JsonObject keeps an unparsed copy of the record beside the typed fields.
 */
@Instrumented
data class SurveyFirestoreModel(
    val _raw                : JsonObject?       = null,
    val agentId             : Int?              = null,
    val borrowerConsent     : Boolean?          = null,
    val branchId            : Int?              = null,
    val createdAt           : String?           = null,
    val creditScoreGrade    : String?           = null,
    val creditScoreValue    : Double?           = null,
    val deletedAt           : String?           = null,
    val fullname            : String?           = null,
    val groupId             : Int?              = null,
    val highRiskId          : Int?              = null,
    val id                  : Int?              = null,
    val isApprove           : Boolean?          = null,
    val isCashlessDisburse  : Boolean?          = null,
    val isMigrate           : Boolean?          = null,
    val isMigrationCompleted: Boolean?          = null,
    val isOcr               : Boolean?          = null,
    val isSelfService       : Boolean?          = null,
    val isValidated         : Boolean?          = null,
    val stage               : SurveyStage?      = null,
    val updatedAt           : String?           = null,
    val uuid                : String?           = null,
    val loanCycle           : Int?              = null,
    val isHasDigiSign       : Boolean?          = null,
    val isHasDigiSignPJ     : Boolean?          = null,
    val branchIdImplementedDigiSign: Int?       = null,
    val sppjUrl             : String?           = null,
    val isUseExistingUUID   : Boolean?           = null,
) {
    @Instrumented
    companion object {
        /**
         * Fields are copied one to one except four renames: _raw to raw, isHasDigiSign to
         * isHaveDigiSign, isHasDigiSignPJ to isHasDigiSignPj, and branchIdImplementedDigiSign to
         * branchImplementDigiSign. isCashlessDisburse, isMigrationCompleted, isSelfService and
         * isValidated are not passed to the domain object.
         */
        fun SurveyFirestoreModel.toDomain(): SurveyDomain {
            // A null uuid becomes an empty string, so the domain uuid is never null. Location,
            // task, progress, validation, NIK, SPPJ-signed and network fields have no source here
            // and are set to null, while isUseServerSurveyId is always false.
            return SurveyDomain(
                id                  = this.id,
                branchId            = this.branchId,
                groupId             = this.groupId,
                agentId             = this.agentId,
                uuid                = this.uuid ?: "",
                fullname            = this.fullname,
                creditScoreGrade    = this.creditScoreGrade,
                creditScoreValue    = this.creditScoreValue,
                raw                 = this._raw,
                isMigrate           = this.isMigrate,
                isApprove           = this.isApprove,
                createdAt           = this.createdAt,
                updatedAt           = this.updatedAt,
                deletedAt           = this.deletedAt,
                highRiskId          = this.highRiskId,
                stage               = this.stage,
                borrowerConsent     = this.borrowerConsent,
                actualLocation      = null,
                localTaskId         = null,
                taskStatus          = null,
                progress            = null,
                validationRaw       = null,
                isOcr               = this.isOcr,
                isLoadNik           = null,
                isSppjSigned        = null,
                sppjUrl             = this.sppjUrl,
                isUseExistingUUID   = this.isUseExistingUUID,
                loanCycle           = this.loanCycle,
                isNetworkAvailable  = null,
                isUseServerSurveyId = false,
                isHaveDigiSign      = this.isHasDigiSign,
                branchImplementDigiSign = this.branchIdImplementedDigiSign,
                isHasDigiSignPj     = this.isHasDigiSignPJ,
            )
        }
    }
}
