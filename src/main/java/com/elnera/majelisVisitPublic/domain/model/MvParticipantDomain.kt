/*
 * Holds one participant's stored values for a task and turns them into the local MvParticipant
 * entity. The entity takes its task id from the caller, not from this object's taskId.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.superapppublic.data.local.enums.ParticipantType

data class MvParticipantDomain(
    val id: Int,
    val taskId: Int,
    val participantType: ParticipantType,
    val borrowerId: Long,
    val customerNumber: String,
    val phoneNumber: String,
    val updatedAt: String,
    val parCount: Int,
    val paymentChannel: PaymentChannel,
    val metaBill: MvMetaBillDomain,
) {
    /**
     * Arguments are passed by position, so their order must match the MvParticipant constructor;
     * the meta bill is converted with this participant's id.
     */
    fun toEntity(entityTaskId: Int) = MvParticipant(
        id,
        entityTaskId,
        participantType,
        borrowerId,
        customerNumber,
        updatedAt,
        parCount,
        paymentChannel,
        metaBill.toEntity(id)
    )
}
