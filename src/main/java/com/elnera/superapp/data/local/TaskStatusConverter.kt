/*
 * Room converter between TaskStatus and text: it writes with toString and reads back through Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.data.local.enums.TaskStatus
import com.google.gson.Gson

class TaskStatusConverter {

    @TypeConverter
    fun parseTaskStatus(status: String?): TaskStatus? {
        // A null column stays null, while text that makes Gson throw falls back to
        // TaskStatus.PENDING.
        return try {
            Gson().fromJson(status, TaskStatus::class.java)
        } catch (e: Exception) {
            TaskStatus.PENDING
        }
    }

    @TypeConverter
    fun formatTaskStatus(status: TaskStatus?): String? {
        return status?.toString()
    }
}
