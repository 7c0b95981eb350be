/*
 * Loads one task's detail by reading, in turn, the task, its participants, the group named by the
 * task's target id and that group's moderator customer, then merges them into one detail model. A
 * missing task, or an exception while loading, becomes a Left failure, and exceptions are logged.
 * A failed customer lookup only leaves the address as a dash and the location as null.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@Instrumented
class GetMvTaskDetailFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val customerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvTaskDetailDomain>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, MvTaskDetailDomain> {
        return try {
            // Source.DEFAULT asks the Firestore server first and falls back to the local cache
            // when the server cannot be reached.
            val task = mvRepositoryV2.getTaskById(taskId, Source.DEFAULT)
                ?: return Either.Left(SuperAppFailure(message = "Task not found for taskId: $taskId"))

            // Get participants for this task
            val participants = mvRepositoryV2.getParticipants(taskId, Source.DEFAULT)
            // Counts the participants whose parCount is above zero; it does not add the values up.
            // For example, parCount values 2 and 0 plus a participant with no metaData give 1.
            val parCount = participants.count { (it.metaData?.parCount?.toInt() ?: 0) > 0 }

            // Get group data for customer address
            val groupId = task.targetId.toIntOrZero()
            val group = groupRepositoryV2.getGroupById(groupId)
            val customerDomain = getCustomerData(group)

            // Extract tags and always include the MODAL tag once
            val tags = (task.tags?.mapNotNull { it.tag }.orEmpty() + listOf(TaskTag.MODAL))
                .distinct()

            // Because distinct keeps first occurrences, MODAL sits last unless the task already
            // carries it. participantCount counts every participant, including those with no
            // parCount.
            val taskDetail = MvTaskDetailDomain(
                groupName = task.title.nonEmptyOrDash(),
                startDateTime = task.startDateTime,
                endDateTime = task.endDateTime,
                updatedAt = task.updatedAt,
                participantCount = participants.size,
                address = customerDomain?.address.nonEmptyOrDash(),
                totalParCount = parCount,
                tags = tags,
                targetId = task.targetId,
                location = customerDomain?.geoTagHome,
            )

            Either.Right(taskDetail)
        } catch (e: FirebaseFirestoreException) {
            // Firestore errors are caught before the general handler so they are logged under
            // their own message. Both paths end as a Left.
            Timber.e(e, "Firestore error getting MV task detail")
            Either.Left(e.toSuperAppFailure())
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error getting MV task detail")
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Returns null when there is no group or when the lookup throws, so a missing customer never
     * fails the whole detail. The customer is looked up by the group's moderator customer number
     * and borrower id.
     */
    private suspend fun getCustomerData(group: GroupDomain?): CustomerDomain? {
        return group?.let {
            try {
                customerRepository.getByIdentifier(
                    CustomerIdentifier(
                        customerNumber = it.moderatorCustomerNumber,
                        borrowerId = it.moderatorBorrowerId,
                    ),
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, instead of the
                // cancellation being turned into a null customer.
                throw e
            } catch (e: Exception) {
                // Logged only at debug level, since the caller handles a null customer.
                Timber.d(e)
                null
            }
        }
    }
}
