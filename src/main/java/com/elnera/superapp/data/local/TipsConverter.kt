/*
 * Room converter that writes a Tips value as Gson JSON text, turning null into the literal null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.Tips
import com.google.gson.Gson

class TipsConverter {

    @TypeConverter
    fun serializeTips(tips: Tips?): String {
        return Gson().toJson(tips)
    }

}
