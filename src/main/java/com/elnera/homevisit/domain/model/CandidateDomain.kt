package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * One borrower that can be picked for a home visit, as CandidateMapper builds it from the
 * candidate response.
 */
@Instrumented
data class CandidateDomain(
    val photoClientUrl: String,
    val loanId: Int,
    val borrowerId: Int,
    val borrowerName: String,
    val groupName: String,
    val parCount: Int,
    val loanType: String?,
    val currentInstallment: Int?,
    val paidInstallment: Int?,
    val totalInstallment: Double?,
    val plafond: Double?,
    val outstandingAmount: Double?,
    val dpd: Int?,
    val homeVisit: Int?,
    val isEligible: Boolean?,
    val eligibleReason: String?,
    val geoTagging: LocationData?,
    val geoJob: LocationData?,
    val tags: List<String>?
)
