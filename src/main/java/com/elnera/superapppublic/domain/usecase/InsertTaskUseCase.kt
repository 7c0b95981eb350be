/*
 * Inserts one Task through TaskRepositoryPublic and returns the repository's Long result wrapped
 * in a successful Either.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertTaskUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertTaskUseCaseParam, Long>(
    dispatcher
) {
    /**
     * Right is returned for whatever Long insertTask yields, while exceptions from the insert
     * propagate instead of becoming Left.
     */
    override suspend fun execute(param: InsertTaskUseCaseParam): Either<SuperAppFailure, Long> =
        Either.Right(repository.insertTask(param.task))
}
