/*
 * Pairs a task type with its form, made of labeled sections that each hold a list of
 * QuestionAnswer items.
 */
package com.elnera.surprisevisit.domain.model

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FormVisitQuestionDomain(
    val type: TaskType,
    val form: List<SurpriseVisitQuestionDomain>,
) {
    @Instrumented
    data class SurpriseVisitQuestionDomain(
        val label: String,
        val question: List<QuestionAnswer>,
    )
}
