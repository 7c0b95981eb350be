/*
 * Room result type that reads one MvTask row together with all MvParticipant rows whose taskId
 * matches the task's id.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvTaskAndParticipants(
    @Embedded val task: MvTask,
    @Relation(
        parentColumn = "id",
        entityColumn = "taskId"
    )
    val participants: List<MvParticipant>
)
