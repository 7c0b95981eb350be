/*
 * Deletes a socialization task through the V2 repository, using the string parameter as the task
 * identifier, and reports success as a Right carrying null.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteSosialisasiFirestoreTaskUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<String, Unit?>(dispatcher) {
    override suspend fun execute(param: String): Either<SuperAppFailure, Unit?> {
        repositoryV2.deleteTask(param)
        // The result of deleteTask is not inspected, so this method itself only returns Right.
        return Either.Right(null)
    }
}
