/*
 * Exposes the repository's old-task deletion as a flow of loading-progress updates, passing the
 * tracer straight through.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.Flow

internal fun deleteOldTaskJob(
    repository: SyncRepositoryImpl,
    tracer: Trace
): Flow<Either.Right<SyncProgress.LoadingProgress>> = repository.deleteOldTask(tracer)
