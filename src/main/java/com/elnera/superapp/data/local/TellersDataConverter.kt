/*
 * Room converter that stores a list of Tellers as one JSON text column, reading it back through a
 * Gson instance per call.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapp.data.local.branch.Tellers
import com.google.gson.Gson

class TellersDataConverter {

    @TypeConverter
    fun parseTellersList(value: String): List<Tellers>? {
        // The token's type makes Gson build Tellers objects; any parse exception propagates to the
        // caller.
        return Gson().fromJson(value, TellersListTypeToken().type)
    }

    @TypeConverter
    fun formatTellersList(list: List<Tellers>?): String {
        return Gson().toJson(list)
    }

}
