/*
 * Builds a flow of FPPM revamp data for one task and picks its source from config and the param.
 * When the journey tracking override is on and documentId is not empty, it maps each document from
 * the V2 repository into a UkValFppmRevamp. Otherwise it observes the revamp repository by taskId.
 * Both paths are wrapped in Either.Right, so this method never returns a Left.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkValFppmRevampUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetUkValFppmRevampUseCaseParam, Flow<UkValFppmRevamp>>(dispatcher) {

    override fun execute(param: GetUkValFppmRevampUseCaseParam): Either<SuperAppFailure, Flow<UkValFppmRevamp>> {
        val flow = if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // If a document or its payload is null, the safe calls give null fields and the item
            // is still emitted, whereas the other branch drops null items.
            repositoryV2.getFlowTaskByDocumentId(param.documentId).map { firestore ->
                UkValFppmRevamp(
                    taskId = firestore?.id,
                    groupName = firestore?.payload?.groupName,
                    fppmMitraPath = firestore?.payload?.fppmMitraPath,
                    fppmPjPath = firestore?.payload?.fppmPjPath
                )
            }
        } else {
            // filterNotNull drops null items, and flowOn is applied only in this branch, so
            // upstream work here runs on the injected dispatcher.
            repository.observeFppm(param.taskId).filterNotNull().flowOn(dispatcher)
        }
        return Either.Right(flow)
    }
}
