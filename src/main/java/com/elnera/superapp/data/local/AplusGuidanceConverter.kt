/*
 * Room converter that writes an AplusGuidance as JSON with a new Gson; a null input becomes the
 * text null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.AplusGuidance
import com.google.gson.Gson

class AplusGuidanceConverter {
    @TypeConverter
    fun serialize(aplusConfig: AplusGuidance?): String {
        return Gson().toJson(aplusConfig)
    }
}
