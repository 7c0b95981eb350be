/*
 * Pairs a task with its repayment row as the other relation class does, and adds a currentStatus
 * column from the query result.
 */
package com.elnera.repayment.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.superapppublic.data.local.entity.Task
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RepaymentWithTaskV2(
    @Embedded
    val task: Task,

    @Relation(parentColumn = "id", entityColumn = "taskId")
    val repayment: RepaymentEntity?,

    @ColumnInfo
    val currentStatus: String
) {
    companion object {
        /**
         * Builds a sample from the shared task and repayment dummies with status PENDING.
         */
        val dummy: RepaymentWithTaskV2
            get() = RepaymentWithTaskV2(
                task = Task.dummyV2,
                repayment = RepaymentEntity.dummy,
                currentStatus = "PENDING"
            )
    }
}
