/*
 * Saves a revamp domain model through the revamp repository and reports success with no value.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.repository.UkValRevampRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertUkValRevampUseCase(
    private val repository: UkValRevampRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UkValDomainRevamp, Nothing?>(dispatcher) {
    override suspend fun execute(param: UkValDomainRevamp): Either<SuperAppFailure, Nothing?> {
        repository.saveUkValDomain(param)
        // Once the save call returns, the result is Right(null), since this method never builds a
        // Left.
        return Either.Right(null)
    }
}
