/*
 * Turns a List<String> into a JSON array column and back, with null and empty values mapped so
 * readers always get a list.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListStringConverter {
    @TypeConverter
    fun serializeStrings(data: List<String>?):String{
        // A null list is stored as [] instead of null, so a round trip returns an empty list.
        return Gson().toJson(data ?: emptyList<String>())
    }

    @TypeConverter
    fun deserializeStrings(str:String?): List<String>{
        // Null or empty text skips Gson and yields an empty list, which keeps the non-null return
        // type.
        if(str == null || str.isEmpty()) return emptyList()
        return Gson().fromJson(str,object: TypeToken<List<String>>(){}.type)
    }
}
