/*
 * Marks a disbursement task as in progress, and gives it an empty agreement and contract when it
 * has no payload yet. execute reads the task from the cache, then reads the loan named by the
 * task's targetId. It then builds one field map and writes it with a single update call. A missing
 * task or loan throws CustomException before anything is written. The Left type is Nothing, so a
 * normal return is always Right(null).
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.CustomException
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.data.model.Agreement
import com.elnera.superapppublic.data.model.DisbursementContractFirestore
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class StartDisbursementFirestoreUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    private val loanRepository: LoanRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<StartDisbursementFirestoreUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(params: StartDisbursementFirestoreUseCaseParam): Either<Nothing, Unit?> {
        // A task that is already IN_PROGRESS is left alone, so a repeated start makes no reads and
        // no write.
        if (params.currentStatus == TaskStatus.IN_PROGRESS) return Either.Right(null)
        // A null task throws here, so no update is made.
        val disbursementFirestore = repositoryV2.getTaskById(params.documentId, Source.CACHE)
            ?: throw CustomException(message = "Task not found")

        // The loan is read even when the payload exists, although its plafond is only used to
        // build a new agreement.
        val loanFirestore =
                loanRepository.getLoanById(disbursementFirestore.targetId.toIntOrZero(), Source.DEFAULT)
            ?: throw CustomException(message = "Loan tidak ditemukan")

        var updateParam: Map<String, Any> = mapOf(
            "workingStatus" to TaskStatus.IN_PROGRESS
        )

        // A task without payload gets an empty agreement and contract
        if (disbursementFirestore.payload == null) {
            val agreement = Agreement(
                loanId = disbursementFirestore.targetId,
                status = DisbursementStatus.EMPTY.toString(),
                reason = null,
                disbLivePhotoUrl = null,
                plafond = loanFirestore.plafond.toIntOrZero()
            )
            val contract = DisbursementContractFirestore()

            // The dotted keys target the agreement and contract entries under payload, and are
            // written next to workingStatus in the same update.
            updateParam = updateParam + ("payload.agreement" to agreement) + ("payload.contract" to contract)
        }

        repositoryV2.update(
            id = params.documentId,
            data = updateParam
        )
        return Either.Right(null)
    }
}
