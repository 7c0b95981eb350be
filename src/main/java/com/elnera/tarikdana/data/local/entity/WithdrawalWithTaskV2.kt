/*
 * Room query result giving a Task, the Withdrawal sharing its taskId if one exists, and a separate
 * status string read from the query.
 */
package com.elnera.tarikdana.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.tarikdana.helper.Constants

import com.elnera.superapppublic.data.local.entity.Task

/**
 * currentStatus is read from a result column named status and is declared non-null, so the query
 * must yield a value there.
 */
data class WithdrawalWithTaskV2(
    @Embedded val task: Task,
    @Relation(
        parentColumn = Constants.PRIMARY_KEY_COLUMN_NAME,
        entityColumn = "taskId"
    )
    val withdrawal: Withdrawal?,
    @ColumnInfo(name = "status") val currentStatus: String
)
