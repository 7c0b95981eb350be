/*
 * Declares suspend loan reads as domain models or raw Firestore records, by id or batch of ids,
 * with Source defaulting to DEFAULT.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.model.LoanDomain
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanRepository {
    /**
     * Matches the named field against a list of string values and, unlike the other reads, takes
     * no Source.
     */
    suspend fun getLoanFirestoresByFilter(field: String, values: List<String>): List<LoanFirestore>
    suspend fun getLoansByIds(ids: List<Int>, source: Source = Source.DEFAULT): List<LoanDomain>
    suspend fun getLoanById(id: Int, source: Source = Source.DEFAULT): LoanDomain?
    suspend fun getLoanFirestoreById(id: Int, source: Source = Source.DEFAULT): LoanFirestore?
}
