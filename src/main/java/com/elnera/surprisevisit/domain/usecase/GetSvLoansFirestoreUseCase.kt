/*
 * Loads a group's loans from Firestore and then looks up each loan's customer. Each loan and its
 * customer become one MonusLoanDomain, and fields that neither source fills get fixed defaults.
 * The whole list is built before returning. It is then wrapped in a Flow that emits once, so later
 * changes in Firestore are not seen by collectors.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetSvLoansFirestoreUseCase(
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    coroutineDispatcher: CoroutineDispatcher
) : BaseUseCase<GetSvLoansFirestoreUseCaseParam, Flow<List<MonusLoanDomain>>>(coroutineDispatcher) {
    override suspend fun execute(param: GetSvLoansFirestoreUseCaseParam): Either<SuperAppFailure, Flow<List<MonusLoanDomain>>> {
        val loans =
            collectionFirestoreRepository.getLoanFirestoreList(param.groupId, Source.DEFAULT).map {
                val customer =
                    collectionFirestoreRepository.getCustomerById(it.customerNumber.toString(), Source.DEFAULT)

                // If no customer is found, the row keeps its loan id, amount, group id, sector and
                // disbursed date. Its name becomes a dash, its addresses empty strings and its
                // geotags empty locations.
                MonusLoanDomain(
                    "",
                    it.id.toIntOrZero(),
                    it.principal?.amount?.toInt() ?: 0,
                    customer?.name.nonEmptyOrDash(),
                    "",
                    param.groupId,
                    it.sector ?: "",
                    customer?.address ?: "",
                    customer?.jobLocation?.businessAddress ?: "",
                    (customer?.geoTagHome).orEmptyLocation(),
                    (customer?.geotagBusiness).orEmptyLocation(),
                    customer?.photoPerson,
                    customer?.photoPersonBuss,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    JsonObject(),
                    true,
                    "",
                    it.disbursedDate ?: "",
                    false
                )
            }

        // flowOf emits exactly this one list and then completes.
        return Either.Right(flowOf(loans))
    }
}
