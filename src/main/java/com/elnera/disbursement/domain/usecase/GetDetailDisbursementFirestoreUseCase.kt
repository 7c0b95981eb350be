/*
 * Builds a disbursement task's detail by joining the task, the loan it targets, and that loan's
 * customer. The task's target id finds the loan, and the loan's customer number finds the
 * customer. A missing loan, customer or first participant throws. A Left is built only for a null
 * task, and that check runs after those lookups.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DetailDisbursement
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailDisbursementFirestoreUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, DetailDisbursement>(dispatcher) {
    override suspend fun execute(param: String): Either<SuperAppFailure, DetailDisbursement> {
        // No read source is passed here, so the repository's default source applies.
        val task = repositoryV2.getTaskById(param)

        // Because the calls are null-safe, a null task still reaches this lookup, with its id
        // converted by toIntOrZero.
        val loan = loanRepository.getLoanById(task?.targetId.toIntOrZero()) ?: throw CustomException(message = "Loan tidak ditemukan")
        val customerId =
            loan.customerNumber
        // A missing customer number becomes an empty string, and the second identifier field is
        // fixed at 0.
        val customerIdentifier = CustomerIdentifier(
            customerId ?: "",
            0L
        )

        val customer = customerRepository.getByIdentifier(
            customerIdentifier
        ) ?: throw CustomException(message = "Customer tidak ditemukan")
        // This lookup is keyed by the task id and must succeed before the result is built.
        val assigneeDebitur = repositoryV2.getFirstParticipant(task?.id.toIntOrZero()) ?: throw CustomException(message = "Participant tidak ditemukan")

        if (task != null) {
            // The participant count is fixed at 1 and the transfer is always marked cashless. An
            // absent target type defaults to LOAN, and the supporting file URL is left empty.
            val res = DetailDisbursement(
                documentId = task.documentId.orEmpty(),
                taskId = task.id.toIntOrZero(),
                title = task.title.orEmpty(),
                assigneeId = task.assigneeId.toIntOrZero(),
                startDateTime = task.startDateTime.orEmpty(),
                endDateTime = task.endDateTime.orEmpty(),
                plafond = loan.plafond.toIntOrZero(),
                participantsCount = 1,
                address = customer.address,
                isCashless = true,
                targetType = task.targetType ?: TargetType.LOAN,
                scheduledLocation = LocationData(
                    latitude = task.scheduledLat.toDoubleOrZero(),
                    longitude = task.scheduledLong.toDoubleOrZero()
                ),
                suppFileUrl = ""
            )
            return Either.Right(res)
        } else {
            // Reached only when the task is null and every earlier lookup still succeeded.
            val failure = SuperAppFailure(
                message = "Task tidak ditemukan"
            )
            return Either.Left(failure)
        }

    }
}
