package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.CustomException
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

import timber.log.Timber

@Instrumented
data class DetailMitraResponse(
    @SerializedName("loan")
    val loan: LoanMitraResponse? = null,
    @SerializedName("address")
    val address: AddressMitraResponse? = null,
    @SerializedName("historyInstallment")
    val historyInstallment: List<HistoryInstallmentMitraResponse>? = null,
    @SerializedName("historyPartial")
    val historyPartial: List<HistoryPartialResponse>? = null,
    @SerializedName("productActive")
    val productActive: List<ProductActiveResponse>? = null,
    @SerializedName("customerNumber")
    val customerNumber: String? = null,
    @SerializedName("metabill")
    val metaBill: MetaBillResponse? = null,
    @SerializedName("idCardNo")
    val idCardNo: String? = null,
    @SerializedName("totalDisbursed")
    val totalDisbursed: Double? = null,
    @SerializedName("beneficiaryInfo")
    val beneficiaryInfo: BeneficiaryInfoResponse? = null
) {
    /**
     * Fails with CustomException when loan is null, because the domain loan, its tags and its
     * labels all come from it; every other field may be absent.
     */
    fun toDomain(): DetailMitraDomain {
        if (loan == null) {
            // Logs the whole response before throwing, so the payload that lacked a loan shows up
            // in the log.
            Timber.e("Convert response to DetailMitraDomain. $this")
            throw CustomException(message = "Data tidak ditemukan")
        }
        // Each partial history entry gets the index size minus position, so three entries are
        // numbered 3, 2 and 1.
        return DetailMitraDomain(
            loan = loan.toDomain(),
            address = address?.toDomain(),
            historyInstallment = historyInstallment?.map { it.toDomain() },
            historyPartial = historyPartial.orEmpty()
                .mapIndexed { idx, item ->
                    // Partial history is numbered in reverse order
                    item.toDomainWithIndex(index = historyPartial?.size.toIntOrZero() - idx)
                },
            productActive = productActive.orEmpty().map { it.toDomain() },
            customerNumber = customerNumber.orEmpty(),
            metaBill = metaBill?.toDomain(),
            idCardNo = idCardNo.orEmpty(),
            loanTags = loan.loanTags?.toDomain(),
            loanLabels = loan.labels.orEmpty().map { it.toDomain() },
            totalDisbursed = totalDisbursed.toDoubleOrZero(),
            beneficiaryInfo = beneficiaryInfo?.toDomain()
        )
    }

    companion object {
        /**
         * Sample instance with only loan, address and empty histories set; the other fields keep
         * their null defaults.
         */
        val dummy = DetailMitraResponse(
            loan = LoanMitraResponse.dummy,
            address = AddressMitraResponse.dummy,
            historyInstallment = emptyList(),
            historyPartial = emptyList()
        )
    }
}
