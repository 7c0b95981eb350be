/*
 * Looks up a customer's loans in the given states and returns the days-past-due count of the most
 * overdue one, or null when no loan or usable date exists. The late-at dates are read from each
 * loan's bill metadata, and DpdUtils.calculateDpd converts them to a count. Any exception thrown
 * along the way becomes a Left through toSuperAppFailure instead of propagating.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.DpdUtils
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetLoanDpdByCustomerNumberUseCase(
    private val repository: LoanRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetLoanDpdByCustomerNumberUseCase.Param, Int?>(dispatcher) {

    data class Param(
        val customerNumber: String,
        val states: List<String>,
    )

    /**
     * An empty loan list is a normal outcome and returns Right(null), not a failure.
     */
    override suspend fun execute(param: Param): Either<SuperAppFailure, Int?> = try {
        val loans = repository.getLoanFirestoresByFilter(param.customerNumber, param.states)
        if (loans.isEmpty()) {
            Either.Right(null)
        } else {
            // Pick the loan whose oldestBillLateAt gives the highest DPD.
            // The placeholder date "0001-01-01T00:00:00Z" is only considered when no other date exists.
            val loansWithLateAt = loans
                .mapNotNull { loan ->
                    val lateAt = loan.metadata?.bills?.oldestBillLateAt
                    // Loans whose metadata, bills or oldestBillLateAt is null are dropped here, so
                    // only dated loans compete for the maximum.
                    if (lateAt != null) loan to lateAt else null
                }
            // If no loan carries a date, the first loan is chosen, but its date is null, so the
            // result below ends as null.
            val mostOverdueLoan = if (loansWithLateAt.isEmpty()) {
                loans.firstOrNull()
            } else {
                loansWithLateAt
                    .filter { (_, lateAt) -> lateAt != "0001-01-01T00:00:00Z" }
                    .ifEmpty { loansWithLateAt }
                    .maxByOrNull { (_, lateAt) ->
                        DpdUtils.calculateDpd(lateAt)
                    }
                    ?.first
            }

            // The date is read again from the chosen loan, not taken from the pair, so both
            // branches above share the same null check.
            val oldestBillLateAt = mostOverdueLoan?.metadata?.bills?.oldestBillLateAt

            // An empty string can pass the mapNotNull step, so it is also mapped to null here.
            val dpd = if (oldestBillLateAt.isNullOrEmpty()) {
                null
            } else {
                DpdUtils.calculateDpd(oldestBillLateAt)
            }

            Either.Right(dpd)
        }
    } catch (e: Exception) {
        Either.Left(e.toSuperAppFailure())
    }

    companion object
}
