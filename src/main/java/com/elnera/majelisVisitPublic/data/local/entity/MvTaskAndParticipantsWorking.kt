/*
 * Does the same pairing as MvTaskAndParticipants, but over MvTaskWorking and MvParticipantWorking,
 * using the working task's id and the participants' taskId.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvTaskAndParticipantsWorking(
    @Embedded val task: MvTaskWorking,
    @Relation(
        parentColumn = "id",
        entityColumn = "taskId"
    )
    val participants: List<MvParticipantWorking>
)
