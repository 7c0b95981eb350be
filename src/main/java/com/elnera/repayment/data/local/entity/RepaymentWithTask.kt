/*
 * Pairs a Task with its repayment row for Room queries: the task's columns are read inline and the
 * RepaymentEntity is loaded by relation.
 */
package com.elnera.repayment.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RepaymentWithTask(
    @Embedded
    val incomingTask: Task,

    @Relation(parentColumn = "id", entityColumn = "taskId")
    val workingTask: RepaymentEntity?
) {
    companion object {
        val dummy: RepaymentWithTask
            get() {
                return RepaymentWithTask(
                    incomingTask = Task.dummyV2,
                    workingTask = RepaymentEntity.dummy
                )
            }
    }
}
