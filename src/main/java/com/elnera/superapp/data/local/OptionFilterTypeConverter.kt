/*
 * Stores OptionFilterType as its toString text and reads it with Gson, returning null for null
 * input or any parse failure.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OptionFilterTypeConverter {
    @TypeConverter
    fun serializeOptionFilterType(data: OptionFilterType?): String? {
        // A null filter type stays a null column value instead of the JSON text null.
        return data?.toString()
    }

    @TypeConverter
    fun deserializeOptionFilterType(str:String?): OptionFilterType?{
        // Gson errors are printed and converted to null, so unreadable stored text never throws
        // out of Room's read.
        return try {
            Gson().fromJson(str,OptionFilterType::class.java)
        } catch (err:Exception){
            err.printStackTrace()
            null
        }
    }
}
