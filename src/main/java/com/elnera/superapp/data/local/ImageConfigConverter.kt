/*
 * Room converter between ImageConfig and JSON using Gson. A null config is written as the text
 * null, and a null stored string reads back as null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.google.gson.Gson

class ImageConfigConverter {
    @TypeConverter
    fun serialize(config: ImageConfig?): String? {
        return Gson().toJson(config)
    }

    @TypeConverter
    fun deserialize(stored: String?): ImageConfig? {
        return Gson().fromJson(stored, ImageConfig::class.java)
    }
}
