package com.elnera.superapp.domain.prefetch

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface for prefetching strategies that define which collections
 * should be prefetched and how to prefetch them.
 */
@Instrumented
interface PrefetchStrategy{
    suspend fun execute(firestore: FirebaseFirestore): Boolean

    /**
     * Returns the name of the strategy for logging purposes
     */
    fun getName(): String

    /**
     * CollectionPrefetcher.prefetch runs this query directly instead of calling execute, so it
     * must work on its own.
     */
    fun buildQuery(firestore: FirebaseFirestore): Query
}
