/*
 * Runs a background sync pass, reporting SyncProgress through a suspending callback and returning
 * Unit on success or a SuperAppFailure.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.SyncProgress
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SyncBackgroundRepository {
    suspend fun runBackgroundSync(isHomeLoaded: Boolean, onProgress: suspend (SyncProgress) -> Unit): Either<SuperAppFailure, Unit>
}
