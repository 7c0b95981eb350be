/*
 * Room converter between FormFPPM and JSON text using Gson. Writes go through toJson; reads use
 * the nested TypeToken's type, and Gson gives null for a null string, so a null form survives the
 * round trip.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.ukpublic.domain.model.FormFPPM
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class FormFPPMConverter {
    @TypeConverter
    fun serialize(source: FormFPPM?): String? {
        // Returning early stores a null form as SQL NULL rather than the JSON text null that
        // toJson would produce.
        source ?: return null
        val gson = Gson()
        return source.let { gson.toJson(it) }
    }

    @TypeConverter
    fun deserialize(source: String?): FormFPPM? {
        val stringToFormFPPMType = StoredStringToFormFPPMType().type
        return Gson().fromJson(source, stringToFormFPPMType)
    }

    class StoredStringToFormFPPMType: TypeToken<FormFPPM>()
}
