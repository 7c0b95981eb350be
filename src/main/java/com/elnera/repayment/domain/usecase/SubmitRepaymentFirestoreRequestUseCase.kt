/*
 * Wraps RepaymentRepositoryV2.submitRequest as a flow-based use case. The request goes straight to
 * the repository, and its flow is returned unchanged, so every emission, Left and Void? success
 * comes from the repository.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.request.RepaymentFirestoreRequest
import com.elnera.repayment.domain.repositories.RepaymentRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class SubmitRepaymentFirestoreRequestUseCase(
    private val repository: RepaymentRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<RepaymentFirestoreRequest, Void?>(dispatcher) {

    /**
     * There is no mapping or error handling here. The dispatcher is only passed to
     * BaseUseCaseFlow.
     */
    override fun execute(param: RepaymentFirestoreRequest): Flow<Either<SuperAppFailure, Void?>> =
        repository.submitRequest(param)
}
