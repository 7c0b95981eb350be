package com.elnera.superapp.domain.prefetch.strategies

import com.elnera.superapp.domain.prefetch.PrefetchStrategy
import com.elnera.superapppublic.data.firestore.customer.CustomerFirestoreDataSource
import com.elnera.superapppublic.data.firestore.group.GroupFirestoreDataSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Batch prefetch strategy for multiple loan IDs.
 * Generates a query with 'whereIn' clause and extended logging.
 */
@Instrumented
class LoanBatchPrefetchStrategy(
    private val targetIds: List<Int>,
    private val customerSource: CustomerFirestoreDataSource,
    private val groupSource: GroupFirestoreDataSource
) : PrefetchStrategy {

    override fun getName(): String = "loans"

    /**
     * Prefetches borrower records from Firestore for the given list of IDs.
     *
     * @param borrowerIds list of borrower IDs to fetch
     * @return true if prefetch was successful, false otherwise
     */
    private suspend fun prefetchBorrowers(borrowerIds: List<Int>): Boolean {
        return try {
            // The data sources take string IDs, so 42 becomes "42".
            val idsAsStrings = borrowerIds.map { it.toString() }

            val borrowerDocuments = customerSource.getCustomerCollection(idsAsStrings, Source.SERVER).orEmpty()

            Timber.d("Successfully prefetched ${borrowerDocuments.size} borrowers")

            if (borrowerDocuments.isNotEmpty()) {
                val sampleDoc = borrowerDocuments.first()
                Timber.d("Borrower sample - ID: ${sampleDoc.documentId}, customerNumber: ${sampleDoc.customerNumber}")
            } else {
                Timber.d("No borrower documents found for IDs: $borrowerIds")
            }

            true
        } catch (e: Exception) {
            Timber.e("Error prefetching borrowers: ${e.message}")
            false
        }
    }

    /**
     * Prefetches group records from Firestore for the given list of IDs.
     *
     * @param groupIds list of group IDs to fetch
     * @return true if prefetch was successful, false otherwise
     */
    private suspend fun prefetchGroups(groupIds: List<Int>): Boolean {
        return try {
            val idsAsStrings = groupIds.map { it.toString() }
            val groupDocuments = groupSource.getByIds(idsAsStrings, Source.SERVER).orEmpty()

            Timber.d("Successfully prefetched ${groupDocuments.size} groups")

            if (groupDocuments.isNotEmpty()) {
                val sampleDoc = groupDocuments.first()
                Timber.d("Group sample - ID: ${sampleDoc.documentId}, groupId: ${sampleDoc.id}")
            } else {
                Timber.d("No group documents found for IDs: $idsAsStrings")
            }

            true
        } catch (e: Exception) {
            Timber.e("Error prefetching groups: ${e.message}")
            false
        }
    }

    /**
     * Firestore rejects an empty whereIn list and caps how many values it may hold; either error
     * is thrown here and turned into false by execute.
     */
    override fun buildQuery(firestore: FirebaseFirestore): Query {
        return firestore.collection(getName())
            .whereIn("id", targetIds)
    }

    /**
     * Only the loan query decides the result: borrower and group failures are logged inside their
     * helpers and their returned flags are ignored, so this still returns true.
     */
    override suspend fun execute(firestore: FirebaseFirestore): Boolean {
        return try {
            val query = buildQuery(firestore)
            // Source.SERVER skips the local cache, so offline this throws and execute returns
            // false instead of reporting cached loans.
            val loanDocs = query
                .get(Source.SERVER)
                .await()

            Timber.d("Successfully prefetched ${loanDocs.size()} loans")

            if (loanDocs.isEmpty) {
                return true // Nothing more to prefetch.
            }

            // Extract borrower and group IDs for future prefetches.
            val borrowerIds = loanDocs.documents.mapNotNull { doc ->
                doc.getLong("customerNumber")?.toInt()
            }.distinct()
            // Documents missing the field are skipped, and distinct keeps one ID per group when
            // several loans share it. A Long outside Int range wraps on toInt().
            val groupIds = loanDocs.documents.mapNotNull { doc ->
                doc.getLong("groupId")?.toInt()
            }.distinct()

            // The helpers run one after the other, so a slow borrower fetch delays the group
            // fetch.
            if (borrowerIds.isNotEmpty()) {
                prefetchBorrowers(borrowerIds)
            }

            if (groupIds.isNotEmpty()) {
                prefetchGroups(groupIds)
            }

            true
        } catch (e: Exception) {
            Timber.e("Error executing LoanBatchPrefetchStrategy: ${e.message}")
            false
        }
    }
}
