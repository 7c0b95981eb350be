/*
 * Room converter for DisbursementStatus. It writes the value with toString and reads it through
 * Gson; a null status is stored as null, and a parse exception reads back as null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.google.gson.Gson

class DisbursementStatusConverter {
    @TypeConverter
    fun deserialize(stored: String?): DisbursementStatus?{
        return try {
            Gson().fromJson(stored, DisbursementStatus::class.java)
        }catch (e:Exception) {
            null
        }
    }

    @TypeConverter
    fun serialize(type: DisbursementStatus?): String? {
        return type?.toString()
    }
}
