/*
 * Fetches agent documents whose id matches any given target ID from the Firestore server so later
 * reads can use them; execute logs how many arrived and turns any error into a logged false.
 */
package com.elnera.superapp.domain.prefetch.strategies

import com.elnera.superapp.domain.prefetch.PrefetchStrategy
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Strategy for prefetching agent collections based on target IDs.
 */
@Instrumented
class AgentBatchPrefetchStrategy(
    private val targetIds: List<Int>,
) : PrefetchStrategy {
    override suspend fun execute(firestore: FirebaseFirestore): Boolean {
        return try {
            val query = buildQuery(firestore)
            // Source.SERVER bypasses the cache, so without a connection this throws and execute
            // returns false.
            val snapshot = query.get(Source.SERVER).await()
            Timber.d("Successfully prefetched ${snapshot.size()} agents")
            true
        } catch (e: Exception) {
            Timber.e(Throwable("Error executing AgentBatchPrefetchStrategy: ${e.message}"))
            false
        }
    }

    override fun getName(): String = "agents"

    /**
     * getName doubles as the collection name, so changing the logging label changes the queried
     * collection.
     */
    override fun buildQuery(firestore: FirebaseFirestore): Query {
        return firestore.collection(getName())
            .whereIn("id", targetIds)
    }
}
