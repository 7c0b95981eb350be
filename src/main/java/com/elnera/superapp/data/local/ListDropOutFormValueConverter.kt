/*
 * Room converter pair that turns a DropOutFormValue list into a JSON array string and back with
 * Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListDropOutFormValueConverter {

    /**
     * A null list is written as the text null.
     */
    @TypeConverter
    fun dropOutFormValueListToString(list: List<DropOutFormValue>?): String {
        return Gson().toJson(list)
    }
    /**
     * Reading the text null gives null back, so a null list round-trips as null.
     */
    @TypeConverter
    fun stringToDropOutFormValueList(value: String): List<DropOutFormValue>? {
        return Gson().fromJson(value, object : TypeToken<List<DropOutFormValue>>() {}.type)
    }
}
