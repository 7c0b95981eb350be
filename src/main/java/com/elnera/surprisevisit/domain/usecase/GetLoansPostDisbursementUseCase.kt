/*
 * Passes the repository's loan stream through for one visit inside a Firestore document, with no
 * mapping or filtering.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.data.firestore.model.LoanSvModel
import com.elnera.surprisevisit.domain.repository.SvRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving loan data for POST_DISBURSEMENT tasks
 * Wraps SvRepository.observeLoans for observing loans
 */
class GetLoansPostDisbursementUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetLoansPostDisbursementUseCaseParam, Flow<List<LoanSvModel>?>>(dispatcher) {

    override suspend fun execute(param: GetLoansPostDisbursementUseCaseParam): Either<SuperAppFailure, Flow<List<LoanSvModel>?>> {
        // The flow may emit null as well as a list. The dispatcher is only handed to BaseUseCase,
        // so no flowOn is applied here, and the result is always Right.
        val loansFlow = repository.observeLoans(param.documentId, param.visitId)
        return loansFlow.right()
    }
}
