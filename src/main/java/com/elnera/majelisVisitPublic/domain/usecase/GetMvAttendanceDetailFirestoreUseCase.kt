/*
 * Builds the attendance detail for one participant of a visit task by merging data from three
 * repositories. The participant is read first, then the task payload for reason, entrust cash and
 * loan amounts, then the customer, then one loan per bill entry. Loans found while mapping bill
 * entries go into a local list that later decides the restructured tag, so that mapping must
 * finish before the check. execute itself only returns Right, and missing pieces fall back to
 * empty strings, zero values or null.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MiniMetaBillDomain
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDetailDomain
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetMvAttendanceDetailFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetMvAttendanceDetailFirestoreUseCaseParam, MvAttendanceDetailDomain?>(dispatcher) {
    override suspend fun execute(param: GetMvAttendanceDetailFirestoreUseCaseParam): Either<SuperAppFailure, MvAttendanceDetailDomain?> {
        // A missing participant ends the call with Right(null) before any task, customer or loan
        // lookup runs.
        val participant =
            mvRepositoryV2.getParticipantById(param.taskId, param.participantId) ?: return Either.Right(
                null
            )
        val task = mvRepositoryV2.getTaskById(param.taskId)

        // The payload entry is matched by participant id; if the task or entry is absent, reason
        // becomes "", entrustCash null and the loan amount list empty.
        val taskPayload = task?.payload?.participants?.find { p ->
            p.id == param.participantId
        }
        val reason = taskPayload?.reason ?: ""
        val entrustCash = taskPayload?.entrustCash
        val entrustLoanIds = taskPayload?.listLoanAmount ?: emptyList()

        // A null customer number is sent as an empty string, and a null customer result later
        // leaves name empty and photo and phone null.
        val customer = customerRepositoryPublic.getByIdentifier(
            CustomerIdentifier(
                participant.customerNumber ?: "",
                participant.borrowerId.toLongOrZero()
            )
        )
        val tempLoans = arrayListOf<LoanFirestore>()
        // billInfoWorking stays null when metaData, metabill or billInfo is null, which later
        // makes totalLoan null rather than 0.
        var billInfoWorking = participant.metaData?.metabill?.run {
            billInfo?.map { info ->
                collectionFirestoreRepository.getLoanById(info.loanId.toString())?.let { tempLoans.add(it) }
                MvBillInfoWorkingDomain(
                    info.loanId?.toIntOrNull().toIntOrZero(),
                    info.scheduledAt ?: "",
                    info.scheduledAmount.toFloatOrZero()
                )
            }
        }
        // A loan counts as restructured when its restructure loan id is neither empty nor "0"
        var isRestructured =
            tempLoans.any { it.restructureLoanId != "" && it.restructureLoanId != "0" }

        return Either.Right(
            MvAttendanceDetailDomain(
                name = customer?.name ?: "",
                photoUrl = customer?.customerPhotoUrl,
                customerNumber = participant.customerNumber,
                parCount = participant.metaData?.parCount,
                totalLoan = if (billInfoWorking != null) {
                    // Amounts are summed as Double and then narrowed to Float, for example 100.5
                    // and 200.25 give 300.75, and an empty bill list gives 0.
                    billInfoWorking.sumOf {
                        it.scheduledAmount.toDouble()
                    }.toFloat()
                } else {
                    null
                },
                paymentChannel = participant.paymentChannel,
                metaBill = MiniMetaBillDomain(
                    scheduledAmountValue = participant.metaData?.metabill?.scheduledAmountValue.toFloatOrZero(),
                    paidAmountValue = participant.metaData?.metabill?.paidAmountValue.toFloatOrZero(),
                    billInfo = billInfoWorking
                ),
                tags = if (isRestructured) listOf("restructured") else emptyList(),
                reason = reason,
                entrustCash = entrustCash,
                listLoanAmount = entrustLoanIds.map { it.toDomain() }.toMutableList(),
                phoneNumber = customer?.sms,
            ),
        )
    }
}
