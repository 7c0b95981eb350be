/*
 * Records a task's actual location through one of two repositories. execute delegates to
 * updateActualLocation. When the journey tracking override flag is on and a documentId is present,
 * it saves a Firestore task through UkValRepositoryV2. Otherwise it saves the location by task id
 * in UkValRevampRepository.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateActualLocationUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualLocationUseCaseParam, Any?>(dispatcher) {
    protected suspend fun updateActualLocation (updateActualLocationParam: UpdateActualLocationUseCaseParam): Either<SuperAppFailure, Any?> {
        if (configManager.isJourneyTrackingOverride && updateActualLocationParam.documentId.isNotNullOrEmpty()) {
            // The payload is built new with only actualLocation set, so every other payload field
            // takes its constructor default instead of the stored task's value. taskId is not used
            // in this branch.
            val taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                documentId = updateActualLocationParam.documentId,
                payload = PayloadUkValFirestoreModel(
                    actualLocation = updateActualLocationParam.actualLocation
                )
            )
            repositoryV2.saveTask(taskFirestore)
        } else {
            repository.saveLocationData(updateActualLocationParam.taskId, updateActualLocationParam.actualLocation)
        }

        // Right(null) is returned in both branches. No Left is ever produced here, and an
        // exception from either repository call is not caught in this method.
        return Either.Right(null)
    }

    override suspend fun execute(param: UpdateActualLocationUseCaseParam): Either<SuperAppFailure, Any?> {
        return updateActualLocation(param)
    }
}
