/*
 * Saves an FPPM image path for a task to one of two stores. If the journey-tracking override is on
 * and documentId passes isNotNullOrEmpty, the path goes into a Firestore task document through the
 * V2 repository. Otherwise it goes to the revamp repository, keyed by the numeric taskId. The FPPM
 * type decides which payload field or revamp call receives the path. The dispatcher is only passed
 * on to BaseUseCase.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateFppmPathUseCase(
    private val repositoryRevamp: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateFppmPathUseCaseParam, Unit?>(dispatcher) {

    /**
     * The result is always Right(null), because Either<Nothing, ...> cannot hold a Left; any
     * exception thrown by a repository call propagates out of execute.
     */
    override suspend fun execute(param: UpdateFppmPathUseCaseParam): Either<Nothing, Unit?> {
        updatePath(param)
        return Either.Right(null)
    }

    private suspend fun updatePath(
        param: UpdateFppmPathUseCaseParam
    ) = when (param.fppmType) {
        FppmType.MITRA -> {
            // Both conditions must hold. With the override on but documentId "", the path still
            // goes to saveAnswerText.
            if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
                // Only fppmMitraPath is set in the payload; every other field keeps the default of
                // PayloadUkValFirestoreModel.
                repositoryV2.saveTask(
                    TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                        documentId = param.documentId,
                        payload = PayloadUkValFirestoreModel(
                            fppmMitraPath = param.imagePath
                        )
                    )
                )
            } else repositoryRevamp.saveAnswerText(param.taskId, param.imagePath)
        }

        // PJ stores the path as fppmPjPath, while MITRA stores it as fppmMitraPath.
        FppmType.PJ -> {
            // Uses the same routing test as MITRA, but the fallback is updateFppmReference instead
            // of saveAnswerText.
            if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
                repositoryV2.saveTask(
                    TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                        documentId = param.documentId,
                        payload = PayloadUkValFirestoreModel(
                            fppmPjPath = param.imagePath
                        )
                    )
                )
            } else repositoryRevamp.updateFppmReference(param.taskId, param.imagePath)
        }
    }
}
