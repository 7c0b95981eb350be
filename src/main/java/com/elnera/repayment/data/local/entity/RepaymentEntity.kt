/*
 * Defines the Room table row that records a task's repayment work: status, actual location and
 * whether it matched, actual time, update time and last sync, keyed by task id.
 */
package com.elnera.repayment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only taskId is required, and as primary key it allows one row per task.
 */
@Instrumented
@Entity
data class RepaymentEntity (
    @PrimaryKey
    val taskId: Int,

    val workingStatus: TaskStatus? = null,
    val actualLocation: LocationData? = null,
    val isLocationMatched: Boolean? = null,
    val actualDateTime: String? = null,
    val updatedAt: String? = null,
    val lastSync: String? = null
) {
    companion object {
        /**
         * Each access yields a row for task 1 with every other column null.
         */
        val dummy: RepaymentEntity
            get() {
                return RepaymentEntity(
                    taskId = 1
                )
            }
    }
}
