/*
 * Turns the flow of task updates for a given task id into a flow of disbursement home models. For
 * each emitted task, the loan is fetched by the task's target id. The loan principal, the task
 * payload's done flag and the scheduled coordinates are then combined into one model, always
 * wrapped as a success.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementHomeDomain
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetDisbursementHomeUseCase constructor(
    private val repositoryV2: DisbursementRepositoryV2,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<String, DisbursementHomeDomain>(dispatcher) {

    override fun execute(param: String): Flow<Either<SuperAppFailure, DisbursementHomeDomain>> {
        val result = repositoryV2.observeTaskById(param, ListenSource.DEFAULT)

        return result.map {
            // If the task is null, the lookup id becomes the string "null", since toString on a
            // null reference returns that text.
            val loan = collectionFirestoreRepository.getLoanById(
                it?.targetId.toString(),
                Source.DEFAULT
            )

            // numOfParticipants is fixed at 1 regardless of the task or loan.
            val domain = DisbursementHomeDomain(
                plafond = loan?.principal?.amount.toSafeInt(),
                numOfParticipants = 1,
                isDisbursementDone = it?.payload?.isDisbursementDone.toBooleanOrFalse(),
                scheduledLocation = LocationData(
                    it?.scheduledLat.toDoubleOrZero(),
                    it?.scheduledLong.toDoubleOrZero(),
                )
            )
            // Every mapped value is emitted as Right, so this map never produces a failure value.
            domain.right()
        }
    }
}
