/*
 * Room converter pair storing an MvParticipantWorking list as JSON text through Gson. The text
 * null and a null string both read back as null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListMvParticipantWorkingConverter {

    @TypeConverter
    fun mvParticipantWorkingListToString(list: List<MvParticipantWorking>?): String? {
        return Gson().toJson(list) // Serialize to JSON string
    }

    @TypeConverter
    fun stringToMvParticipantWorkingList(string: String?): List<MvParticipantWorking>? {
        // The anonymous subclass preserves MvParticipantWorking as the element type at runtime, so
        // Gson creates that class for each array element.
        val type = object : TypeToken<List<MvParticipantWorking>>() {}.type
        return Gson().fromJson(string, type) // Deserialize JSON string back to list
    }
}
