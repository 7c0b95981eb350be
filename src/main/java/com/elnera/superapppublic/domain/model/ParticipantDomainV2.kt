/*
 * Holds one participant record linked to a task, with a typed participant kind and string-valued
 * dates and payment fields. The companion supplies fixed sample instances, and toParticipantUpdate
 * copies the editable subset into a ParticipantUpdate.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.superapppublic.data.local.enums.ParticipantType

data class ParticipantDomainV2(
    val id: Int,
    val taskId: Int,
    val participantType: ParticipantType,
    val participantId: Int,
    val neobankDate: String,
    val paymentChannel: String,
    val customerNumber: String,
    val referenceId: String,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String,
    val tags: List<String>
) {

    companion object {
        val dummy = ParticipantDomainV2(
            id = 1,
            taskId = 1,
            participantType = ParticipantType.LOAN,
            participantId = 1,
            neobankDate = "",
            paymentChannel = "",
            customerNumber = "",
            referenceId = "",
            createdAt = "",
            updatedAt = "",
            deletedAt = "",
            tags = listOf()
        )

        /**
         * Three samples with ids 1, 2 and 3; every other field matches dummy.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }

    /**
     * Leaves out participantType, participantId, customerNumber, referenceId, createdAt and
     * deletedAt; the two nullable update fields always receive non-null values here.
     */
    fun toParticipantUpdate() = ParticipantUpdate(
        id = id,
        taskId = taskId,
        neobankDate = neobankDate,
        paymentChannel = paymentChannel,
        updatedAt = updatedAt,
        tags = tags
    )
}
