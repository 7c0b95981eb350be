/*
 * Builds the detail view of one home visit from its id. A separate use case first decides whether
 * to read Firestore-backed data and whether the id names a task or a schedule plan. If Firestore
 * is not to be read, the legacy repository answers directly. Otherwise the task or plan is mapped
 * to one common shape. Its target id then locates the loan, the loan's customer number locates the
 * person, and all three feed a single MitraHomeVisit.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.getPhotoPerson
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source

import kotlinx.coroutines.CoroutineDispatcher

class GetHomeVisitDetailUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val homeVisitRepository: HomeVisitRepository,
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    private val urlMapperHelper: UrlMapperHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, MitraHomeVisit?>(dispatcher) {
    override suspend fun execute(params: Int): Either<SuperAppFailure, MitraHomeVisit?> {
        // A failed decision is treated as (false, NONE), so any error here falls back to the
        // legacy repository path instead of failing the call.
        val (shouldReadFirestore, source) =
            shouldReadHomeVisitFirestoreUseCase.invoke(params).getOrNull()
                ?: Pair(false, HomeVisitSource.NONE)
        if (shouldReadFirestore.not()) {
            return Either.Right(homeVisitRepository.getMitraHomeVisit(homeVisitId = params))
        }

        // Only SCHEDULE reads a schedule plan; every other source, NONE included, reads a task.
        // Both lookups take the id as a string, and Source.DEFAULT lets Firestore try the server
        // before falling back to its cache.
        val task = if (source != HomeVisitSource.SCHEDULE) {
            homeVisitRepositoryV2.getTaskById(
                taskId = params.toString(),
                source = Source.DEFAULT
            )
                ?.fromTask()
        } else {
            homeVisitRepositoryV2.getSchedule(
                planId = params.toString(),
                source = Source.DEFAULT
            )
                ?.fromSchedulePlan()
        }

        // A missing task still reaches this lookup, with its absent target id passed through
        // toIntOrZero; a null loan leaves every loan field below null.
        val loan = loanRepository.getLoanById(task?.targetId.toIntOrZero(), Source.DEFAULT)
        // borrowerId is fixed at 0, so only the customer number identifies the person. A missing
        // loan gives an empty number.
        val person = customerRepository.getByIdentifier(
            CustomerIdentifier(
                customerNumber = loan?.customerNumber.orEmpty(),
                borrowerId = 0L
            )
        )
        return Either.Right(
            MitraHomeVisit(
                loanId = task?.targetId.toIntOrZero(),
                name = person?.name,
                address = person?.address,
                tenor = loan?.tenor,
                installment = loan?.installment,
                unpaidPARCount = loan?.unpaidPARCount,
                earlyEndAmount = loan?.earlyEndAmount,
                installmentSaving = loan?.installmentSaving,
                installmentPaidCount = loan?.installmentPaidCount,
                outstandingAmount = loan?.outstandingAmount,
                plafond = loan?.plafond,
                loanType = loan?.loanType,
                scheduleLocation = LocationData(
                    latitude = task?.scheduledLat.toDoubleOrZero(),
                    longitude = task?.scheduledLong.toDoubleOrZero()
                ),
                targetType = task?.targetType,
                targetId = task?.targetId,
                borrowerPic = person?.getPhotoPerson(urlMapperHelper),
                tags = loan?.tags
            )
        )
    }
}
