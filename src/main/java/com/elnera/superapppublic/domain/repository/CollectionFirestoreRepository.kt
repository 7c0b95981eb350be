/*
 * Declares suspend lookups of loans, customers and groups stored in Firestore, each taking a
 * Firestore Source that selects server, cache or default reads.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.model.CustomerFirestore
import com.elnera.superapppublic.data.model.GroupFirestore
import com.elnera.superapppublic.data.model.LoanFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CollectionFirestoreRepository {
    /**
     * Unlike the single-item lookups, source has no default here, so every caller must choose it
     * explicitly.
     */
    suspend fun getLoanFirestoreList(collectionHeaderId: Long, source: Source): List<LoanFirestore>
    suspend fun getCustomerById(id: String, source: Source = Source.DEFAULT): CustomerFirestore?
    suspend fun getGroupById(id: String, source: Source = Source.DEFAULT): GroupFirestore?
    suspend fun getLoanById(id: String, source: Source = Source.DEFAULT): LoanFirestore?
}
