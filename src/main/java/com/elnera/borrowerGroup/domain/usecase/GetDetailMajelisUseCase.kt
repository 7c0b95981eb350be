package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.DetailMajelisDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class GetDetailMajelisUseCase(
    private val repository : BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<Int, DetailMajelisDomain>(dispatcher) {
    /**
     * Returns the repository result as is, with no mapping or validation.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailMajelisDomain> {
        return repository.getDetailMajelis(param)
    }
}
