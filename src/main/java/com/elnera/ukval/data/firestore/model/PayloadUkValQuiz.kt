/*
 * Quiz item record; isAnswered is exposed to Java as a plain field rather than a getter.
 */
package com.elnera.ukval.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadUkValQuiz(
    val id: Int,
    val title: String,
    val description: String,
    val answer: Boolean,
    @JvmField val isAnswered: Boolean
)
