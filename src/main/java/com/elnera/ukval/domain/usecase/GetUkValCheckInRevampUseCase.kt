/*
 * Builds a stream of check-in data for a task and picks its source at call time from a config flag
 * and the given ids. With journey tracking override on and a document id present, the V2 task
 * document flow is mapped into UkValCheckInRevamp. Otherwise the revamp repository's check-in flow
 * for the task id is used. Either way the flow comes back uncollected inside a success value, so
 * the mapping only runs when it is collected.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.model.UkValCheckInRevamp
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkValCheckInRevampUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetUkValCheckInRevampUseCaseParam, Flow<UkValCheckInRevamp>>(
        dispatcher
    ) {

    override fun execute(param: GetUkValCheckInRevampUseCaseParam): Either<SuperAppFailure, Flow<UkValCheckInRevamp>> {
        // Both conditions must hold, so an empty documentId falls back to the taskId source even
        // when the override is on.
        val checkIn = if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            repositoryV2.getFlowTaskByDocumentId(param.documentId).map {
                // The nullable cast lets a missing task or payload through as null. Addresses then
                // become empty, locations become empty locations, and the other fields stay null.
                val data = it?.payload as PayloadUkValFirestoreModel?
                UkValCheckInRevamp(
                    chosenLocationType = data?.chosenLocationType,
                    homeAddress = data?.homeAddress.orEmpty(),
                    homeLocation = data?.homeLocation.orEmptyLocation(),
                    radius = data?.radius,
                    workAddress = data?.workAddress.orEmpty(),
                    workLocation = data?.workLocation.orEmptyLocation(),
                    isLocationMatched = data?.isLocationMatched,
                    reason = data?.reason,
                    livePhoto = data?.livePhoto
                )
            }
        } else {
            // Null emissions are dropped, so collectors see nothing until a check-in exists.
            repository.observeCheckIn(param.taskId).filterNotNull()
        }
        return Either.Right(checkIn)
    }
}
