/*
 * Room converter pair for integer lists stored as JSON text.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListIntConverter {
    /**
     * For example, listOf(1, 2, 3) becomes "[1,2,3]", and null becomes null.
     */
    @TypeConverter
    fun integerListToString(list: List<Int>?): String {
        return Gson().toJson(list)
    }
    /**
     * "[1,2,3]" parses back to [1, 2, 3].
     */
    @TypeConverter
    fun stringToIntegerList(value: String): List<Int>? {
        return Gson().fromJson(value, object : TypeToken<List<Int>>() {}.type)
    }
}
