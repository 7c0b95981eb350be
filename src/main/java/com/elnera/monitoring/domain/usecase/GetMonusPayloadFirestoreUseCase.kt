/*
 * Builds a monitoring payload for one task from locally cached Firestore data. Each cache emission
 * for the task triggers a loan read keyed by the task's target id, then a group read keyed by that
 * loan's group id. Missing fields fall back to empty or default values, and each result is emitted
 * as a success.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonOrEmpty
import com.elnera.monitoring.domain.model.MonusPayloadDomain
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

@Instrumented
class GetMonusPayloadFirestoreUseCase(
    private val repositoryV2: MonitoringRepositoryV2,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<String, MonusPayloadDomain>(dispatcher) {

    /**
     * Listens with the cache source, so emissions come from local Firestore data, not the server.
     */
    override fun execute(param: String): Flow<Either<SuperAppFailure, MonusPayloadDomain>> =
        repositoryV2.observeTaskById(param, ListenSource.CACHE).map { taskFirestore ->
            val loan = collectionFirestoreRepository.getLoanById(taskFirestore?.targetId.toString(), Source.CACHE)
            // Must run after the loan read, because the group id comes from the loaded loan.
            val customer = collectionFirestoreRepository.getGroupById(loan?.kindAttribute?.groupId.toIntOrZero()
                .toString(), Source.CACHE)

            val domain = MonusPayloadDomain(
                isCheckInDone = taskFirestore?.payload?.isCheckInDone.toBooleanOrFalse(),
                photoClientSelfie = taskFirestore?.payload?.raw?.photoClientSelfie.orEmpty(),
                raw = (taskFirestore?.payload?.raw?.let(::toJsonOrEmpty)?.let {
                    // Turns the raw payload into JSON text and parses it into a JSONObject; a
                    // missing raw payload gives an empty object, while text JSONObject cannot
                    // parse throws.
                    JSONObject(
                        it
                    )
                }) ?: JSONObject(),
                plafond = (loan?.principal?.amount?.toSafeInt() ?: 0).toIntOrZero(),
                borrowerName = taskFirestore?.title.orEmpty(),
                loanId = taskFirestore?.targetId.toIntOrZero(),
                groupName = customer?.name.orEmpty()
            )
            // No failure branch exists here, so every emission is wrapped as Right.
            domain.right()
        }

}
