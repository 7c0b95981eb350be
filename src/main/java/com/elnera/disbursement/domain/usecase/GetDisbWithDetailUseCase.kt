/*
 * Returns the repository's stream of a disbursement joined with its details, wrapped in Right.
 * Nothing is filtered or moved to another dispatcher here, so null emissions reach the collector
 * and the flow runs wherever the repository or collector places it.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Deprecated(message = "Masih dipakai except withdraw (group disb)")
@Instrumented
class GetDisbWithDetailUseCase(
    private val disbursementRepository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetDisbWithDetailUseCaseParam, Flow<DisbursementWithDetail?>>(
        dispatcher
    ) {
    /**
     * The param's taskId is passed straight to the repository as the key. The result is always
     * Right.
     */
    override fun execute(param: GetDisbWithDetailUseCaseParam): Either<SuperAppFailure, Flow<DisbursementWithDetail?>> {
        return disbursementRepository.observeDisbursementWithDetail(param.taskId)
            .right()
    }
}
