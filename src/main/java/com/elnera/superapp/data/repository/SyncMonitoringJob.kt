/*
 * Exposes the repository's sync monitoring for a tracer as a flow of either a failure or a sync
 * progress update.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.Flow

internal fun syncMonitoringJob(
    repository: SyncRepositoryImpl,
    tracer: Trace
): Flow<Either<SuperAppFailure, SyncProgress>> = repository.syncMonitoring(tracer)
