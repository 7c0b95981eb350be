package com.elnera.surprisevisit.data.local.entity

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Maps to [FormVisitQuestionDomain.SurpriseVisitQuestionDomain] (label + question answers).
 */
@Instrumented
data class SurpriseVisitQuestion(
    val label: String,
    val question: List<Question>
) {
    /**
     * A question can carry sub-questions of the same type in its question field, so a form is a
     * tree of any depth.
     */
    @Instrumented
    data class Question(
        val id: String,
        val title: String,
        val desc: String,
        val type: Type? = null,
        val options: List<OptionAnswer>? = null,
        val trigger: List<String>? = null,
        val question: List<Question>? = null,
        val hideNote: Boolean? = null,
        val linkedId: String? = null
    ) {
        @Instrumented
        enum class Type(val id: String) {
            CHOICE("choice"),
            SPINNER("spinner"),
            GEOTAGGING("geotagging"),
            IMAGE("image")
        }
    }

    @Instrumented
    data class OptionAnswer(
        val id: String,
        val desc: String
    )

    fun toDomain(): FormVisitQuestionDomain.SurpriseVisitQuestionDomain = FormVisitQuestionDomain.SurpriseVisitQuestionDomain(
        label = label,
        question = question.toQuestionAnswer().orEmpty()
    )

    private fun List<Question>?.toQuestionAnswer(): List<QuestionAnswer>? = this?.map { q ->
        QuestionAnswer(
            questionId = q.id,
            title = q.title,
            false,
            false,
            null,
            type = q.type ?: Question.Type.CHOICE,
            child = q.question.toQuestionAnswer(),
            trigger = q.trigger,
            options = q.options,
            hideNote = q.hideNote.toBooleanOrFalse(),
            linkedId = q.linkedId
        )
    }
}
