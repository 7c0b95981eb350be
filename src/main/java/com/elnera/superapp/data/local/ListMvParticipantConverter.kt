/*
 * Room converter pair that turns an MvParticipant list into JSON text and back. A null list is
 * stored as the text null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListMvParticipantConverter {

    @TypeConverter
    fun mvParticipantListToString(list: List<MvParticipant>?): String? {
        return Gson().toJson(list) // Serialize to JSON string
    }

    @TypeConverter
    fun stringToMvParticipantList(string: String?): List<MvParticipant>? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime. Without it, Gson
        // would build maps instead of MvParticipant objects.
        val type = object : TypeToken<List<MvParticipant>>() {}.type
        return Gson().fromJson(string, type) // Deserialize JSON string back to list
    }
}
