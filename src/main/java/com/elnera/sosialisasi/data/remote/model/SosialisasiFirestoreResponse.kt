package com.elnera.sosialisasi.data.remote.model

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.sosialisasi.data.local.domain.SosialisasiFirestoreDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SosialisasiFirestoreResponse(
    @SerializedName("socializationId") val localTaskId: Int? = null,
    @SerializedName("socializationId") val socializationId: Int? = null,
    @SerializedName("areaName") val areaName: String? = null,
    @SerializedName("status") val status: TaskStatus? = null,
    @SerializedName("message") val message: List<String>? = null,
    @SerializedName("sendAt") val sendAt: String? = null
) {
    // Missing values fall back to zero, empty text, PENDING and an empty list
    fun toDomain(): SosialisasiFirestoreDomain = SosialisasiFirestoreDomain(
        localTaskId.toIntOrZero(),
        socializationId.toIntOrZero(),
        areaName ?: "",
        status ?: TaskStatus.PENDING,
        message ?: emptyList(),
        sendAt ?: ""
    )
}
