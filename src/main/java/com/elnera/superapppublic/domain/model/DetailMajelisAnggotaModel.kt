/*
 * Holds one borrower's loan, installment, location and home-visit details, with every field
 * nullable and defaulting to null so partial data still builds an instance. It implements
 * Serializable so Java serialization can carry it, and its companion supplies placeholder
 * instances.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.data.local.enums.TargetType
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

/**
 * Being a data class, equals and copy cover all twenty-one constructor properties.
 */
@Instrumented
data class DetailMajelisAnggotaModel(
    val id: Int? = null,
    val borrowerId: Int? = null,
    val picUrl: String? = null,
    val name: String? = null,
    val address: String? = null,
    val tenor: Int? = null,
    val installment: Int? = null,
    val unpaidPARCount: Int? = null,
    val installmentSaving: Int? = null,
    val installmentPaidCount: Int? = null,
    val outstandingAmount: Int? = null,
    val stage: LoanStage? = null,
    val plafond: Int? = null,
    val loanType: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val targetType: TargetType? = null,
    val targetId: Int? = null,
    val photoClientHouseUrl: String? = null,
    val isEligibleHomeVisit: Boolean? = null,
    val ineligibleHomeVisitReason: String? = null
) : Serializable {
    companion object {
        /**
         * An instance with every field left null.
         */
        val dummy = DetailMajelisAnggotaModel()
        /**
         * Copies dummy three times, changing only id, which gives ids 1, 2 and 3.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
