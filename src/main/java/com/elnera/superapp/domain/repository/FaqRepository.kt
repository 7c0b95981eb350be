/*
 * Syncs, saves and reads FAQ entries keyed by FaqType; question and answer lookups return nullable
 * strings that callers must handle.
 */
package com.elnera.superapp.domain.repository

import com.elnera.superapppublic.data.local.enums.FaqType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FaqRepository {
    suspend fun syncFaqs()
    suspend fun saveFaq(type: FaqType, question: String, answer: String)

    suspend fun getFaqAnswer(faqType: FaqType): String?
    suspend fun getFaqQuestion(faqType: FaqType): String?
}
