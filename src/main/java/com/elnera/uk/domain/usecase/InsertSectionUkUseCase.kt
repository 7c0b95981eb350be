/*
 * Saves the given sections through ukRepository.saveSections and reports success with no value.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.UkRepository
import kotlinx.coroutines.CoroutineDispatcher

class InsertSectionUkUseCase(
    private val ukRepository: UkRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertSectionUkUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: InsertSectionUkUseCaseParam): Either<SuperAppFailure, Nothing?> {
        ukRepository.saveSections(
            sectionsUk = param.sectionUkDomains
        )

        // The only value of type Nothing? is null, so success is returned as Right(null).
        return Either.Right(null)
    }
}
