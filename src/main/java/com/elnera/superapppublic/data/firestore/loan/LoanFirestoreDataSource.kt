package com.elnera.superapppublic.data.firestore.loan

import com.elnera.superapppublic.data.model.LoanFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanFirestoreDataSource {
    /**
     * Returns null rather than an empty list where a result can be absent; the caller passes
     * Source to choose cache, server or default.
     */
    suspend fun getLoan(loanNumber: String, source: Source): LoanFirestore?
    suspend fun getLoansByNumbers(loanNumbers: List<String>, source: Source): List<LoanFirestore>?
    suspend fun getByCustomerNumber(customerNumber: String, loanIds: List<String>, source: Source = Source.DEFAULT): List<LoanFirestore>?
    suspend fun getLoansSince(timestamp: Long, source: Source): List<LoanFirestore>?
    suspend fun getLoansByIds(loanIds: List<Int>, source: Source): List<LoanFirestore>?
}
