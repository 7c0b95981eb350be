/*
 * Room converter between ContentType and its value string; a null type is written as FILE's value.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.common.data.local.enums.ContentType

class ContentTypeConverter {
    @TypeConverter
    fun serialize(type: ContentType?): String {
        return type?.value ?: ContentType.FILE.value
    }

    @TypeConverter
    fun deserialize(stored: String?): ContentType {
        // A stored string that matches no entry's value, for example an unknown one, reads back as
        // FILE.
        return ContentType.entries.find { it.value == stored } ?: ContentType.FILE
    }
}
