/*
 * Builds a task detail view from Firestore through a chain of lookups: the task document by id,
 * then its loan, then the loan's customer and group. Each lookup is keyed from the result before
 * it, so they run in that order. The result is a Right with the merged fields, or a Left failure
 * when the task is missing.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.DetailMonus
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.data.model.getUnpaidPARCount
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailMonusFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val collectionRepository: CollectionFirestoreRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, DetailMonus>(dispatcher) {
    override suspend fun execute(param: String): Either<SuperAppFailure, DetailMonus> {
        // param is the task document id; the repository's default Source applies.
        val task = repositoryV2.getTaskById(taskId = param)
        val loan = collectionRepository.getLoanById(
            id = task?.targetId.toString()
        )
        val customer = collectionRepository.getCustomerById(
            id = loan?.customerNumber.toString()
        )
        // The group id goes through toIntOrZero and back to a string before the lookup.
        val group = collectionRepository.getGroupById(
            id = loan?.kindAttribute?.groupId.toIntOrZero().toString()
        )
        // Only the task decides the outcome. A missing loan, customer or group still yields a
        // Right, with plafond, the addresses and the group name left null.
        return if (task != null) {

            Either.Right(
                DetailMonus(
                    taskId = task.id,
                    type = task.type,
                    borrowerName = task.title,
                    startDateTime = task.startDateTime,
                    endDateTime = task.endDateTime,
                    plafond = loan?.principal?.amount,
                    homeAddress = customer?.address,
                    bussinessAddress = customer?.jobLocation?.businessAddress,
                    groupName = group?.name,
                    parCount = loan?.getUnpaidPARCount().toIntOrZero()
                )
            )
        } else {
            Either.Left(SuperAppFailure(message = "Task tidak ditemukan"))
        }
    }
}
