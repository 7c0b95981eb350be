/*
 * Turns an observed home-visit start into one enriched with loan figures and a PAR tag, and
 * returns it as a flow. The repository stream is mapped in two stages. First, each non-null start
 * is joined with its loan, looked up by loanId. Then it is converted to a tagged form that gains a
 * PAR tag and sorted tags. A null emission passes through both stages as null.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitStart
import com.elnera.homevisit.domain.model.HomeVisitStartWithTagsMetadata
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Deprecated("")
@Instrumented
class GetHomeVisitStartUseCase(
    private val homeVisitRepository: HomeVisitRepository,
    private val loanRepository: LoanRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Int, Flow<HomeVisitStartWithTagsMetadata?>>(coroutineDispatcher) {

    /**
     * Only observeStartWithoutLoan runs here. The mapping steps run for each emission once the
     * flow is collected, so the result is Right whatever happens later.
     */
    override fun execute(parameter: Int): Either<SuperAppFailure, Flow<HomeVisitStartWithTagsMetadata?>> {
        val flowResult = homeVisitRepository.observeStartWithoutLoan(parameter).map { flow ->
            flow?.let { homeVisitStart ->
                // A failed loan lookup falls back to a start without loan details
                val loanDomain = try {
                    // Without a loanId no lookup is made, so loanDomain is null and every loan
                    // field below falls back.
                    homeVisitStart.loanId?.let { loanRepository.getLoanById(it) }
                } catch (e: Throwable) {
                    null
                }
                // A missing loan yields an empty loanType and zero counts via toIntOrZero, while
                // the other figures stay null.
                val loanType = loanDomain?.loanType ?: ""
                HomeVisitStart(
                    loanId = homeVisitStart.loanId,
                    borrowerName = homeVisitStart.borrowerName,
                    address = homeVisitStart.address,
                    startTime = homeVisitStart.startTime,
                    endTime = homeVisitStart.endTime,
                    unPaidParCount = loanDomain?.unpaidPARCount.toIntOrZero(),
                    outstanding = loanDomain?.outstandingAmount.toIntOrZero(),
                    scheduleLocation = homeVisitStart.scheduleLocation,
                    loanType = loanType,
                    plafond = loanDomain?.plafond,
                    installmentSaving = loanDomain?.installmentSaving,
                    installmentPaidCount = loanDomain?.installmentPaidCount,
                    installment = loanDomain?.installment,
                    tenor = loanDomain?.tenor,
                    tags = homeVisitStart.tags
                )
            }
        }.map { homeVisitStart ->
            homeVisitStart?.toTagsWithMetadata()?.apply {
                // The PAR tag carries the unpaid PAR count as text, such as "0" when no loan was
                // found, so the tag is added even without loan data.
                addTag(
                    TaskTagWithMeta(
                        tag = TaskTag.PAR,
                        metaData = unPaidParCount.toString()
                    )
                )
                // Sorting comes after adding PAR so that it lands among the other tags by weight.
                // Tags with a null weight sort first, and a null list stays null.
                tags = tags?.sortedBy { it.tag?.weight }
            }
        }
        return Either.Right(flowResult)
    }
}
