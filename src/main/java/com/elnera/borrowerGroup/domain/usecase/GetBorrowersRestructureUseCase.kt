/*
 * Fetches restructure entries for one borrower id by passing the id straight to the repository;
 * the dispatcher only goes to BaseUseCase.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class GetBorrowersRestructureUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, List<BorrowerRestructureDomain>>(dispatcher) {

    /**
     * No mapping or checking happens here, so a repository failure reaches the caller as its Left
     * unchanged.
     */
    override suspend fun execute(borrowerId: Int): Either<SuperAppFailure, List<BorrowerRestructureDomain>> {
        return repository.getBorrowersRestructure(borrowerId)
    }
}
