/*
 * Removes one contract path from a task document. It reads the task from the local Firestore
 * cache, drops the entry at the requested index, and writes the shortened list back to the nested
 * contract-paths field.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.CustomException
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteDisbursementContractV2UseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DeleteDisbursementContractV2UseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: DeleteDisbursementContractV2UseCaseParam): Either<SuperAppFailure, Any?> {
        // dari repository ambil paths by id
        val task = repositoryV2.getTaskById(param.documentId, Source.CACHE)
        // A missing task, payload or contract throws rather than returning a Left.
        val contract = task?.payload?.contract ?: throw CustomException(message = "not found")
        // A null list becomes empty, which makes every position invalid. The list is copied so
        // removal leaves the fetched task untouched.
        val paths = contract.paths.orEmpty().toMutableList()

        // handle kalau param.position invalid
        if (param.position in paths.indices) {
            // For example, paths [a, b, c] with position 1 leaves [a, c].
            paths.removeAt(param.position)
        } else {
            throw CustomException(message = "Invalid position")
        }

        // panggil repositoryV2.update
        // yang diupdate payload.contract.paths
        repositoryV2.update(
            id = param.documentId,
            data = mapOf("payload.contract.paths" to paths)
        )

        return Either.Right(null)
    }
}
