/*
 * Input for UpdateAnswerUseCase; quizId just returns id, which is matched against quiz item ids.
 */
package com.elnera.ukval.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateAnswerUseCaseParam(
    val id: Int,
    val answer: Boolean,
    val isAnswered: Boolean,
    val documentId: String
) {
    val quizId: Int
        get() = id
}
