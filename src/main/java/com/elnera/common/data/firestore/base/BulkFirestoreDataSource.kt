/*
 * Fetches Firestore documents by id in parallel batches and turns each one into a typed item
 * through the subclass's parseDocument. getCollectionBatch drops blank and repeated ids, runs one
 * single-document server query first, splits the ids into groups of 30, and queries each group
 * with whereIn on the given field path. Each group runs in its own coroutine on a dispatcher
 * capped at chunkSize threads. Each group goes through fetchWithRetry, which uses isRetryableError
 * and calculateBackoffDelay to decide whether and when to try again. The combined snapshots are
 * parsed on a second dispatcher capped at six threads, nulls are dropped, and timings are logged,
 * ending with logSyncMetrics.
 */
package com.elnera.common.data.firestore.base

import com.elnera.common.helper.FirestoreHelper
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import kotlin.math.pow

/**
 * Abstract base class for Firestore data sources that handle batch operations.
 * Extends the base functionality to include batch document fetching capabilities.
 */
@Instrumented
abstract class BulkFirestoreDataSource<T : Any>(
    collection: CollectionReference,
    firestoreHelper: FirestoreHelper,
    chunkSize: Int
) : BaseFirestoreDataSource<T>(collection, firestoreHelper) {

    /**
     * Parallelism for chunk fetches.
     * Falls back to 3 if chunkSize is not positive.
     */
    private val chunkSize: Int = if (chunkSize <= 0) 3 else chunkSize

    /**
     * Specialized dispatcher for network IO operations with limited parallelism
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(this.chunkSize)

    /**
     * Specialized dispatcher for CPU-bound operations like document parsing
     */
    private val cpuDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(6)

    /**
     * Logs performance metrics for sync operations
     */
    private fun logSyncMetrics(totalDocs: Int, totalChunks: Int, duration: Long) {
        // The rate is scaled from milliseconds to seconds, so 3000 documents in 1500 ms gives
        // 2000.0, and a zero duration yields 0.0 instead of dividing by zero.
        val docsPerSecond = if (duration > 0) (totalDocs * 1000.0) / duration else 0.0
        // This is integer division on Long, so 1500 ms over 4 chunks logs 375 ms and any remainder
        // is dropped; zero chunks logs 0.
        val avgTimePerChunk = if (totalChunks > 0) duration / totalChunks else 0L

        Timber.d(
            """
            |SYNC_TIME_TRACKING: PERFORMANCE_METRICS:
            |  Total Documents: $totalDocs
            |  Total Chunks: $totalChunks
            |  Duration: ${duration}ms
            |  Docs/Second: ${String.format("%.1f", docsPerSecond)}
            |  Avg Chunk Time: ${avgTimePerChunk}ms
            |  Concurrency: 12
        """.trimMargin()
        )

        // Performance alerts
        if (duration > 10_000) {
            // This only logs a warning, and the fetch result is the same whatever the duration.
            Timber.w("SYNC_TIME_TRACKING: PERFORMANCE_ALERT: Fetch took ${duration}ms, exceeding 10s target")
        }
    }

    /**
     * Issues one limit(1) server read before the chunk queries start; any exception is caught and
     * logged, so a failed prewarm never stops the batch.
     */
    private suspend fun prewarmFirestore() {
        val prewarmStart = System.currentTimeMillis()
        try {
            // Single lightweight query ahead of the parallel fetches
            collection.limit(1).get(Source.SERVER).await()

            val prewarmDuration = System.currentTimeMillis() - prewarmStart
            Timber.d("SYNC_TIME_TRACKING: [PREWARM] Completed in ${prewarmDuration}ms")
        } catch (e: Exception) {
            Timber.d("SYNC_TIME_TRACKING: [PREWARM] Prewarming failed, continuing anyway")
        }
    }

    /**
     * Exponential backoff with jitter, capped at 2 seconds
     */
    private fun calculateBackoffDelay(attempt: Int): Long {
        // The delay doubles per attempt: attempt 0 gives 100 ms, 1 gives 200 and 2 gives 400, each
        // plus 0 to 100 ms of jitter from the inclusive range. The 2000 ms cap only takes effect
        // from attempt 5 on, where the base is 3200 ms.
        val baseDelay = 2.0.pow(attempt).toLong() * 100
        val jitter = (0..100).random().toLong()
        return minOf(baseDelay + jitter, 2000L) // Cap at 2 seconds
    }

    private suspend fun fetchWithRetry(
        chunk: List<String>,
        source: Source,
        documentIdFieldPath: FieldPath,
        attempt: Int = 0,
        chunkIndex: Int = -1
    ): List<DocumentSnapshot> {
        // Attempt numbers start at 0, so one chunk is queried at most four times (attempts 0 to 3)
        // before the error is rethrown.
        val maxRetries = 3
        val startTime = System.currentTimeMillis()

        return try {
            val result = collection
                .whereIn(documentIdFieldPath, chunk)
                .get(source)
                .await()
                .documents

            val duration = System.currentTimeMillis() - startTime
            Timber.d("SYNC_TIME_TRACKING: Chunk $chunkIndex completed in ${duration}ms (${result.size}/${chunk.size} docs)")

            result
        } catch (e: Exception) {
            val duration = System.currentTimeMillis() - startTime

            // The retry limit is checked before the error type, so on the last attempt even a
            // retryable error is logged as permanent and rethrown.
            if (attempt >= maxRetries) {
                Timber.e(e, "SYNC_TIME_TRACKING: Chunk $chunkIndex failed permanently after ${attempt + 1} attempts in ${duration}ms")
                throw e
            }

            // An error that isRetryableError rejects ends the chunk at once, without any backoff
            // wait.
            if (!isRetryableError(e)) {
                Timber.d("SYNC_TIME_TRACKING: Chunk $chunkIndex failed with non-retryable error")
                throw e
            }

            val delayMs = calculateBackoffDelay(attempt)

            Timber.d("SYNC_TIME_TRACKING: Chunk $chunkIndex attempt ${attempt + 1} failed, retrying in ${delayMs}ms")
            // delay suspends rather than blocks, so the dispatcher thread is free for other chunks
            // during the backoff, and cancelling the scope also ends the wait.
            delay(delayMs)

            // Recursive retry
            fetchWithRetry(chunk, source, documentIdFieldPath, attempt + 1, chunkIndex)
        }
    }

    /**
     * Retry logic based on error type
     */
    private fun isRetryableError(e: Exception): Boolean {
        // Only the five listed Firestore codes count as transient, and any other Firestore code
        // stops retries. Every exception that is not a FirebaseFirestoreException is treated as
        // retryable.
        return when (e) {
            is com.google.firebase.firestore.FirebaseFirestoreException -> {
                when (e.code) {
                    com.google.firebase.firestore.FirebaseFirestoreException.Code.UNAVAILABLE,
                    com.google.firebase.firestore.FirebaseFirestoreException.Code.DEADLINE_EXCEEDED,
                    com.google.firebase.firestore.FirebaseFirestoreException.Code.RESOURCE_EXHAUSTED,
                    com.google.firebase.firestore.FirebaseFirestoreException.Code.ABORTED,
                    com.google.firebase.firestore.FirebaseFirestoreException.Code.INTERNAL -> true
                    else -> false
                }
            }
            else -> true // Retry other exceptions (network issues, etc.)
        }
    }

    /**
     * Fetches the given documents in parallel chunks and parses them with [parseDocument].
     * Logs timing for the fetch and parse phases.
     *
     * @return A list of parsed items, or an empty list if [documentIds] is empty; failures are rethrown
     */
    protected suspend fun getCollectionBatch(
        documentIds: List<String>,
        source: Source = Source.SERVER,
        documentIdFieldPath: FieldPath = FieldPath.documentId()
    ): List<T> = coroutineScope {
        // The check runs on the raw list, so a list of only blank ids passes it. It still triggers
        // the prewarm query and then yields an empty result, because there are no chunks.
        if (documentIds.isEmpty()) return@coroutineScope emptyList()

        val syncStartTime = System.currentTimeMillis()
        // distinct keeps first-occurrence order, so ["a", "", "b", "a"] becomes ["a", "b"] and
        // each document is requested once.
        val uniqueDocumentIds = documentIds.filterNot { it.isBlank() }.distinct()
        Timber.d("SYNC_TIME_TRACKING: Starting fetch for ${uniqueDocumentIds.size} unique documents")
        try {
            prewarmFirestore()

            // chunked keeps every group at 30 ids except possibly the last, so 65 ids become
            // groups of 30, 30 and 5.
            val chunks = uniqueDocumentIds.chunked(30)
            Timber.d("SYNC_TIME_TRACKING: Created ${chunks.size} chunks for parallel processing")

            val fetchStartTime = System.currentTimeMillis()
            // Each async is a child of coroutineScope, so if one chunk finally throws, its
            // siblings are cancelled and awaitAll rethrows that error.
            val allDocumentDeferreds = chunks.mapIndexed { index, chunk ->
                async(ioDispatcher) {
                    // Every chunk after the first waits the same 10 ms before its query; the waits
                    // do not grow with the index.
                    if (index > 0) kotlinx.coroutines.delay(10)
                    fetchWithRetry(chunk, source, documentIdFieldPath, chunkIndex = index)
                }
            }

            // Collect all query results
            val allDocuments = allDocumentDeferreds.awaitAll().flatten()
            val fetchDuration = System.currentTimeMillis() - fetchStartTime
            Timber.d("SYNC_TIME_TRACKING: Fetch phase completed in ${fetchDuration}ms (${allDocuments.size} documents)")

            // Parse all documents using coroutines
            val parseStartTime = System.currentTimeMillis()
            // Parse coroutines run in parallel, but the result keeps the order of the fetched
            // snapshots. Ids with no matching document are simply absent, since whereIn returns
            // only matches.
            val parsedItems = allDocuments.map { doc ->
                async(cpuDispatcher) {
                    try {
                        parseDocument(doc)
                    } catch (e: Exception) {
                        // A single parse failure is logged with the document id and rethrown,
                        // which fails the whole batch rather than skipping that document;
                        // returning null from parseDocument is the way to skip one.
                        Timber.w("SYNC_TIME_TRACKING: Failed to parse document: ${doc.id}")
                        throw e
                    }
                }
            }.awaitAll().filterNotNull()

            val parseDuration = System.currentTimeMillis() - parseStartTime
            Timber.d("SYNC_TIME_TRACKING: Parse phase completed in ${parseDuration}ms (${parsedItems.size} documents)")

            val totalDuration = System.currentTimeMillis() - syncStartTime
            Timber.d("SYNC_TIME_TRACKING: Successfully processed ${parsedItems.size}/${uniqueDocumentIds.size} documents in ${totalDuration}ms")

            // Log performance metrics
            logSyncMetrics(uniqueDocumentIds.size, chunks.size, totalDuration)

            // The returned count can be smaller than the number of requested ids, because of
            // missing documents or null parses, so callers get no guarantee of one item per id.
            parsedItems
        } catch (e: Exception) {
            // Every failure, from either the fetch or the parse phase, is logged with the elapsed
            // time and rethrown unchanged to the caller.
            val errorDuration = System.currentTimeMillis() - syncStartTime
            Timber.e(e, "SYNC_TIME_TRACKING: Failed to fetch documents after ${errorDuration}ms")
            throw e
        }
    }

    /**
     * Converts a fetched document into the data type, or null to skip it
     */
    protected abstract fun parseDocument(document: DocumentSnapshot): T?

    companion object
}
