/*
 * Builds the summary for one task. It loads the stored summary, then adds the group's name, the
 * user's data, the current time and the cash loan amounts from the task's working participants. A
 * missing summary gives a successful null result, not a failure.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GetMvSummaryUseCase(
    private val repository: MvRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    private val mvRepository: MvRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvSummaryDomain?>(dispatcher) {

    override suspend fun execute(taskId: Int): Either<SuperAppFailure, MvSummaryDomain?> {
        // With no stored summary, no group, task or user lookups are made at all.
        val summary = repository.getSummary(taskId) ?: return Either.Right(null)
        val groupId = summary.targetId.toIntOrZero()
        val group = groupRepositoryV2.getGroupById(groupId)

        // Calculate working task loan amount from the cash amounts of the participants' loan requests
        val task = mvRepository.getTaskWithParticipantsWorking(taskId)
        // Sums every cash amount across all participants' loan requests and counts a null amount
        // as 0. For example, amounts 100.0, null and 50.5 give 150.5f. A missing task or an empty
        // participant list gives 0f.
        val workingTaskLoan = task?.participants?.flatMap { participant ->
            participant.toParticipantRequest().listLoanAmount.orEmpty()
        }?.sumOf { it.cashAmount ?: 0.0 }?.toFloat() ?: 0f

        val formattedDate = formatDateTime(dateHelperWrapper.getCurrentDateTime())
        // A stored totalPaidLoan of 200f plus that 150.5f becomes 350.5f. A null stored total
        // counts as 0f.
        return Either.Right(
            summary.copy(
                branchName = userRepositoryPublic.getUserToken(),
                dateTime = formattedDate,
                groupName = group?.name.nonEmptyOrDash(),
                agentName = DisplayHelper.capitalizeWords(userRepositoryPublic.getFullName()),
                totalPaidLoan = (summary.totalPaidLoan ?: 0f) + workingTaskLoan,
            ),
        )
    }

    /**
     * Gives a two-digit day, an abbreviated month, a four-digit year and the time in 24-hour form.
     * The month name follows the device's default locale.
     */
    private fun formatDateTime(time: LocalDateTime): String =
        time.format(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm"))
}
