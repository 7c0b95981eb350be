/*
 * Room converter between FormUkVal and JSON text using Gson. A null form is stored as null rather
 * than the text null. Reads use the nested TypeToken's type, and a null string yields null.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.ukpublic.domain.model.FormUkVal
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

class FormUkValConverter {
    @TypeConverter
    fun serialize(source: FormUkVal?): String? {
        source ?: return null
        val gson = Gson()
        return source.let { gson.toJson(it) }
    }

    @TypeConverter
    fun deserialize(source: String?): FormUkVal? {
        val stringToFormUkValType = StoredStringToFormUkValType().type
        return Gson().fromJson(source, stringToFormUkValType)
    }

    class StoredStringToFormUkValType: TypeToken<FormUkVal>()
}
