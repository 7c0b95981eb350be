/*
 * Exposes schedule HV sync as a progress flow by delegating to callSyncScheduleHV, passing the
 * caller's tracer unchanged.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.Trace
import com.elnera.superapp.domain.model.SyncProgress
import kotlinx.coroutines.flow.Flow

internal suspend fun SyncRepositoryV2Impl.syncScheduleHVJobV2(
    tracer: Trace,
): Flow<Either<SuperAppFailure, SyncProgress>> = callSyncScheduleHV(tracer)
