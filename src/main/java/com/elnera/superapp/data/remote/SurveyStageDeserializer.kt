package com.elnera.superapp.data.remote

import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a SurveyStage from its constant name, ignoring case and surrounding blanks.
 * A null or non-string value, or a name the enum does not hold, reads as null.
 */
class SurveyStageDeserializer : JsonDeserializer<SurveyStage> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): SurveyStage? {
        val name = json?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        return SurveyStage.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
