/*
 * Turns each collected SyncState into the fragment's sync button state.
 */
package com.elnera.superapp.ui.fragmenthome

import com.elnera.superapp.domain.model.SyncState
import com.elnera.superapp.domain.model.SyncStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SyncStateCollector(
    private val fragment: HomeFragment
) : FlowCollector<SyncState> {

    private fun updateSyncState(state: SyncState) {
        // States that arrive while the fragment is detached or its view is gone are dropped, not
        // replayed later.
        if (fragment.isAdded && fragment.view != null) {
            // For example, RUNNING gives enabled = false, and any other status gives true.
            val isRunning = state.status == SyncStatus.RUNNING
            fragment.setSyncButtonEnabled(!isRunning)
            Timber.d("HomeFragment: Sync button state updated - enabled: ${!isRunning}, status: ${state.status}")
        }
    }

    override suspend fun emit(value: SyncState) {
        updateSyncState(value)
    }
}
