/*
 * Read-only projection of a task's disbursement detail, returned by the DAO's taskId lookups, with
 * every field nullable and defaulting to null.
 */
package com.elnera.disbursement.data.local.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailDisbursementModel(
    val taskId: Int? = null,
    val assigneeId: Int? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val targetId: Int? = null,
    val targetType: TargetType? = null,
    val address: String? = null,
    val scheduledLocation: LocationData? = null,
    val suppFileUrl: String? = null
) {
    /**
     * An empty companion object, which lets other code declare extension members on
     * DetailDisbursementModel's companion.
     */
    companion object
}
