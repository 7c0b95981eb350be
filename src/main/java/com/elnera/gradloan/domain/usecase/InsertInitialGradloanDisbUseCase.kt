/*
 * Builds the starting local disbursement for a task. It reads the initial record for the id from
 * the repository, copies its fields into a new GraduationLoanDisbursement, and saves that back.
 * Missing non-null fields fall back to zero, an empty name or a 0.0/0.0 location, while the
 * nullable ones stay null.
 */
package com.elnera.gradloan.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertInitialGradloanDisbUseCase(private val repository: GradLoanDisbRepository, private val userManagerPreferences: UserManagerPreferences, coroutineDispatcher: CoroutineDispatcher) : BaseUseCase<Int, Nothing?>(coroutineDispatcher) {
    override suspend fun execute(params: Int): Either<SuperAppFailure, Nothing?> {
        return insertInitialDisbursement(params)
    }

    /**
     * If getDisbursementInitial returns null, a row is still written, with taskId, loanId,
     * participantId and plafond set to 0, an empty name and location 0.0/0.0, and not with the id
     * passed in. For example, id 12 with no initial record yields a saved row whose taskId is 0.
     */
    protected suspend fun insertInitialDisbursement(id: Int): Either<SuperAppFailure, Nothing?> {
        val item = repository.getDisbursementInitial(id)
        // disbursementStatus and taskStatus are always reset to EMPTY and IN_PROGRESS, whatever
        // item holds.
        repository.saveDisbursement(
            GraduationLoanDisbursement(
                taskId = item?.taskId ?: 0,
                loanId = item?.loanId ?: 0,
                participantId = item?.participantId ?: 0,
                fullName = item?.fullName ?: "",
                plafond = item?.plafond ?: 0,
                disbursementStatus = DisbursementStatus.EMPTY,
                taskStatus = TaskStatus.IN_PROGRESS,
                scheduledLocation = item?.scheduledLocation ?: LocationData(0.0, 0.0),
                assigneeName = item?.assigneeName,
                radius = item?.radius,
                validationStage = item?.validationStage,
                address = item?.address,
                pendingAttemptsRemaining = item?.pendingAttemptsRemaining,
                pendingAttemptsMax = item?.pendingAttemptsMax,
                isPendingable = item?.isPendingable,
                branchName = item?.branchName
            )
        )
        // Right(null) signals only that saveDisbursement finished; the caller gets no copy of the
        // saved row.
        return Either.Right(null)
    }
}
