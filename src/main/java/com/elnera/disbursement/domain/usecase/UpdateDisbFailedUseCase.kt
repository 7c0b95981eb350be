/*
 * Records a disbursement failure's status and reason in one of two stores. When the
 * isRewardFeatureEnabled config flag is on, the agreement status and reason fields of the
 * documentId record are overwritten. Otherwise the legacy repository is updated by loanId. Only
 * one store is written per call.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateDisbFailedUseCase(
    private val repository: DisbursementRepository,
    private val repositoryV2: DisbursementRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
        BaseUseCase<UpdateDisbFailedUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateDisbFailedUseCaseParam): Either<SuperAppFailure, Unit?> {
        val loanId = param.loanId
        val status = param.status
        val reason = param.reason
        val documentId = param.documentId
        // The flag is read on each execution, so a config change applies to the next call.
        if (configManager.isRewardFeatureEnabled) {
            repositoryV2.update(
                id = documentId,
                mutableMapOf(
                    "payload.agreement.status" to status,
                    "payload.agreement.reason" to reason
                )
            )
        } else {
            repository.updateStatusWithNote(loanId, status, reason)
        }
        // Right(null) is returned whenever the write returns; exceptions propagate rather than
        // becoming a Left.
        return Either.Right(null)
    }
}
