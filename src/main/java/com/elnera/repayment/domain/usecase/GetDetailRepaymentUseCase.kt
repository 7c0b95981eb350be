/*
 * Assembles the detail view of a repayment task from its id. It reads the pending count,
 * participant count and task detail from the repayment repository in that order. It then loads the
 * group named by the detail's target id and that group's moderator as a customer. When a detail
 * exists, it fills times, tags and target id and supplies the address, falling back to the
 * moderator's address. With no detail, those fields stay null and only group name, address and
 * counts are set. Both paths return Right.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.model.DetailRepaymentView
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class GetDetailRepaymentUseCase(
    private val repository: RepaymentRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val borrowerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, DetailRepaymentView>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailRepaymentView> {
        // The pending count becomes totalInstallment in the view, while the count on the next line
        // becomes totalParCount; both are passed through unchanged on either path.
        val participants = repository.getPendingCount(param)
        val participantCountFromSpi = repository.getParticipantCount(param)
        val detailRepayment = repository.getRepaymentDetail(param)

        // The group is looked up even when the detail is null, with the target id passed through
        // toIntOrZero, so the group name and moderator address can still be shown.
        val group = groupRepositoryV2.getGroupById(detailRepayment?.targetId.toIntOrZero())
        // This lookup runs before the detail check, so the moderator is fetched even when the task
        // supplies its own address.
        val delegationCustomer = getCustomerData(group)

        // Inside this branch a non-null taskAddress wins, and only a null one falls back to the
        // moderator's address via nonEmptyOrDash; returning here leaves the view below for a
        // missing detail only.
        detailRepayment?.let {
            return Either.Right(
                DetailRepaymentView(
                    groupName = group?.name.nonEmptyOrDash(),
                    startDateTime = it.startDateTime,
                    endDateTime = it.endDateTime,
                    updatedAt = it.updatedAt,
                    participantCount = it.participantCount,
                    address = it.taskAddress ?: delegationCustomer?.address.nonEmptyOrDash(),
                    totalInstallment = participants,
                    totalParCount = participantCountFromSpi,
                    targetId = it.targetId,
                    tags = it.tags,
                )
            )
        }
        // Reached only when no detail was found: fields the detail would supply stay null, while
        // group name, counts and the moderator-based address are still filled.
        return Either.Right(
            DetailRepaymentView(
                groupName = group?.name.nonEmptyOrDash(),
                startDateTime = null,
                endDateTime = null,
                updatedAt = null,
                participantCount = null,
                address = delegationCustomer?.address.nonEmptyOrDash(),
                totalInstallment = participants,
                totalParCount = participantCountFromSpi,
                targetId = null,
                tags = null,
            )
        )
    }

    /**
     * Any exception other than cancellation from the customer lookup is logged and swallowed, so a failed fetch gives a
     * dash address instead of a Left.
     */
    private suspend fun getCustomerData(
        groupDomain: GroupDomain?,
    ): CustomerDomain? = when (groupDomain) {
        // With no group there is no moderator to look up, so the customer and its address stay
        // null.
        null -> null
        else -> try {
            // The moderator is identified by the group's moderator customer number and borrower id
            // together.
            borrowerRepository.getByIdentifier(
                CustomerIdentifier(
                    groupDomain.moderatorCustomerNumber,
                    groupDomain.moderatorBorrowerId,
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops here rather than being
            // treated as a missing customer by the handler below.
            throw e
        } catch (e: Exception) {
            // The failure is logged only at debug level and is not surfaced to the caller.
            Timber.d(e)
            null
        }
    }
}
