/*
 * Records whether a disbursement task is done, and the configuration picks where it is stored.
 * With the reward feature on, it patches a document through DisbursementRepositoryV2. Otherwise it
 * updates the task through DisbursementRepository. Either way it returns an empty Right.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateDisbDoneUseCase constructor(
    private val repository: DisbursementRepository,
    private val repositoryV2: DisbursementRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateDisbDoneUseCaseParam, Any?>(dispatcher) {
    protected override suspend fun execute(param: UpdateDisbDoneUseCaseParam): Either<SuperAppFailure, Any?> {
        val taskId = param.taskId
        val isDone = param.isDone
        val documentId = param.documentId
        // The flag is checked on every execute, and only one of the two stores is written per
        // call.
        if (configManager.isRewardFeatureEnabled) {
            // This branch addresses the record by documentId and ignores taskId, and only the
            // payload.isDisbursementDone key is sent in the update map.
            repositoryV2.update(documentId, mapOf("payload.isDisbursementDone" to isDone))
        } else {
            repository.updateDisbursementCompletion(taskId, isDone)
        }
        return Either.Right(null)
    }
}
