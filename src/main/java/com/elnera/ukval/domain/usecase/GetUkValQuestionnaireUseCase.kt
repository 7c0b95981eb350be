/*
 * Chooses where the quiz list comes from and returns it as a flow wrapped in Right. When the
 * config override flag is on and a non-empty document id is given, it reads the stored task and
 * seeds it with the first revamp list if it has no quizzes. It then observes that task; otherwise
 * it returns the revamp flow directly.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.data.firestore.model.toPayloadUkValQuiz
import com.elnera.ukval.data.firestore.model.toUkValQuizDomain
import com.elnera.ukval.domain.model.UkValQuizDomain
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Instrumented
class GetUkValQuestionnaireUseCase(
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    private val coroutineDispatcher: CoroutineDispatcher
) : BaseUseCase<
        GetUkValQuestionnaireUseCaseParam,
        Flow<List<UkValQuizDomain>>
        >(coroutineDispatcher) {

    override suspend fun execute(
        param: GetUkValQuestionnaireUseCaseParam
    ): Either<SuperAppFailure, Flow<List<UkValQuizDomain>>> {
        // Building the flow emits nothing; it is collected only by first() when seeding, or by the
        // caller in the fallback branch.
        val revampFlow = revampRepository.getQuestion().flowOn(coroutineDispatcher)

        return if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            val task = repositoryV2.getTaskByDocumentId(param.documentId)
            // This covers a missing task, a null payload and an empty quiz list; first() below
            // suspends for the revamp flow's first emission and stores only that list.
            if (task?.payload?.quiz.isNullOrEmpty()) {
                // No stored quiz yet: seed the task with the current revamp quizzes
                val payloadUkVal = PayloadUkValFirestoreModel(
                    quiz = revampFlow.first().map { ukval ->
                        ukval.toPayloadUkValQuiz()
                    }
                )
                val taskFirestore = TaskFirestore<PayloadUkValFirestoreModel, com.google.gson.JsonObject>(
                    documentId = param.documentId,
                    payload = payloadUkVal
                )
                // The save is called before the task flow below is opened.
                repositoryV2.saveTask(taskFirestore)
            }

            // A null task or payload becomes an empty list, so every emission is a list.
            repositoryV2.getFlowTaskByDocumentId(param.documentId).map { task ->
                task?.payload?.quiz?.map { ukVal ->
                    ukVal.toUkValQuizDomain()
                } ?: emptyList()
            }.right()

        } else {
            revampFlow.right()
        }
    }
}
