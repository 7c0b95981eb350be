package com.elnera.superapp.ui.navigation

import com.elnera.common.data.local.model.MaintenanceConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a strong reference to the activity for as long as collection runs.
 */
internal class MaintenanceConfigCollector(
    private val activity: NavigationActivity,
) : FlowCollector<MaintenanceConfig> {
    override suspend fun emit(value: MaintenanceConfig) {
        handleMaintenanceConfig(value)
    }

    /**
     * Handles [MaintenanceConfig] changes.
     *
     * Only triggers the block-all handling if BOTH isEnabled AND blockAll are true;
     * otherwise no action is taken.
     *
     * @param maintenanceConfig The new maintenance configuration to process.
     */
    private suspend fun handleMaintenanceConfig(maintenanceConfig: MaintenanceConfig) {
        // Configs that are disabled or not blockAll are ignored. This collector never undoes an
        // earlier block-all.
        if (maintenanceConfig.isEnabled && maintenanceConfig.blockAll) {
            activity.checkMaintenanceBlockAll()
        }
    }
}
