/*
 * Room query result joining each Task with its Withdrawal, if any, where Withdrawal.taskId matches
 * the Task's primary-key column.
 */
package com.elnera.tarikdana.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.tarikdana.helper.Constants

import com.elnera.superapppublic.data.local.entity.Task

/**
 * workingTask is null when the task has no withdrawal row.
 */
data class WithdrawalWithTask constructor(
        @Embedded val incomingTask: Task,
        @Relation(
                entity = Withdrawal::class,
                parentColumn = Constants.PRIMARY_KEY_COLUMN_NAME,
                entityColumn = "taskId"
        )
        val workingTask: Withdrawal? = null
)
