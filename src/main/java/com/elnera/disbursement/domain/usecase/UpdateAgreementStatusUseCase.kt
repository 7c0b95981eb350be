/*
 * Sets a task's agreement status and resets its LOA-uploaded flag in one repository update. It
 * always returns Right(null), because the Left type is Nothing.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateAgreementStatusUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateAgreementStatusUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(params: UpdateAgreementStatusUseCaseParam): Either<Nothing, Unit?> {
        // Both fields go into one map, so every status change also sets payload.isLoaUploaded back
        // to false.
        val updateParam = mutableMapOf(
            "payload.agreement.status" to params.status,
            "payload.isLoaUploaded" to false
        )

        repositoryV2.update(params.documentId, updateParam)
        return Either.Right(null)
    }
}
