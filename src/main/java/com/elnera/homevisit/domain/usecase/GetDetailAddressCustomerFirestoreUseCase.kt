/*
 * Builds a business address for a home visit from local Firestore cache only. First it asks which
 * source holds the visit. Then it loads either the schedule plan or the task, and maps it to an
 * entity whose targetId selects a loan. The loan's customer number selects the customer, whose job
 * location fills the address fields.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class GetDetailAddressCustomerFirestoreUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepositoryV2: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, BussinessMitraHomeVisit?>(dispatcher) {

    override suspend fun execute(identifier: String): Either<SuperAppFailure, BussinessMitraHomeVisit?> {
        // If the source check fails or returns nothing, the fallback pair has
        // HomeVisitSource.NONE; only its second element is used below.
        val source = shouldReadHomeVisitFirestoreUseCase(identifier.toSafeInt()).getOrNull() ?: Pair(false, HomeVisitSource.NONE)

        // Any source other than TASK, including the NONE fallback, reads the identifier as a
        // schedule plan id.
        val entity = if (source.second != HomeVisitSource.TASK) {
            // Source.CACHE reads only the local Firestore cache, so an uncached plan gives null
            // instead of a server fetch.
            val plan = repositoryV2.getSchedule(identifier, Source.CACHE)
            plan?.fromSchedulePlan()
        } else {
            val task = repositoryV2.getTaskById(identifier, Source.CACHE)
            task?.fromTask()
        }


        // A null entity leaves targetId null, and the loan lookup still runs with the converted
        // value.
        val loan = loanRepository.getLoanById(entity?.targetId.toIntOrZero(), Source.CACHE)
        // orEmpty keeps a missing loan from passing null, so the customer lookup still runs.
        val customer = customerRepositoryV2.getByIdentifier(CustomerIdentifier(loan?.customerNumber.orEmpty(), 0L), Source.CACHE)

        // Each field is null-chained, so a missing loan or customer yields nulls. District comes
        // from ktpKecamatan rather than jobLocation.
        val mitraHomeVisit = BussinessMitraHomeVisit(
            bussinessName = loan?.purpose,
            address = customer?.jobLocation?.businessAddress,
            subdistrict = customer?.jobLocation?.businessKelurahan,
            district = customer?.ktpKecamatan,
            city = customer?.jobLocation?.businessTown,
            province = customer?.jobLocation?.businessProvince,
            zipCode = customer?.jobLocation?.businessPostCode
        )
        // Always returns Right. Missing plan, loan or customer data shows only as null fields,
        // never as Left.
        return mitraHomeVisit.right()
    }
}
