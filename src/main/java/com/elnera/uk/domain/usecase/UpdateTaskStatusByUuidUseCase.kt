/*
 * Routes a task status change to one of two repositories. When the wallet feature flag in
 * ConfigManager is on and the param carries a non-empty documentId, the status goes to
 * UkRepositoryPublicV2 as a Firestore task. Otherwise it is updated by uuid through UkRepository.
 * Once the chosen repository call returns, the result is Right(null), and the Nothing left type
 * means this code never produces a failure value.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateTaskStatusByUuidUseCase(
    private val repository: UkRepository,
    private val repositoryV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateTaskStatusByUuidUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateTaskStatusByUuidUseCaseParam): Either<Nothing, Unit?> = updateTaskStatus(param)

    private suspend fun updateTaskStatus(
        param: UpdateTaskStatusByUuidUseCaseParam
    ): Either<Nothing, Unit?> {
        val uuid = param.uuid
        val taskStatus = param.taskStatus
        val documentId = param.documentId
        // Both conditions must hold. With the flag on but a documentId of "", the uuid path is
        // taken. On the V2 path, uuid is not used at all.
        if (configManager.isWalletFeatureEnabled && documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(
                task = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                    documentId = documentId,
                    status = taskStatus,
                )
            )
        } else {
            repository.updateTaskStatus(uuid, taskStatus)
        }
        return Either.Right(null)
    }
}
