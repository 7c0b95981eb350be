package com.elnera.common.helper

import android.app.Application

import androidx.lifecycle.LiveData

import com.elnera.common.utils.NetworkStatus
import com.elnera.common.utils.NetworkStatusLiveData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A wrapper class to observe the network status.
 *
 * @property application The Android application context.
 * @property dispatcher The coroutine dispatcher.
 */
class NetworkStatusWrapper(
    private val application: Application,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Observes the network status.
     *
     * @param viewModelScope The CoroutineScope of the viewModel.
     * @return The LiveData object representing the network status.
     */
    fun observeNetworkStatus(viewModelScope: CoroutineScope): LiveData<NetworkStatus> =
        NetworkStatusLiveData(application, viewModelScope, dispatcher)
}
