/*
 * Declares suspend lookups of loan records by document ID, customer number with states, integer
 * IDs, group ID or string IDs. Every lookup except fetchLoanFirestores takes a Source, and
 * getByCustomerNumber defaults it to Source.DEFAULT.
 */
package com.elnera.superapppublic.data.firestore.loan

import com.elnera.superapppublic.data.model.LoanFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanFirestoreDataSource {
    /**
     * The caller passes Source to choose cache, server or default.
     */
    suspend fun getById(documentId: String, source: Source): LoanFirestore?
    suspend fun getByCustomerNumber(customerNumber: String, states: List<String>, source: Source = Source.DEFAULT): List<LoanFirestore>
    suspend fun getByIntIds(ids: List<Int>, source: Source): List<LoanFirestore>
    suspend fun getByGroupId(groupId: Long, source: Source): List<LoanFirestore>
    suspend fun getByIds(ids: List<String>, source: Source): List<LoanFirestore>
    /**
     * Unlike getByCustomerNumber, this takes no Source, so the implementation alone decides
     * between cache and server.
     */
    suspend fun fetchLoanFirestores(customerNumber: String, states: List<String>): List<LoanFirestore>
}
