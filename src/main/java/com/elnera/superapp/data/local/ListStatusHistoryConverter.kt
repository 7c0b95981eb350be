/*
 * Converts a List<StatusHistory> to Gson JSON text for a Room column and back, so the history
 * rides along with its row.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.StatusHistory
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListStatusHistoryConverter {
    @TypeConverter
    fun serializeStatusHistories(data: List<StatusHistory>?): String {
        return Gson().toJson(data)
    }

    @TypeConverter
    fun deserializeStatusHistories(str:String):List<StatusHistory>?{
        // The TypeToken subclass keeps the StatusHistory element type, which a plain List class
        // object would lose to erasure.
        return Gson().fromJson(str,object: TypeToken<List<StatusHistory>>(){}.type)
    }
}
