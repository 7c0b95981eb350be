/*
 * Room converter between FormTR and JSON text using Gson. A null form returns null before
 * serializing. Reads parse through the nested TypeToken, so a null column comes back as a null
 * FormTR.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.ukpublic.domain.model.FormTR
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class FormTrConverter {
    @TypeConverter
    fun serialize(source: FormTR?): String? {
        source ?: return null
        val gson = Gson()
        return source.let { gson.toJson(it) }
    }

    @TypeConverter
    fun deserialize(source: String?): FormTR? {
        val stringToFormTRType = StoredStringToFormTRType().type
        return Gson().fromJson(source, stringToFormTRType)
    }

    class StoredStringToFormTRType: TypeToken<FormTR>()
}
