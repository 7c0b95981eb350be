/*
 * Stores UploadMode by its constant name and reads it back with valueOf, so the stored text must
 * match a declared constant exactly.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.enums.UploadMode

class UploadModeConverter {

    @TypeConverter
    fun modeToString(mode: UploadMode?): String? {
        // A null mode is written as a null column, which parseUploadMode returns as null.
        return mode?.name
    }

    @TypeConverter
    fun parseUploadMode(modeString: String?): UploadMode? {
        // Unknown mode names map to null instead of throwing
        return modeString?.let {
            runCatching { UploadMode.valueOf(it) }.getOrNull()
        }
    }
}
