/*
 * Plain data class, with no Room annotation, for drop-out questions parsed from a JSON array by
 * Gson and mapped one by one to the DropOutQuestion domain model.
 */
package com.elnera.superapppublic.data.local.entity

import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DropOutQuestionEntity(
        val id: Int,
        val type: String,
        val question: String,
        val answer: String?,
        val negativeAnswer: String?,
        val positiveAnswer: String?,
) {
    /**
     * The last constructor argument is passed by position and is always 0 for every converted
     * question.
     */
    fun toDomain(): DropOutQuestion {
        return DropOutQuestion(
                id = id,
                type = type,
                question = question,
                answer = answer,
                negativeAnswer = negativeAnswer,
                positiveAnswer = positiveAnswer,
                0
        )
    }

    companion object {
        fun fromJsonStringToList(jsonString: String): List<DropOutQuestionEntity> {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic List element type at runtime, so
            // Gson builds DropOutQuestionEntity items instead of generic maps.
            val type = object : TypeToken<List<DropOutQuestionEntity>>() {}.type
            return gson.fromJson(jsonString, type)
        }
    }
}
