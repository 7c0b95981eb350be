/*
 * Saves a disbursement task's scheduled location and its address through the repository, then
 * reports success with a null value. The dispatcher goes straight to BaseUseCase, which decides
 * where execute runs.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateGradLoanDisbLocationUseCase(
    private val repository: GradLoanDisbRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateGradLoanDisbLocationUseCaseParam, Any?>(dispatcher) {

    /**
     * This always returns Right(null) once saveTaskLocation returns.
     * A thrown failure is not caught here.
     */
    override suspend fun execute(param: UpdateGradLoanDisbLocationUseCaseParam): Either<SuperAppFailure, Any?> {
        with(param) {
            // The arguments are positional, so taskId, scheduledLocation and address must keep the
            // order that saveTaskLocation declares.
            repository.saveTaskLocation(
                taskId,
                scheduledLocation,
                address,
            )
        }
        return Either.Right(null)
    }
}
