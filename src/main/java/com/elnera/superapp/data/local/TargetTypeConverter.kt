/*
 * Room converter between TargetType and text: it writes with toString and reads back through Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.data.local.enums.TargetType
import com.google.gson.Gson

class TargetTypeConverter {

    @TypeConverter
    fun parseTargetType(type: String?): TargetType? {
        // A null column stays null, but text that makes Gson throw becomes TargetType.NONE rather
        // than failing the query.
        return try {
            Gson().fromJson(type, TargetType::class.java)
        } catch (e: Exception) {
            TargetType.NONE
        }
    }

    @TypeConverter
    fun formatTargetType(type: TargetType?): String? {
        return type?.toString()
    }
}
