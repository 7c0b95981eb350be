/*
 * One loan's borrower, id and question-form map; null defaults let Firestore build it without
 * arguments.
 */
package com.elnera.surprisevisit.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanSvModel(
    val borrowerName: String? = null,
    val loanId: Int? = null,
    val questionForm: Map<String, Any?>? = null
)
