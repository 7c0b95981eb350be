/*
 * Streams a task's working participants, adding to each a customer name and a flag for whether any
 * of its loan amounts holds cash. Each repository emission first fills a customer cache by
 * identifiers. Then every participant's JSON loan list is parsed and its fields are set in place;
 * the cache belongs to one execute call.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetMvWorkingParticipantUseCase(
    private val repository: MvRepository,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher

): BaseUseCase<GetMvWorkingParticipantUseCaseParam, Flow<List<MvParticipantWorkingDomain>>>(dispatcher) {


    override suspend fun execute(param: GetMvWorkingParticipantUseCaseParam): Either<SuperAppFailure, Flow<List<MvParticipantWorkingDomain>>> {
        // Customers are fetched once, on the first emission, and reused afterwards
        var customers = listOf<CustomerDomain>()
        // Captures the full List<LoanAmountDomain> type, since Gson given only the raw List class
        // would not build LoanAmountDomain items.
        val mapTypeListLoanAmount = object : TypeToken<List<LoanAmountDomain>>() {}.type

        return Either.Right(
            repository.observeParticipants(param.taskId).map {
                // An empty lookup result leaves the cache empty, so the lookup runs again on the
                // next emission; once filled, later participants are matched only against it.
                if (customers.isEmpty())
                    customers = customerRepositoryPublic.getByIdentifiers(it.map { mv ->
                        mv.toCustomerIdentifier()
                    }).orEmpty()

                it.map { data ->
                    val listLoanAmount : List<LoanAmountDomain>? = data.listLoanAmount ?.takeIf { it.isNotBlank() }
                        ?.let {
                            // Malformed JSON yields null instead of failing the whole emission, as
                            // a null or blank string does.
                            try {
                                Gson().fromJson(it, mapTypeListLoanAmount)
                            } catch (e: Exception) {
                                null
                            }
                        }

                    // Null when the list could not be read; for example cash amounts null and 5000
                    // give true, while all null or 0 give false.
                    val isTitipBayar = listLoanAmount?.any {
                        (it.cashAmount ?: 0.0) > 0
                    }

                    // Mutates the emitted objects and returns them; name stays empty when no
                    // customer matches.
                    data.apply {
                        name = customers.find { cust ->
                            cust.isEqualId(this.borrowerId.toString(), this.customerNumber.orEmpty())
                        }?.name.orEmpty()
                        this.isTitipBayar = (isTitipBayar)
                    }
                }
            }
        )
    }
}
