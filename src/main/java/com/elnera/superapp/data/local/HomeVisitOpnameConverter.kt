/*
 * Room converter between a HomeVisitOpname list and JSON. A null list is written as the text null,
 * and deserialize reads that text back as a null list through the nested TypeToken's type.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.homevisit.data.remote.model.HomeVisitOpname
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class HomeVisitOpnameConverter {
    @TypeConverter
    fun serialize(list: List<HomeVisitOpname>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun deserialize(value: String): List<HomeVisitOpname>? {
        return Gson().fromJson(value, StoredStringToListHomeVisitOpnameType().type)
    }

    class StoredStringToListHomeVisitOpnameType: TypeToken<List<HomeVisitOpname>>()
}
