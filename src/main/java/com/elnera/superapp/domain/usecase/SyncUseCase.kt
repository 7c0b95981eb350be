/*
 * Picks one of two sync repositories each time the returned flow is collected and forwards that
 * repository's progress stream unchanged. Collection first asks the V2 repository for the sync
 * config. On success, the Firestore sync task flag decides, and the original repository is used
 * when that flag or its parent config is absent. That decision is written to SyncFlagPreferences
 * under a mutex. When the config request fails, a stored preference flag decides instead.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.SyncProgress
import com.elnera.superapp.domain.repository.SyncRepository
import com.elnera.superapp.domain.repository.SyncRepositoryV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncUseCase(
    private val syncRepository: SyncRepository,
    private val syncRepositoryV2: SyncRepositoryV2,
    private val syncFlagPreferences: SyncFlagPreferences,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<Boolean, SyncProgress>(dispatcher) {

    /**
     * Shared by every flow from this instance, so concurrent collections write the preference one
     * at a time.
     */
    private val mutex = Mutex()

    override fun execute(params: Boolean): Flow<Either<SuperAppFailure, SyncProgress>> {
        return createSyncFlow(params)
    }

    private fun createSyncFlow(afterLogin: Boolean): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
        val useSyncV2 = when (val configResult = syncRepositoryV2.getSyncConfig()) {
            is Either.Left -> {
                // Fall back to the stored flag when the config request fails
                syncFlagPreferences.isSyncInProgress()
            }

            is Either.Right -> {
                val config = configResult.value
                val syncPref = config.featureFlag?.syncFirestore
                val shouldUseSyncV2 = syncPref?.isTaskEnabled ?: false

                mutex.withLock {
                    syncFlagPreferences.setSyncFailed(shouldUseSyncV2)
                }

                shouldUseSyncV2
            }
        }

        if (useSyncV2) {
            emitAll(syncRepositoryV2.observeSyncProgress(afterLogin))
        } else {
            emitAll(syncRepository.observeSyncProgress(afterLogin))
        }
    }
}
