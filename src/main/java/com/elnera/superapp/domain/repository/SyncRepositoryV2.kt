/*
 * Fetches the sync ConfigResponse through a suspending Either call and streams sync progress as a
 * Flow of SyncProgress or SuperAppFailure items, keyed by an isForced flag.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.ConfigResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface SyncRepositoryV2 {
    suspend fun getSyncConfig(): Either<SuperAppFailure, ConfigResponse>
    fun observeSyncProgress(isForced: Boolean): Flow<Either<SuperAppFailure, SyncProgress>>
}
