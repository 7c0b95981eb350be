/*
 * Assembles the detail view for one visit attendance by reading the stored attendance row,
 * resolving the customer's name through the public customer repository, and merging in the bill
 * infos stored under the same id. Every field of the result tolerates a missing attendance row.
 * The loan amount list is parsed from a JSON string kept on the attendance.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.domain.model.MiniMetaBillDomain
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher

class GetMvAttendanceDetailUseCase(
    private val repository: MvRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvAttendanceDetailDomain>(dispatcher) {

    override suspend fun execute(params: Int): Either<SuperAppFailure, MvAttendanceDetailDomain> {
        // Both this lookup and getBillInfos below are keyed by the same params id.
        val attendance = repository.getAttendance(params)

        // Look up customer name
        val identifier = CustomerIdentifier(
            customerNumber = attendance?.customerNumber.orEmpty(),
            borrowerId = attendance?.borrowerId.toLongOrZero()
        )
        // The name is the only value taken from the customer, and a null customer leaves the name
        // as an empty string.
        val customer = customerRepositoryPublic.getByIdentifier(identifier)

        // Build mini meta bill from entity data
        val billInfos = repository.getBillInfos(params)
        val detail = MvAttendanceDetailDomain(
            name = customer?.name.orEmpty(),
            photoUrl = attendance?.photoUrl,
            customerNumber = attendance?.customerNumber,
            parCount = attendance?.parCount,
            totalLoan = attendance?.totalLoan,
            paymentChannel = attendance?.paymentChannel,
            metaBill = MiniMetaBillDomain(
                scheduledAmountValue = attendance?.scheduledAmountValue.toFloatOrZero(),
                paidAmountValue = attendance?.paidAmountValue.toFloatOrZero(),
                billInfo = billInfos?.map { it.toWorkingDomain() }
            ),
            tags = attendance?.tags,
            reason = attendance?.reason,
            entrustCash = attendance?.entrustCash,
            listLoanAmount = attendance?.listLoanAmount.let { json ->
                if (json.isNullOrBlank()) null else {
                    try {
                        // An anonymous TypeToken subclass keeps the List<LoanAmountDomain> element
                        // type that erasure would otherwise lose, so Gson builds LoanAmountDomain
                        // items instead of generic maps.
                        val type = object : TypeToken<List<LoanAmountDomain>>() {}.type
                        Gson().fromJson<List<LoanAmountDomain>>(json, type)
                    } catch (e: Exception) {
                        // Malformed JSON drops only the loan list and does not fail the whole
                        // detail.
                        null
                    }
                }
            },
        )

        // This method only ever returns Right, and exceptions thrown by the repository calls are
        // not caught here.
        return detail.right()
    }
}
