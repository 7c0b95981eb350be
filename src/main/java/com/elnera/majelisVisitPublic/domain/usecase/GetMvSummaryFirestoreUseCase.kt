/*
 * Builds a summary of a task's collection for one payment channel from the task document, its
 * participants, the group and the signed-in user. The total adds the scheduled amounts of
 * participants on that channel to the loan cash amounts listed in the task payload. A missing task
 * yields Right(null) rather than a failure.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryV2
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class GetMvSummaryFirestoreUseCase(
    private val mvRepositoryV2: MvRepositoryV2,
    private val userRepositoryPublic: UserRepositoryPublic,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetMvSummaryFirestoreUseCaseParam, MvSummaryDomain?>(dispatcher) {
    override suspend fun execute(param: GetMvSummaryFirestoreUseCaseParam): Either<SuperAppFailure, MvSummaryDomain?> {
        val mvPayloadDomainFirestore = mvRepositoryV2.getTaskById(param.taskId, Source.DEFAULT)

        return if (mvPayloadDomainFirestore !== null) {
            val participantList = mvRepositoryV2.getParticipants(param.taskId, Source.DEFAULT)
            // Only this filtered list feeds normalTopUp; e.g. scheduled amounts 100.0 and 50.0 on
            // the channel give 150.0, and null amounts are skipped.
            val channelFilteredList = participantList.filter { it.paymentChannel == param.paymentChannel }
            val normalTopUp = channelFilteredList
                .mapNotNull { it.metaData?.metabill?.scheduledAmountValue }
                .sum()

            var injectionCount = 0.0
            // Stays 0.0 when the payload or its participant list is null.
            mvPayloadDomainFirestore.payload?.participants?.let { listParticipant ->
                val listParticipantId = participantList.mapNotNull { it.id }
                // Matches against all fetched participants, not just the channel-filtered ones;
                // null cash amounts count as 0.0.
                val filteredListParticipant = listParticipant.filter { it.id in listParticipantId }
                val listLoanAmount = filteredListParticipant.flatMap { it.listLoanAmount ?: listOf() }
                injectionCount = listLoanAmount.sumOf { it.cashAmount ?: 0.0 }
            }

            // The group may be null; its name then goes through nonEmptyOrDash as null.
            val groupName = groupRepositoryV2.getGroupById(mvPayloadDomainFirestore.targetId.toIntOrZero())
            // dateTime is the current time, not the task's date; totalPaidLoan narrows the Double
            // sum to Float, e.g. 1500000.0 + 250000.0 gives 1750000f.
            Either.Right(
                MvSummaryDomain(
                    groupName = groupName?.name.nonEmptyOrDash(),
                    branchName = userRepositoryPublic.getUserToken(),
                    dateTime = formatDateTime(dateHelperWrapper.getCurrentDateTime()),
                    agentName = DisplayHelper.capitalizeWords(userRepositoryPublic.getFullName()),
                    totalPaidLoan = (normalTopUp + injectionCount).toFloat(),
                    targetId = mvPayloadDomainFirestore.targetId,
                ),
            )
        } else {
            Either.Right(null)
        }
    }

    /**
     * The month abbreviation follows the default locale, since no locale is passed to ofPattern;
     * hours use the 24-hour clock.
     */
    private fun formatDateTime(time: LocalDateTime): String = time.format(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm"))
}
