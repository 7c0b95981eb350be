/*
 * Stores a List<Section> as one JSON text column for Room and rebuilds it with Gson on read.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.ukpublic.data.local.entities.Section
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListSectionConverter {
    @TypeConverter
    fun serializeSections(data: List<Section>?): String {
        // A null list is written as the JSON text null, which the reader turns back into a null
        // list.
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeSections(str:String):List<Section>?{
        return Gson().fromJson(str,object: TypeToken<List<Section>>(){}.type)
    }
}
