/*
 * Updates the answer of one quiz item in a task. execute delegates to updateAnswer. When the
 * override is off or documentId is missing, it forwards the values to UkValRevampRepository.
 * Otherwise it reads the stored Firestore task, rewrites the matching quiz item and saves the task
 * back through UkValRepositoryV2.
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
class UpdateAnswerUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<UpdateAnswerUseCaseParam, Any?>(dispatcher) {
    protected suspend fun updateAnswer(updateAnswerUseCaseParam: UpdateAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        // This is the negation of the check in the location and reason use cases, so here the
        // revamp repository is the first branch.
        if (!configManager.isJourneyTrackingOverride || !updateAnswerUseCaseParam.documentId.isNotNullOrEmpty()){
            repository.updateSectionFlags(
                updateAnswerUseCaseParam.quizId,
                updateAnswerUseCaseParam.answer,
                updateAnswerUseCaseParam.isAnswered,
            )
            return Either.Right(null)
        } else {
            val task = repositoryV2.getTaskByDocumentId(updateAnswerUseCaseParam.documentId)
            // A missing task or payload skips the save but still returns Right(null).
            task?.payload?.let { payload ->
                val updatedQuiz = (payload as PayloadUkValFirestoreModel).quiz?.map {
                    // Every item whose id equals quizId is replaced, so duplicates all change.
                    // With quizId 3 and items 1 and 3, only item 3 gets the new answer. With no
                    // match, the quiz is saved unchanged.
                    if (updateAnswerUseCaseParam.quizId == it.id) {
                        it.copy(answer = updateAnswerUseCaseParam.answer, isAnswered = updateAnswerUseCaseParam.isAnswered)
                    } else {
                        it
                    }
                }

                // Nothing is saved when the stored task has no quiz
                if (updatedQuiz != null) {
                    val taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, JsonObject>(
                        documentId = updateAnswerUseCaseParam.documentId,
                        payload = payload.copy(quiz = updatedQuiz)
                    )

                    repositoryV2.saveTask(taskFirestore)
                }
            }
            return Either.Right(null)
        }
    }

    override suspend fun execute(param: UpdateAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        return updateAnswer(param)
    }
}
