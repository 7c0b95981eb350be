/*
 * Room converter between a SurpriseVisitQuestion list and JSON text, with non-null parameters in
 * both directions.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestion
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class FormVisitQuestionConverter {
    @TypeConverter
    fun serialize(value: List<SurpriseVisitQuestion>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun deserialize(value: String): List<SurpriseVisitQuestion> {
        // The nested TypeToken keeps the element type, so Gson builds SurpriseVisitQuestion items
        // instead of generic maps.
        return Gson().fromJson(value, StoredStringToListFormVisitType().type)
    }

    class StoredStringToListFormVisitType: TypeToken<List<SurpriseVisitQuestion>>()
}
