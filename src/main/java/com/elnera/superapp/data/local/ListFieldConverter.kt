/*
 * Writes a Field list to JSON for Room. It also holds a TypeToken that captures List<Field> for
 * parsing.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.ukpublic.data.local.entities.Field
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListFieldConverter {
    /**
     * Subclassing keeps the generic argument, so an instance's type tells Gson to build Field
     * elements.
     */
    @Instrumented
    class StoredStringToListField : TypeToken<List<Field>>()

    @TypeConverter
    fun fieldListToString(list: List<Field>?): String {
        return Gson().toJson(list)
    }
}
