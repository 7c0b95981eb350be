/*
 * Models a task participant parsed by Gson and converts it to ParticipantDomainV2 with non-null
 * values. Only taskId has no default in the constructor.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.enums.ParticipantType
import com.elnera.superapppublic.domain.model.ParticipantDomainV2
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Timestamps stay as raw strings, and no date parsing happens here.
 */
@Instrumented
data class ParticipantResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("taskId") val taskId: Int,
    @SerializedName("participantType") val participantType: ParticipantType? = null,
    @SerializedName("participantId") val participantId: Int? = null,
    @SerializedName("neobankDate") val neobankDate: String? = null,
    @SerializedName("paymentChannel") val paymentChannel: String? = null,
    @SerializedName("customerNumber") val customerNumber: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("deletedAt") val deletedAt: String? = null,
    @SerializedName("tags") val tags: List<String>? = null
) {
    /**
     * Replaces every null before building the domain model: a missing participantType becomes
     * LOAN, strings and tags become empty through orEmpty, and participantId goes through
     * toIntOrZero. For example, a response with only taskId 5 set maps to id 0, taskId 5, type
     * LOAN, empty strings and an empty tag list.
     */
    @Suppress("LongMethod")
    fun toDomain(): ParticipantDomainV2 = ParticipantDomainV2(
        id = id,
        taskId = taskId,
        participantType = participantType ?: ParticipantType.LOAN,
        participantId = participantId.toIntOrZero(),
        neobankDate = neobankDate.orEmpty(),
        paymentChannel = paymentChannel.orEmpty(),
        customerNumber = customerNumber.orEmpty(),
        referenceId = referenceId.orEmpty(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        deletedAt = deletedAt.orEmpty(),
        tags = tags.orEmpty()
    )
}
