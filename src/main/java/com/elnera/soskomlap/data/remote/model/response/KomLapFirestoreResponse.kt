/*
 * Holds a task status record read through Gson field names, with every field nullable, and turns
 * it into a domain object whose fields are never null.
 */
package com.elnera.soskomlap.data.remote.model.response

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.orZero
import com.elnera.soskomlap.data.local.domain.KomLapFirestoreDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KomLapFirestoreResponse(
    @SerializedName("taskId") var taskId: Int? = null,
    @SerializedName("fieldCommitteeId") var fieldCommitteeId: Int? = null,
    @SerializedName("areaName") var areaName: String? = null,
    @SerializedName("status") var status: TaskStatus? = null,
    @SerializedName("message") var message: List<String>? = null,
    @SerializedName("sendAt") var sendAt: String? = null
) {
    /**
     * A missing status falls back to PENDING, and missing strings or message lists become empty
     * through orEmpty, so a sparse record still produces a complete domain object; the two Int ids
     * pass through orZero.
     */
    fun toDomain(): KomLapFirestoreDomain = KomLapFirestoreDomain(
        taskId = taskId.orZero(),
        fieldCommitteeId = fieldCommitteeId.orZero(),
        areaName = areaName.orEmpty(),
        status = status ?: TaskStatus.PENDING,
        message = message.orEmpty(),
        sendAt = sendAt.orEmpty()
    )
}
