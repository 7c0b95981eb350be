/*
 * Lets Room keep a List<Managers> in one column by writing it as a Gson JSON array and reading it
 * back.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapp.data.local.branch.Managers
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ManagersDataConverter {
    @TypeConverter
    fun serializeManagers(data: List<Managers>?): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeManagers(str:String):List<Managers>?{
        // The anonymous TypeToken keeps the Managers element type so Gson builds Managers objects,
        // not maps.
        return Gson().fromJson(str,object: TypeToken<List<Managers>>(){}.type)
    }
}
