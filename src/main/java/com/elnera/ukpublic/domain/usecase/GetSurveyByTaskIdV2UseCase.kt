/*
 * Builds a survey for a task document id from the V2 repository. It uses the stored survey unless
 * the task is prefilled or none is stored; otherwise it converts the task document itself.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.data.firestore.model.toSurveyDomain
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSurveyByTaskIdV2UseCase(
    private val repositoryV2: UkRepositoryPublicV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSurveyByTaskIdV2UseCaseParam, SurveyDomain?>(dispatcher) {

    override suspend fun execute(param: GetSurveyByTaskIdV2UseCaseParam): Either<SuperAppFailure, SurveyDomain?> {
        val documentId = param.documentId
        // Prefilled surveys skip the stored survey and are built from the task document
        val survey: SurveyDomain = (if (param.isPrefilled) null else repositoryV2.getSurveyByTaskId(documentId)) ?: repositoryV2.getTaskByDocumentId(documentId).toSurveyDomain()
        return survey.right()
    }
}
