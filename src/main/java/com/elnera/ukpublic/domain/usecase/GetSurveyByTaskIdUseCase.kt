/*
 * Finds a survey for a task id with two lookups. It tries the local survey lookup first, then the
 * survey record lookup, logging each miss. The result is mapped to its domain form.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.Survey
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

@Instrumented
class GetSurveyByTaskIdUseCase(
    private val repository: SurveyRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSurveyByTaskIdUseCaseParam, SurveyDomain?>(dispatcher) {

    override suspend fun execute(param: GetSurveyByTaskIdUseCaseParam): Either<SuperAppFailure, SurveyDomain?> {
        val taskId = param.taskId
        Timber.d("Get survey by task id. Join UUID: $taskId")
        // The second lookup runs only when the first returns null. If both return null, the
        // warning is logged and null flows on.
        val survey: Survey? = repository.getLocalSurvey(taskId) ?: run {
            Timber.d("Couldn't find by UUID. Get survey by task id. Join Target ID: $taskId")
            repository.getSurveyRecord(taskId) ?: run {
                Timber.w("Couldn't find survey by task id: $taskId")
                null
            }
        }
        return survey?.toDomain().right()
    }
}
