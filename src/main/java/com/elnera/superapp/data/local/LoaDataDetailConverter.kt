/*
 * Persists a single LoaDataDetail as Gson JSON text in a Room column and parses it back into the
 * object.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapp.data.local.entity.LoaDataDetail
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoaDataDetailConverter {
    @TypeConverter
    fun serializeLoaDataDetail(data: LoaDataDetail?): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeLoaDataDetail(str:String):LoaDataDetail?{
        // The TypeToken supplies the target type. With the JSON text null, which a null detail is
        // written as, the result is null.
        return Gson().fromJson(str,object: TypeToken<LoaDataDetail>(){}.type)
    }
}
