package com.elnera.superapp.data.remote

import com.elnera.superapppublic.data.local.enums.SurveyStage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads SurveyStage from its name in any case;
 * SurveyStage has no NONE, so an unknown or missing stage reads as null.
 */
class SurveyStageDeserializer : JsonDeserializer<SurveyStage> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): SurveyStage? = json.toEnumByNameOrNull<SurveyStage>()
}
