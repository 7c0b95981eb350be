/*
 * Declares a Room entity for one participant of a task, keyed by a nullable id, together with
 * fixed sample instances built from literal values.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.superapppublic.data.local.enums.ParticipantType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class MvParticipant(
    @PrimaryKey
    var id: Int? = null,
    var taskId: Int? = null,
    var participantType: ParticipantType? = null,
    var borrowerId: Long? = null,
    var customerNumber: String? = null,
    var updatedAt: String? = null,
    var parCount: Int? = null,
    var paymentChannel: PaymentChannel,
    var metaBill: MvMetaBill? = null,
    val tags: List<String>? = null
) {
    companion object {
        /**
         * Arguments follow constructor order positionally; tags is omitted and so stays null.
         */
        val dummy = MvParticipant(
            1,
            1,
            ParticipantType.CUSTOMER,
            1,
            "123456",
            "2024-10-18T10:00:00.000+07:00",
            1,
            PaymentChannel.AMARTHA_WALLET,
            MvMetaBill.dummy
        )

        /**
         * Three copies of dummy with ids 1, 2 and 3; every other field, including the same
         * metaBill reference, is shared.
         */
        val dummies: List<MvParticipant> = (1..3).map { dummy.copy(id = it) }
    }
}
