/*
 * Saves a participant's visit result through MvRepository rather than Firestore. It passes the
 * task and participant ids, the attendance flag, the reason, the cash flag and the loan amounts to
 * the repository in one call.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonOrEmpty
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdatePresenceMvUseCase(
    private val repository: MvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdatePresenceMvUseCase.Param, Nothing?>(dispatcher) {

    /**
     * isAttend carries what the Firestore presence use case calls presence.
     */
    data class Param(
        val taskId: Int,
        val participantId: Int,
        val isAttend: Boolean,
        val reason: String,
        val entrustCash: Boolean?,
        val listLoanAmount: List<LoanAmountDomain>?
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Nothing?> {
        /**
         * The loan amounts are passed as JSON text from toJsonOrEmpty, not as a list.
         */
        repository.saveParticipantResult(
            param.taskId,
            param.participantId,
            param.isAttend,
            param.reason,
            param.entrustCash,
            toJsonOrEmpty(param.listLoanAmount)
        )
        /**
         * No failure is built here, so the result is Right(null) once saveParticipantResult
         * returns.
         */
        return Either.Right(null)
    }
}
