/*
 * Lets Room keep a whole List<Schedule> in one text column by writing it as a Gson JSON array and
 * parsing it back.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.Schedule
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListScheduleConverter {
    @TypeConverter
    fun serializeSchedules(data: List<Schedule>?): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeSchedules(str:String):List<Schedule>?{
        // The anonymous TypeToken records List<Schedule> at runtime, so Gson builds Schedule
        // objects instead of untyped maps.
        return Gson().fromJson(str,object: TypeToken<List<Schedule>>(){}.type)
    }
}
