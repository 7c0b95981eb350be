/*
 * Gives a task a document id built from its assignee and the start of the current day, then passes
 * the task to the repository for creation. Success is reported as Right(null), and any failure as
 * a Left carrying the exception message.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class CreateSosialisasiTaskFirestoreUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSosialisasiTaskFirestoreUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: CreateSosialisasiTaskFirestoreUseCaseParam
    ): Either<SuperAppFailure, Nothing?> {
        return try {
            val userId = param.task.assigneeId
            val dateId = dateHelperWrapper.getStartOfDayMillis()
            // For example, assignee 7 and start-of-day 1700000000000 give 7-1700000000000, so one
            // assignee gets the same id for every task created that day.
            val documentId = "$userId-$dateId"
            // apply changes param.task itself, so the caller's object also receives the new
            // documentId.
            val payload = param.task.apply {
                this.documentId = documentId
            }

            repositoryV2.createTaskFirestore(task = payload)

            Either.Right(null)
        } catch (e: Exception) {
            Either.Left(
                SuperAppFailure(message = e.message.toString())
            )
        }
    }

}
