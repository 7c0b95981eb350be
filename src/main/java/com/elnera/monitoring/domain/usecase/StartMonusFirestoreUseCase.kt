/*
 * Marks a monitoring task in progress and copies the loan's sector into its payload. The task is
 * read by document id, and its targetId picks the loan. Both values then go back in one document
 * update.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.monitoring.domain.repository.MonitoringRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class StartMonusFirestoreUseCase(
  private val loanRepository: LoanRepository,
  private val repositoryV2: MonitoringRepositoryV2,
  dispatcher: CoroutineDispatcher
) : BaseUseCase<StartMonusFirestoreUseCaseParam, Unit?>(dispatcher) {
  override suspend fun execute(
    param: StartMonusFirestoreUseCaseParam
  ): Either<SuperAppFailure, Unit?> {
    val documentId = param.documentId
    val currentStatus = param.currentStatus
    val task = repositoryV2.getTaskById(documentId, Source.DEFAULT)

    // Skips the write when the task is already in progress and already has a sector, so repeated
    // starts don't read the loan again.
    if (currentStatus == TaskStatus.IN_PROGRESS &&
      task?.payload?.raw?.sector.isNotNullOrEmpty()
    ) {
      return Either.Right(null)
    }

    val loanId = task?.targetId.toIntOrZero()
    val loanFirestore =
      loanRepository.getLoanFirestoreById(loanId)
    // sector is null when no loan is found.
    val map = mapOf(
      "workingStatus" to TaskStatus.IN_PROGRESS,
      "payload.raw.sector" to loanFirestore?.sector
    )
    repositoryV2.update(
      documentId,
      map
    )
    return Either.Right(null)
  }
}
