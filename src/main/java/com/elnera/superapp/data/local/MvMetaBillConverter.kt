/*
 * Serializes an MvMetaBill to Gson JSON text for Room and parses it back, falling back to null
 * when reading fails.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MvMetaBillConverter {
    @TypeConverter
    fun serializeMvMetaBill(data: MvMetaBill?): String? {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeMvMetaBill(str:String?): MvMetaBill?{
        // Parse errors are printed and turned into null, so a corrupt column yields a row without
        // its bill metadata instead of a crash.
        return try {
            Gson().fromJson(str,MvMetaBill::class.java)
        } catch (err:Exception){
            err.printStackTrace()
            null
        }
    }

}
