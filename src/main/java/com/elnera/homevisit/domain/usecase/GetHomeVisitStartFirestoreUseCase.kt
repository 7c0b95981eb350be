/*
 * Loads a home-visit item by its string id and builds the metadata for its start screen, stopping
 * with a failure at the first missing piece. execute asks ShouldReadHomeVisitFirestoreUseCase
 * whether and from where to read, then fetches either a task or a schedule plan and maps it to
 * HomeVisitTask. It then loads the loan named by the task's targetId, and the customer named by
 * that loan's customer number. Eligibility is judged only for schedule-sourced items, which are
 * marked not eligible when the loan has no unpaid PAR or a participant already has an unfinished
 * task of either kind today.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.model.HomeVisitStartWithTagsMetadata
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublicV2
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * The String parameter is the task or schedule id, passed unchanged to the repositories.
 */
class GetHomeVisitStartFirestoreUseCase(
    private val homeVisitRepository: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val taskRepository: TaskRepositoryPublicV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, HomeVisitStartWithTagsMetadata>(dispatcher) {

    /**
     * Set only after a task or schedule is found, so a failed lookup leaves the value from an
     * earlier call on the same instance.
     */
    private var currentTask: HomeVisitTask? = null

    /**
     * Check if one of the participants already has an unfinished Repayment or HomeVisit task starting today.
     * If yes, return a message to inform the user.
     */
    private suspend fun checkForRepaymentOrHomeVisitTaskToday(loanId: Int): Pair<Boolean, String?> {
        return try {
            // A null participant list becomes empty, so the loop is skipped and the result is
            // (false, null).
            val participants = homeVisitRepository.getParticipants(loanId).orEmpty()
            val today = LocalDate.now()

            for (participant in participants) {
                // Participants without a task id cannot block the visit.
                val taskId = participant.taskId ?: continue

                val task = taskRepository.getTaskById(taskId.toString())

                // Missing or finished tasks are ignored, so only open work counts.
                if (task == null || TaskStatus.isDone(task.status)) continue
                // A null or empty startDateTime gives a null date, which never equals today; an
                // unparsable string is logged and that participant is skipped.
                val taskStartDate = try {
                    val dateTimeStr = task.startDateTime
                    if (!dateTimeStr.isNullOrEmpty()) {
                        // The date comes from the string's own zone, while today comes from the
                        // device's default zone, so the two can differ near midnight.
                        ZonedDateTime.parse(dateTimeStr).toLocalDate()
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error parsing startDateTime: ${task.startDateTime}")
                    continue
                }

                // Check if task is for today
                if (taskStartDate == today) {
                    // Check for HomeVisit task
                    if (task.type?.isHomeVisit().toBooleanOrFalse()) {
                        // The Home Visit check runs before the Repayment check, so a type matching
                        // both gets this message. The first participant that matches ends the
                        // loop.
                        return Pair(true, "Telah mempunyai tugas Home Visit hari ini, silahkan konfirmasi ke BP Collection di Poin")
                    }

                    // Check for Repayment task
                    if (task.type?.isRepayment().toBooleanOrFalse()) {
                        return Pair(true, "Tugas ini tidak perlu dikerjakan, sudah ada di tugas pelayanan. Minta AM untuk hapus tugas ini.")
                    }
                }
            }
            // No participant had an open task of either kind starting today.
            Pair(false, null)
        } catch (e: Exception) {
            Timber.d(Throwable("Error checking for Repayment or HomeVisit task today: ${e.message}"))
            // A repository error does not block the visit; it is only logged.
            Pair(false, null)
        }
    }

    override suspend fun execute(parameters: String): Either<SuperAppFailure, HomeVisitStartWithTagsMetadata> {
        // A non-numeric id becomes 0 only for the source check, while the raw string is still used
        // for the fetches below.
        val id = parameters.toIntOrNull() ?: 0

        // A failed source check counts as "do not read", which leads to the not-found failure.
        val (shouldRead, source) = shouldReadHomeVisitFirestoreUseCase(id).getOrNull() ?: Pair(false, HomeVisitSource.NONE)
        val task = if (shouldRead.not()) {
            return Either.Left(SuperAppFailure(message = "Task tidak ditemukan"))
        } else if (source != HomeVisitSource.SCHEDULE) {
            // Any source other than SCHEDULE reads from the task store.
            homeVisitRepository.getTaskById(parameters, Source.DEFAULT)?.fromTask()
        } else {
            homeVisitRepository.getSchedule(parameters)?.fromSchedulePlan()
        } ?: return Either.Left(SuperAppFailure(message = "Task tidak ditemukan"))
        currentTask = task

        // A non-numeric or missing targetId is looked up as loan 0.
        val loan = loanRepository.getLoanById(task.targetId.toIntOrZero(), Source.DEFAULT)
            ?: return Either.Left(SuperAppFailure(message = "Loan tidak ditemukan"))
        val customer = customerRepository.getByIdentifier(CustomerIdentifier(loan.customerNumber.orEmpty().toString(), 0L), Source.DEFAULT)
            ?: return Either.Left(SuperAppFailure(message = "Customer tidak ditemukan"))
        // Non-schedule items are always eligible with an empty reason. A schedule item with 0
        // unpaid PAR is not eligible. Any other schedule item gets the participant check, whose
        // reason can be null.
        val (willShowAlert, alertMessage) = if (source != HomeVisitSource.SCHEDULE) {
            Pair(false, "")
        } else if (loan.unpaidPARCount.toIntOrZero() == 0) {
            Pair(true, "Tugas ini tidak perlu dikerjakan, pembayaran mitra lancar. Minta AM untuk hapus tugas ini.")
        } else checkForRepaymentOrHomeVisitTaskToday(loan.id.toIntOrZero())

        val metadata = HomeVisitStartWithTagsMetadata(
            loanId = task.targetId,
            borrowerName = customer.name,
            startTime = DisplayHelper.formatTime(task.startDateTime.orEmpty()),
            endTime = DisplayHelper.formatTime(task.endDateTime.orEmpty()),
            unPaidParCount = loan.unpaidPARCount.toIntOrZero(),
            outstanding = loan.outstandingAmount.toIntOrZero(),
            address = customer.address,
            scheduleLocation = LocationData(
                task.scheduledLat.toDoubleOrZero(),
                task.scheduledLong.toDoubleOrZero()
            ),
            loanType = loan.loanType.orEmpty(),
            plafond = loan.plafond,
            installmentSaving = loan.installmentSaving,
            installmentPaidCount = loan.installmentPaidCount,
            installment = loan.installment,
            tenor = loan.tenor,
            tags = task.tags,
            isSchedulePlan = task.isSchedulePlan,
            isNotEligible = willShowAlert,
            inEligibleReason = alertMessage
        ).apply {
            // The PAR tag is added even when the count is 0; for example, 3 unpaid installments
            // give the tag value "3".
            addTag(TaskTagWithMeta(TaskTag.PAR, unPaidParCount.toString()))
            // Tags are sorted by weight in ascending order, and a null tag or weight sorts first.
            // A null tag list stays null.
            tags = this.tags?.sortedBy { it.tag?.weight }
        }

        // Reaching this line means the task, loan and customer were all found.
        return Either.Right(metadata)
    }
}
