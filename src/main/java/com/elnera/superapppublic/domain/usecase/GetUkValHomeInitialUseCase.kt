/*
 * Looks up the UkValHomeInitial for one task id through TaskRepositoryPublic and returns it
 * wrapped in a successful Either.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.UkValHomeInitial
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUkValHomeInitialUseCase(
    private val repository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetUkValHomeInitialUseCaseParam, UkValHomeInitial?>(
    dispatcher
) {
    /**
     * This never produces Left. A null from the repository comes back as Right(null), and an
     * exception thrown by the repository propagates out of execute.
     */
    override suspend fun execute(param: GetUkValHomeInitialUseCaseParam): Either<SuperAppFailure, UkValHomeInitial?> =
        Either.Right(repository.getUkValHomeInitial(param.taskId))
}
