/*
 * Room converter pair mapping a Participants list to a JSON array string and back through Gson.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.Participants
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListParticipantConverter {
    /**
     * A null list is stored as the text null.
     */
    @TypeConverter
    fun participantListToString(list: List<Participants>?): String {
        return Gson().toJson(list)
    }

    /**
     * That text reads back as null, and malformed JSON makes Gson throw.
     */
    @TypeConverter
    fun stringToParticipantList(value: String): List<Participants>? {
        return Gson().fromJson(value, object : TypeToken<List<Participants>>() {}.type)
    }
}
