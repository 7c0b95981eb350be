/*
 * Holds one borrower's loan detail, with nullable or defaulted fields for parts that may be
 * absent, a lookup of an account number among the active products, and a fixed sample instance.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.common.domain.model.LabelsDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailMitraDomain(
    val loan: LoanMitraDomain,
    val address: AddressMitraDomain?,
    val historyInstallment: List<HistoryInstallmentMitraDomain>?,
    val historyPartial: List<HistoryPartialDomain>,
    val productActive: List<ProductActiveDomain>,
    val customerNumber: String,
    val metaBill: MetaBillDomain?,
    val idCardNo: String? = null,
    val loanTags: LoanTagsDomain?,
    val loanLabels: List<LabelsDomain>? = null,
    val totalDisbursed: Double? = null,
    val beneficiaryInfo: BeneficiaryInfoDomain? = null,
) {

    // First account number of the first active product paid through the POCKET channel.
    fun getPocketAccoutNumber(): String? {
        // Returns null when no product matches or the first match has a null or empty
        // accountNumbers; the channel name must equal "POCKET" exactly, and a product with a null
        // paymentChannel never matches.
        return productActive.firstOrNull { it.paymentChannel?.name == "POCKET" }?.accountNumbers?.firstOrNull()
    }

    companion object {
        /**
         * Built from each nested type's own sample; idCardNo keeps its null default.
         */
        val dummy = DetailMitraDomain(
            loan = LoanMitraDomain.dummy,
            address = AddressMitraDomain.dummy,
            historyInstallment = HistoryInstallmentMitraDomain.dummies,
            historyPartial = HistoryPartialDomain.dummies,
            productActive = ProductActiveDomain.dummies,
            customerNumber = "customerNumber",
            metaBill = MetaBillDomain.dummy,
            loanTags = LoanTagsDomain.dummy,
            loanLabels = LabelsDomain.labels,
            totalDisbursed = 0.0,
            beneficiaryInfo = BeneficiaryInfoDomain.dummy
        )
    }
}
