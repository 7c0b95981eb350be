package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class GetDetailMajelisModalUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, CandidateMajelisDomain>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, CandidateMajelisDomain> =
        repository.getDetailMajelisModal(param).map {
            it.toDomain()
        }
}
