/*
 * Exposes sync progress as a Flow in which every emission is either a SyncProgress or a
 * SuperAppFailure, so failures arrive inside the stream.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface SyncRepository {

    fun observeSyncProgress(isHomeLoaded: Boolean): Flow<Either<SuperAppFailure, SyncProgress>>

}
