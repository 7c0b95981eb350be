/*
 * Room converter between TaskType and text: it writes with toString and reads back through Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.data.local.enums.TaskType
import com.google.gson.Gson

class TaskTypeConverter {

    @TypeConverter
    fun parseTaskType(type: String?): TaskType? {
        // A null column stays null, while text that makes Gson throw falls back to TaskType.NONE.
        return try {
            Gson().fromJson(type, TaskType::class.java)
        } catch (e: Exception) {
            TaskType.NONE
        }
    }

    @TypeConverter
    fun formatTaskType(type: TaskType?): String? {
        return type?.toString()
    }
}
