/*
 * Submits a PostKetuaMajelis to the repository and returns its BaseDomain result or failure
 * unchanged; PostScheduleModeratorGroupUseCase calls it through invoke when a borrower id is set.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.PostKetuaMajelis
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class PostKetuaGroupUseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<PostKetuaMajelis, BaseDomain>(dispatcher) {
    override suspend fun execute(param: PostKetuaMajelis): Either<SuperAppFailure, BaseDomain> {
        return repository.postKetuaMajelis(param)
    }
}
