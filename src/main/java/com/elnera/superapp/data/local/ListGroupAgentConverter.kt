/*
 * Room converter pair mapping a GroupAgentMonitoring list to a JSON array string and back through
 * Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.monitoringpublic.data.local.entities.GroupAgentMonitoring
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListGroupAgentConverter {
    @TypeConverter
    fun groupAgentListToString(list: List<GroupAgentMonitoring>?): String {
        return Gson().toJson(list)
    }

    /**
     * That text parses back to null, and a malformed string makes Gson throw.
     */
    @TypeConverter
    fun stringToGroupAgentList(value: String): List<GroupAgentMonitoring>? {
        return Gson().fromJson(value, object : TypeToken<List<GroupAgentMonitoring>>() {}.type)
    }
}
