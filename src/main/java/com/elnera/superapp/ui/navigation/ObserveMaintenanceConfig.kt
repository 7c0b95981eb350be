/*
 * Sends every maintenance config emission to a MaintenanceConfigCollector bound to this activity.
 */
package com.elnera.superapp.ui.navigation

internal suspend fun NavigationActivity.observeMaintenanceConfig() {
    val viewModel = viewModel
    viewModel.maintenanceConfigFlow.collect(MaintenanceConfigCollector(this))
}
