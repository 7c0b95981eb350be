/*
 * Builds and stores one home visit record for a task by loading the task, then its loan, then the
 * loan's borrower, stopping with a failure at the first lookup that finds nothing. The record
 * copies fields from all three. When the task was rejected, it also takes fields from the loan's
 * earlier check-in; otherwise those fields are left null, empty or zero. The borrower picture
 * falls back to the business person photo when the personal one is null.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.model.getPhotoHome
import com.elnera.superapppublic.domain.model.getPhotoPerson
import com.elnera.superapppublic.domain.model.getPhotoPersonBuss
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes a task id as input and returns Right(null) when the insert has run.
 */
@Deprecated("This use case is deprecated")
class InsertHomeVisitUseCase(
    private val repository: HomeVisitRepository,
    private val taskRepository: TaskRepositoryPublic,
    private val loanRepository: LoanRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val urlMapperHelper: UrlMapperHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Any?>(dispatcher) {

    override suspend fun execute(parameters: Int): Either<SuperAppFailure, Any?> =
        insertHomeVisit(parameters)

    private suspend fun insertHomeVisit(
        taskId: Int
    ): Either<SuperAppFailure, Any?> {
        // Each lookup returns early with a Left, so later repositories are not queried once a
        // record is missing, and nothing is inserted.
        val task = taskRepository.getTaskById(taskId)
            ?: return createFailure("Task", "tidak ditemukan. Harap lakukan Sync ulang.")
        // The task's targetId serves as the loan id.
        val loan = loanRepository.getLoanById(task.targetId.toIntOrZero())
            ?: return createFailure("Loan", "tidak ditemukan. Harap lakukan Sync ulang.")
        // The borrower is found through an identifier derived from the loan, not from the task.
        val customer = customerRepositoryPublic.getByIdentifier(loan.toCustomerIdentifier())
            ?: return createFailure("Borrower", "tidak ditemukan. Harap lakukan Sync ulang.")
        // A previous check-in is only reused when the task was rejected
        val checkIn = if (task.validationStage == "REJECT") {
            // The earlier check-in is looked up by loan id, so a rejected task reuses whatever
            // check-in is stored for its loan.
            repository.getCheckIn(loan.id.toIntOrZero())
        } else null

        // The entity is keyed by the task id. The radius is the fixed 500.0 for every record.
        val entity = HomeVisitEntity(
            taskId = task.id,
            loanId = loan.id,
            status = task.status,
            assigneeId = task.assigneeId,
            borrowerName = customer.name,
            scheduleLocation = task.scheduledLocation,
            targetType = task.targetType,
            targetId = task.targetId,
            address = customer.address,
            actualLocation = task.actualLocation,
            radius = 500.0,
            isLocationMatched = checkIn?.isLocationMatched,
            checkInProblem = checkIn?.checkInProblem.orEmpty(),
            checkInProblemId = checkIn?.checkInProblemId.toIntOrZero(),
            isPresence = checkIn?.isPresence,
            isPresenceBorrowerRelative = checkIn?.isPresenceBorrowerRelative,
            presenceBorrowerRelative = checkIn?.presenceBorrowerRelative,
            photoClientHouseUrl = customer.getPhotoHome(urlMapperHelper),
            borrowerPic = customer.getPhotoPerson(urlMapperHelper) ?: customer.getPhotoPersonBuss(urlMapperHelper),
            isSchedulePlan = task.isSchedulePlan,
            validationAddress = checkIn?.validationAddress.orEmpty(),
            validationBussiness = checkIn?.validationBussiness.orEmpty(),
            validationAbilityPay = checkIn?.validationAbilityPay.orEmpty()
        )
        // The insert runs only after all three lookups have succeeded.
        repository.insertHomeVisit(entity)
        // No value is carried on success, so callers learn only that the insert ran.
        return Either.Right(null)
    }

    /**
     * The label and the message are joined with one space. For example, createFailure("Loan", m)
     * yields a failure whose message is "Loan " followed by m.
     */
    private fun createFailure(entity: String, message: String): Either<SuperAppFailure, Any?> =
        Either.Left(SuperAppFailure(message = "$entity $message"))
}
