package com.elnera.superapp.ui.navigation

import com.elnera.common.utils.NetworkStatus

/**
 * Shows the network success banner if the network status is ONLINE.
 */
internal fun NavigationActivity.showCancellationBannerForNetworkOffline() {
    // Reads the status once. When it is not ONLINE, nothing is shown here and no later re-check is
    // made.
    val actualStatus = viewModel.networkStatus.value
    if (actualStatus == NetworkStatus.ONLINE) {
        showNetworkSuccessBanner()
    }
}
