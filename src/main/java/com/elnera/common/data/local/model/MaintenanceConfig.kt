/*
 * Holds parcelable maintenance settings, with defaults that leave maintenance off and nothing
 * blocked; isFeatureBlocked combines the settings into one answer.
 */
package com.elnera.common.data.local.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintenanceConfig(
    val isEnabled: Boolean = false,
    val blockAll: Boolean = false,
    val title: String = "",
    val message: String = "",
    val estimatedEndTime: String? = null,
    val blockedFeatures: List<String> = emptyList()
) : Parcelable {

    fun isFeatureBlocked(feature: String): Boolean {
        // Nothing is blocked while disabled; blockAll blocks every feature, otherwise only exact
        // list matches, e.g. "send_task" if listed.
        return isEnabled && (blockAll || blockedFeatures.contains(feature))
    }

    companion object {
        const val FEATURE_TASK_PAGE    = "task_page"
        const val FEATURE_MAJELIS      = "majelis_page"
        const val FEATURE_SEND_TASK    = "send_task"
    }
}
