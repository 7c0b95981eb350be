/*
 * Exposes a repository stream of nullable strings for a repayment id as a use case flow. Each
 * emitted value is wrapped in Either.Right, so this code itself never emits a failure value.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetRepaymentLastSyncUseCase(
    private val repaymentRepository: RepaymentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<Int, String?>(dispatcher) {
    override fun execute(id: Int): Flow<Either<SuperAppFailure, String?>> {
        return repaymentRepository.observeRepaymentStatus(id).map {
            // A null from the repository passes through as Right(null) rather than being filtered
            // out.
            it.right()
        }
    }
}
