/*
 * Defines the Room table for one loan record: an integer primary key plus a long list of nullable
 * loan, borrower, installment, pay-later and address fields, most defaulting to null, zero or
 * false. The companion object builds ready-made sample loans from those defaults, so callers only
 * need to supply an id.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Loan(
    @PrimaryKey var id: Int,
    var borrowerId: Long? = null,
    var subgroup: String? = null,
    var customerNumber: String? = null,
    var purpose: String? = null,
    var urlPic1: String? = null,
    var urlPic2: String? = null,
    var tenor: Int? = null,
    var rate: Double? = null,
    var installment: Int? = null,
    var plafond: Int? = null,
    var stage: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var deletedAt: String? = null,
    var loanType: String? = null,
    var unpaidPARCount: Int? = null,
    var installmentSaving: Int? = null,
    var installmentAmountDue: Int? = null,
    var installmentPaidAmount: Int? = null,
    var installmentPaidCount: Int? = null,
    var groupId: Int? = null,
    var loanPeriod: Int? = null,
    var borrowerDelegationId: Int? = 0,
    var representativeDetail: List<RepresentativeDetail>? = arrayListOf(),
    var frequency: Int? = 0,
    var paidInstallment: Int? = 0,
    var partialRepayment: Int? = 0,
    var reason: Int? = 0,
    var installmentId: Int? = 0,
    var installmentSavingId: Int? = 0,
    var privyUrl: String? = null,
    var privyDocToken: String? = null,
    var amount: String? = null,
    var outstandingAmount: Int? = null,
    var earlyEndAmount: Int? = null,
    var earlyEndAmountFraudLoan: Int? = null,
    var maxFrequencyLeft: Int? = null,
    var failedInstallment: Int? = null,
    var isUKValidated: Boolean? = false,
    var isLWK: Boolean? = false,
    var isUPK: Boolean? = false,
    var presenceLoan: String? = null,
    var loanTypeOrder: Int? = null,
    var paymentMethod: String? = null,
    var isPaid: Boolean = false,
    var oldPaidFrequency: Int? = 0,
    var listImagePath: String? = null,
    var isGracePeriod: Boolean = false,
    var endEarlyUnroundedAmount: Int? = 0,
    var loaDoc: String? = null,
    var isEligibleDigitallySigned: Boolean? = null,
    var idCardNo: String? = null,
    var isFetchBiometric: Boolean? = null,
    var isCashlessDisburse: Boolean? = null,
    var photoClientHouseUrl: String? = null,
    var isEligibleHomeVisit: Boolean? = null,
    var ineligibleHomeVisitReason: String? = null,
    var paylaterAmount: Int? = 0,
    var paylaterLateFee: Int? = 0,
    var paylaterDueDate: String? = null,
    var isPayLater: Boolean? = false,
    var isNextBilling: Boolean? = false,
    var reasonPartnerCondition: String? = null,
    var reasonBusinessCondition: String? = null,
    var reasonPartnersAbilityToPay: String? = null,
    var paymentLocation: String? = null,
    var isEligiblePeldin: Boolean? = false,
    var address: String? = null,
    var kelurahan: String? = null,
    var kecamatan: String? = null,
    var city: String? = null,
    var province: String? = null,
    var nationality: String? = null,
    var zipcode: String? = null,
    var tags: List<String>? = null
) {
    companion object {
        /**
         * Only the id is set, so every other field keeps its default: null for most, 0 or false
         * for some, and an empty list for representativeDetail.
         */
        val dummy = Loan(id = 1)

        /**
         * Maps the range 1..3 to three loans with ids 1, 2 and 3. Data class copy is shallow, so
         * all three and dummy share the same representativeDetail list instance.
         */
        val dummies = (1..3).map {
            // For it = 1 the copy equals dummy, because every other field matches.
            dummy.copy(id = it)
        }
    }
}
