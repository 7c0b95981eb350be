/*
 * Room converter pair that stores a Deduction list as a JSON array string through Gson and parses
 * it back. Neither direction accepts null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.crosssellingpublic.data.local.entity.Deduction
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListDeductionConverter {
    @TypeConverter
    fun deductionListToString(list: List<Deduction>): String = Gson().toJson(list)

    /**
     * The anonymous TypeToken subclass keeps Deduction as the element type, so Gson builds
     * Deduction objects instead of maps.
     */
    @TypeConverter
    fun stringToDeductionList(value: String): List<Deduction> =
        Gson().fromJson(value, object : TypeToken<List<Deduction>>() {}.type)
}
