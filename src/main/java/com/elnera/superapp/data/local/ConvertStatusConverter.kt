/*
 * Room converter that writes a ConvertStatus with toString and reads it back by Gson parsing. Any
 * exception during parsing turns the read into null instead of failing it.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.data.local.enums.ConvertStatus
import com.google.gson.Gson

class ConvertStatusConverter {
    @TypeConverter
    fun deserialize(stored: String?): ConvertStatus?{
        return try {
            Gson().fromJson(stored, ConvertStatus::class.java)
        }catch (e:Exception) {
            null
        }
    }

    @TypeConverter
    fun serialize(convertStatus: ConvertStatus?): String? {
        return convertStatus?.toString()
    }
}
