/*
 * Saves the disbursement selfie photo path. When isRewardFeatureEnabled is true, the path goes to
 * the agreement's live-photo URL field of the documentId record. Otherwise it goes to the legacy
 * repository, keyed by loanId. Only one store is written per call, and the result is Right(null)
 * whenever the write returns.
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
class UpdateDisbSelfiePhotoPathUseCase(
    private val repository: DisbursementRepository,
    private val repositoryV2: DisbursementRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) :
        BaseUseCase<UpdateDisbSelfiePhotoPathUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateDisbSelfiePhotoPathUseCaseParam): Either<SuperAppFailure, Unit?> {
        val documentId = param.documentId
        val loanId = param.loanId
        val photoPath = param.photoPath
        if (configManager.isRewardFeatureEnabled) {
            repositoryV2.update(
                id = documentId,
                mapOf("payload.agreement.disbLivePhotoUrl" to photoPath)
            )
        } else {
            // The path is passed first and loanId second, the reverse of the param's field order.
            repository.updateReference(photoPath, loanId)
        }
        return Either.Right(null)
    }
}
