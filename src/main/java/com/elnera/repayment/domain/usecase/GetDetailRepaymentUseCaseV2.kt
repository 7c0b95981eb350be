/*
 * Builds a repayment task's detail view from its id by chaining several repositories in sequence.
 * The task and its participant list come first. Participant ids select the loans that give the
 * installment total and the count of loans in arrears. The task's target id selects the group
 * whose moderator supplies the address and home geotag. Each lookup waits for the one before it,
 * since the group needs the task and the moderator needs the group.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.DetailRepaymentView
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException

import timber.log.Timber

class GetDetailRepaymentUseCaseV2(
    private val repositoryV2: RepaymentRepositoryV2,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val borrowerRepository: CustomerRepositoryPublic,
    private val loanRepository: LoanRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, DetailRepaymentView>(dispatcher) {
    /**
     * Any failure other than cancellation in the moderator lookup is logged and turned into null, so the detail view is
     * still built with no address or home geotag. A null group also gives null.
     */
    private suspend fun getCustomerData(group: GroupDomain?): CustomerDomain? = try {
        group?.let {
            borrowerRepository
                .getByIdentifier(
                    customerIdentifier = CustomerIdentifier(
                        customerNumber = it.moderatorCustomerNumber,
                        borrowerId = it.moderatorBorrowerId
                    )
                )
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates, instead of being logged and
        // swallowed by the general catch below.
        throw e
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    override suspend fun execute(params: Int): Either<SuperAppFailure, DetailRepaymentView> {
        val task = repositoryV2.getTaskById(params)
        val groupTask = params.let { repositoryV2.getParticipantsByTaskId(it) }
        val listLoans = loanRepository.getLoansByIds(
            groupTask.map { it.participantId.toIntOrZero() }
        )
        // Null installments count as 0, so installments of 100, null and 250 total 350.
        val totalRepayment = listLoans.sumOf {
            it.installment ?: 0
        }
        // Counts loans, not unpaid installments: unpaidPARCount values 0, 2 and null give 1, since
        // only the 2 is above zero.
        val totalOverdue = listLoans.count {
            (it.unpaidPARCount ?: 0) > 0
        }
        // The task is nullable here, so the group id still goes through toIntOrZero when the task
        // is missing; a null group skips the moderator lookup, which leaves address and location
        // to their fallbacks.
        val group = groupRepositoryV2.getGroupById(task?.targetId.toIntOrZero())
        val customerData = getCustomerData(group)
        // Always returns Right. Only the moderator lookup is guarded, so exceptions from the task,
        // participant, loan or group calls are not handled inside execute.
        return Either.Right(
            DetailRepaymentView(
                groupName = group?.name.nonEmptyOrDash(),
                startDateTime = task?.startDateTime,
                endDateTime = task?.endDateTime,
                updatedAt = task?.updatedAt,
                participantCount = groupTask.size,
                // Falls back to the scheduled location when the moderator has no address
                address = customerData?.address.orEmpty().ifBlank {
                    task?.payload?.scheduledLocation?.name.orEmpty()
                },
                totalInstallment = totalRepayment,
                targetId = task?.targetId,
                totalParCount = totalOverdue,
                tags = task?.tags?.map { it.tag }.orEmpty().filterNotNull(),
                location = customerData?.geoTagHome
            )
        )
    }
}
