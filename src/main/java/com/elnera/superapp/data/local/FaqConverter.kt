/*
 * Room converter that writes a Faq as JSON with a new Gson; a null Faq becomes the text null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.Faq
import com.google.gson.Gson

class FaqConverter {
    @TypeConverter
    fun serialize(faq: Faq?): String {
        return Gson().toJson(faq)
    }
}
