package com.elnera.superapp.domain.prefetch

import com.elnera.common.data.local.enums.TargetType
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * This process downloads the data from the Firestore server in the background.
 * It is useful when the data is not required immediately, but will be used later.
 *
 * @param firestore The Firestore instance used to access the database
 * @param prefetchStrategyFactory Factory for creating strategies for different target types
 */
@Instrumented
class CollectionPrefetcher(
    private val firestore: FirebaseFirestore,
    private val prefetchStrategyFactory: PrefetchStrategyFactory,
) {
    /**
     * Prefetches a collection by querying it from the server with the specified strategy.
     *
     * @param strategy The strategy to use for prefetching, or null to skip
     * @return Boolean if prefetch was successful
     */
    suspend fun prefetch(strategy: PrefetchStrategy?): Boolean {
        // A null strategy counts as a failed prefetch, so the caller gets false and no query runs.
        if (strategy == null) return false
        return try {
            val query = strategy.buildQuery(firestore)
            // Source.SERVER skips the local cache, so this read fails offline instead of returning
            // cached data. The snapshot is discarded; only the fetch itself matters.
            query.get(Source.SERVER).await()
            Timber.d("Successfully prefetched collection: ${strategy.getName()}")
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e("Error prefetching collection ${strategy.getName()}: ${e.message}")
            false
        }
    }

    /**
     * Prefetches a collection based on target type and IDs.
     *
     * @param targetType The type of target (LOAN, GROUP, etc.)
     * @param targetIds List of target IDs to prefetch
     * @return Boolean if prefetch was successful
     */
    suspend fun batchPrefetchByTargetType(targetType: TargetType, targetIds: List<Int>): Boolean {
        val strategy = prefetchStrategyFactory.createStrategy(targetType, targetIds)
            ?: return false
        // False means either that no strategy exists for targetType or that execute threw. The
        // Boolean that execute returns is not checked.
        return prefetchBatch(strategy).success
    }

    /**
     * Runs the strategy; success only reflects that no exception was thrown.
     */
    private suspend fun prefetchBatch(strategy: PrefetchStrategy): PrefetchResult {
        return try {
            strategy.execute(firestore)
            PrefetchResult(true)
        } catch (e: Exception) {
            Timber.e("Error prefetching collection ${strategy.getName()}: ${e.message}")
            PrefetchResult(false)
        }
    }

    @Instrumented
    data class PrefetchResult(val success: Boolean)
}
