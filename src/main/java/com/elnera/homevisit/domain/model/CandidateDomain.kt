package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

/**
 * One borrower that can be picked for a home visit, as CandidateMapper builds it from the
 * candidate response. Parcelable, so the schedule screen gets it as an intent extra.
 */
@Instrumented
@Parcelize
data class CandidateDomain(
    val photoClientUrl: String,
    val loanId: Int,
    val borrowerId: Int,
    val borrowerName: String,
    val groupName: String,
    val parCount: Int,
    val loanType: String?,
    val installmentPaidCount: Int?,
    val tenor: Int?,
    val installment: Double?,
    val plafond: Double?,
    val outstandingAmount: Double?,
    val dpd: Int?,
    val homeVisitFrequency: Int?,
    val isEligible: Boolean?,
    val ineligibleReason: String?,
    val clientGeotagging: LocationData?,
    val clientJobGeotagging: LocationData?,
    val tags: List<String>?
) : Parcelable
