package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbLocationUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Any?, UpdateGradLoanDisbLocationUseCaseParam>(dispatcher) {

    /**
     * The Left type is Nothing, so this always returns Right(null) once saveTaskLocation returns.
     * A thrown failure is not caught here.
     */
    override suspend fun execute(param: UpdateGradLoanDisbLocationUseCaseParam): Either<Nothing, Any?> {
        with(param) {
            repository.saveTaskLocation(
                taskId = taskId,
                scheduledLocation = scheduledLocation,
                address = address,
            )
        }
        return Either.Right(null)
    }
}
