/*
 * Declares suspending loan lookups that return raw LoanFirestore records by customer or by id, or
 * LoanDomain models by one id or by a list of ids.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.model.LoanDomain
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanRepositoryV2 {
    suspend fun getLoansFirestore(customerId: String, fields: List<String>): List<LoanFirestore>
    /**
     * When source is omitted it is Source.DEFAULT, so Firestore's default server-then-cache lookup
     * applies.
     */
    suspend fun getLoanFirestoreById(id: Int, source: Source = Source.DEFAULT): LoanFirestore?
    suspend fun getLoanById(id: Int, source: Source = Source.DEFAULT): LoanDomain?
    suspend fun getLoansByIds(
        ids: List<Int>,
        source: Source = Source.DEFAULT
    ): List<LoanDomain>
}
