/*
 * Holds one survey payload as a flat record. Every property is nullable and defaults to null, so
 * Kotlin also generates a no-argument constructor, which object mappers such as Firestore's need.
 * Boolean flags named with an is prefix carry @JvmField so they are stored under their full names.
 * Otherwise a getter such as isOcr() would be read by bean-style mapping as ocr. Only raw and
 * validationRaw are var, so they can be replaced after construction.
 */
package com.elnera.ukpublic.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The generated equals and hashCode cover every constructor property, including the raw maps and
 * the sectionsUk list.
 */
@Instrumented
data class PayloadUkFirestoreModel(
    val id: Int? = null,
    val branchId: Int? = null,
    val actualDateTime: String? = null,
    val groupId: Int? = null,
    val agentId: Int? = null,
    val uuid: String? = null,
    val fullName: String? = null,
    val creditScoreGrade: String? = null,
    val creditScoreValue: Double? = null,
    var raw: Map<String, Any?>? = null,
    // Boolean
    @JvmField val isMigrate: Boolean? = null,
    @JvmField val isApprove: Boolean? = null,
    // Date Time
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val isCSTRIP: String? = null,
    val highRiskId: Int? = null,
    val stage: SurveyStage? = null,
    val borrowerConsent: Boolean? = null,
    @JvmField val isSppjSigned: Boolean? = null,
    val sppjUrl: String? = null,
    @JvmField val isUseExistingUUID: Boolean? = null,
    val loanCycle: Int? = null,
    @JvmField val isOcr: Boolean? = null,
    @JvmField val isTaskNew: Boolean? = null,
    val cstripChanged: Boolean? = null,
    val actualLocation: LocationData? = null,
    @JvmField val isNetworkAvailable: Boolean? = null,
    @JvmField val isUseServerSurveyId: Boolean? = null,
    val sectionsUk: List<PayloadSectionUk?>? = null,
    @JvmField val isHaveDigiSign: Boolean? = null,
    val branchImplementDigiSign: Int? = null,
    @JvmField val isHasDigiSignPj: Boolean? = null,
    val progress: Int? = null,
    @JvmField val isLoadNik: Boolean? = null,
    var validationRaw: Map<String, Any?>? = null,
    @JvmField val isPrefilled: Boolean? = null,
)
