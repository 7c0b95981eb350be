/*
 * Builds one partial update for a document's contract fields and writes it. When a path or paths
 * are supplied, it first reads the stored path list so the written list keeps the existing
 * entries.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.CustomException
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher

class UpdateDisbursementContractUseCase(
    private val repository: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateDisbursementContractUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateDisbursementContractUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // Destructuring follows the data class order, so convertStatus receives status; position
        // is read separately.
        val (documentId, convertStatus, paths, path, finalPath) = param
        if (convertStatus == null && paths == null && path == null && finalPath == null) {
            throw CustomException(message = "Nothing to update")
        }
        var updatedPaths = mutableListOf<String?>()
        if (path != null || paths != null) {
            val remoteTask = repository.getTaskById(documentId)
            val currentPaths = remoteTask?.payload?.contract?.paths
            updatedPaths = currentPaths?.toMutableList()
                ?: mutableListOf()
            // Without a position the path is appended; with one, it replaces that index. For
            // example, stored [a, b] with path c and position 1 gives [a, c]. An index outside the
            // list throws.
            if (param.position == null)
                path?.let { updatedPaths.add(it) }
            else
                path?.let { updatedPaths.set(param.position, it) }
        }
        paths?.let { updatedPaths.addAll(it) }
        val updates = mutableMapOf<String, Any>()
        convertStatus?.let { updates["payload.contract.convertStatus"] = it }
        finalPath?.let { updates["payload.contract.finalPath"] = it }
        // An empty result leaves the stored paths field untouched.
        if (updatedPaths.isNotEmpty()) updates["payload.contract.paths"] = updatedPaths
        repository.update(documentId, updates)
        return Either.Right(null)
    }
}
