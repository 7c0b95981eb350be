/*
 * Removes the named fields from one Firestore task document through the repository and returns
 * Right(null) without catching any exception.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class DeleteSosialisasiFieldUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteSosialisasiFieldUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(
        param: DeleteSosialisasiFieldUseCaseParam
    ): Either<SuperAppFailure, Nothing?> {
        // A null documentId becomes an empty string and null fields become an empty list, so the
        // repository is still called with these values.
        val id = param.documentId.orEmpty()
        val fields = param.fields.orEmpty()
        repositoryV2.deleteFields(
            documentId = id,
            fields = fields
        )
        return Either.Right(null)
    }

}
