/*
 * Builds a flow of home revamp data for one task and returns it wrapped in Right in both cases.
 * The journey tracking override flag and the document id choose the source. On the document-id
 * path, each item from the V2 repository is converted with toUkValHomeRevamp. On the task-id path,
 * the revamp repository's flow is passed through as it is.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.data.firestore.model.toUkValHomeRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkValHomeRevampUseCase constructor(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetUkValHomeRevampUseCaseParam, Flow<UkValHomeRevamp>>(dispatcher) {

    /**
     * Reads the task by document id when the override is enabled and a document id is present;
     * otherwise observes it by task id.
     */
    override fun execute(param: GetUkValHomeRevampUseCaseParam): Either<SuperAppFailure, Flow<UkValHomeRevamp>> {
        // An empty documentId sends the call to the taskId path even when the override is on, so
        // taskId must still be valid then.
        return if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            repositoryV2.getFlowTaskByDocumentId(param.documentId).map { it.toUkValHomeRevamp() }.right()
        } else {
            // Unlike the FPPM use case, neither null filtering nor flowOn is applied here.
            repository.observeHome(param.taskId).right()
        }
    }
}
