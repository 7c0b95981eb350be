/*
 * Models one form question together with its answer state. answer, isAnswered, note and anyAnswer
 * are var, so they can be changed in place. Nested questions reuse the same type through child.
 */
package com.elnera.surprisevisit.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class QuestionAnswer(
    val questionId: String,

    val title: String,

    var answer: Boolean,

    var isAnswered: Boolean,

    var note: String? = null,

    val type: SurpriseVisitQuestion.Question.Type,

    val child: List<QuestionAnswer>? = null,

    val trigger: List<String>? = null,

    val options: List<SurpriseVisitQuestion.OptionAnswer>? = null,

    var anyAnswer: String? = null,

    val hideNote: Boolean,

    val linkedId: String? = null,
) : IdentifiableDiffCallback {

    /**
     * The identifier comes only from questionId, so changing answer, note or anyAnswer never
     * changes an item's identity.
     */
    override val identifier: String get() = questionId

    companion object {
        /**
         * A private template instance with a SPINNER type, both answer flags false, empty child,
         * trigger and option lists, and notes shown.
         */
        private val EMPTY = QuestionAnswer(
            "saepe",
            "antiopam",
            false,
            false,
            type = SurpriseVisitQuestion.Question.Type.SPINNER,
            child = emptyList(),
            trigger = emptyList(),
            anyAnswer = null,
            options = emptyList(),
            hideNote = false,
        )
    }
}
