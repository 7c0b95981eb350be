/*
 * Room converter that stores a single UKMisc object as JSON text and maps it back with Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.UKMisc
import com.google.gson.Gson

class UKMiscConverter {
    @TypeConverter
    fun parseUKMisc(value: String): UKMisc? {
        // Any parse exception propagates to the caller, and the stored literal null reads back as
        // null.
        return Gson().fromJson(value, UKMisc::class.java)
    }

    @TypeConverter
    fun formatUKMisc(misc: UKMisc?): String {
        return Gson().toJson(misc)
    }
}
