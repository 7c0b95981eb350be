/*
 * Loads loans from a Firestore data source by integer id, maps each document to a domain model,
 * and reports each outcome to a collection tracker. The by-ids and by-id paths follow the same
 * steps: fetch, map with the bills-aware mapper for MODAL loans, report missing ids, then send a
 * success or failure fetch event. Coroutine cancellation is rethrown before the generic handlers,
 * so it is never recorded as a failed fetch. The filter lookup and the raw-document lookup skip
 * mapping and tracking.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.mapper.LoanMapper
import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import java.util.concurrent.CancellationException
import timber.log.Timber

class LoanRepositoryImpl(
    private val firestoreSource: LoanFirestoreDataSource,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val loanMapper: LoanMapper
) : LoanRepository {

    /**
     * Fetch failures and mapping failures are tracked separately, both with success false, and
     * then rethrown, so the caller still receives the original exception.
     */
    override suspend fun getLoansByIds(
        loanIds: List<Int>,
        source: Source
    ): List<LoanDomain> {
        // An empty id list returns at once, with no Firestore call and no tracker event.
        return if (loanIds.isEmpty()) emptyList()
        else {
            val fetchLoansFromFirestore: List<LoanFirestore> = try {
                Timber.tag(TAG_TASK).d("getLoansByIds from: firestore")
                // Document ids are strings, so each Int id is converted; for example, 42 becomes
                // "42".
                val stringIds = loanIds.map { it.toString() }
                firestoreSource.getByIds(stringIds, source)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only fetch errors reach here; the event carries the exception message, or an
                // empty reason when the exception has none.
                firestoreCollectionTracker.trackFetchData(
                    success = false,
                    reason = e.message.orEmpty(),
                    collectionName = COLLECTION_NAME_LOAN,
                    source = "firestore",
                    processName = TRACKER_LOAN_BY_ID_SCREEN
                )
                throw e
            }

            try {
                fetchLoansFromFirestore.map { loan ->
                    if (loan.loanType == LoanType.MODAL.value) loanMapper.toDomainWithBills(loan)
                    else loanMapper.toDomain(loan)
                }.also { data ->
                    val dataResult = data.map { it.id }.toSet()
                    // Requested ids that are not among the mapped results are collected here;
                    // duplicates in loanIds collapse through toSet.
                    val loanIdsMissing = loanIds.toSet().minus(dataResult)

                    if (loanIdsMissing.isNotEmpty()) {
                        val loanIdsMissingProcessed =
                            loanIdsMissing.map { it.toString() }.toTypedArray()
                        Timber.tag("LoanDomain")
                            .d("Missing loan IDs from firestore: $loanIdsMissing")

                        // All missing ids go into one not-exist event as strings, while the fetch
                        // itself is still tracked as a success below.
                        firestoreCollectionTracker.trackDataNotExist(
                            collectionName = COLLECTION_NAME_LOAN,
                            message = "firestore Data LoanID empty",
                            id = loanIdsMissingProcessed
                        )
                    }
                    firestoreCollectionTracker.trackFetchData(
                        success = true,
                        reason = "",
                        collectionName = COLLECTION_NAME_LOAN,
                        source = "firestore",
                        processName = TRACKER_LOAN_BY_ID_SCREEN
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e:Exception) {
                // This handler catches exceptions from the mapping and from the tracking calls
                // inside also.
                firestoreCollectionTracker.trackFetchData(
                    success = false,
                    reason = e.message.orEmpty(),
                    collectionName = COLLECTION_NAME_LOAN,
                    source = "firestore",
                    processName = TRACKER_LOAN_BY_ID_SCREEN
                )
                throw e
            }
        }
    }


    override suspend fun getLoanFirestoresByFilter(
        scheduleId: String,
        status: List<String>
    ): List<LoanFirestore> {
        // There is no try/catch or tracking here, so any exception from the data source reaches
        // the caller.
        return firestoreSource.fetchLoanFirestores(scheduleId, status)
    }

    override suspend fun getLoanById(loanId: Int, source: Source): LoanDomain? {
        return try {
            Timber.tag(TAG_TASK).d("getLoanById from: firestore")
            val firestoreData = firestoreSource.getById(
                documentId = loanId.toString(),
                source = source
            )
            // A null document yields null without calling the mapper.
            val loanDomain = firestoreData?.let {
                if (it.loanType == LoanType.MODAL.value) loanMapper.toDomainWithBills(it)
                else loanMapper.toDomain(it)
            }

            // A mapped loan whose id converts to 0 is reported as not existing but is still
            // returned as it is; the fetch is tracked as a success in both cases.
            if (loanDomain == null || loanDomain.id.toIntOrZero() == 0) {
                Timber.tag("LoanDomain").d("getLoanById not found: $loanId, from: firestore")
                firestoreCollectionTracker.trackDataNotExist(
                    collectionName = COLLECTION_NAME_LOAN,
                    message = "firestore Data LoanID empty",
                    id = arrayOf(loanId.toString())
                )
            }

            firestoreCollectionTracker.trackFetchData(
                success = true,
                reason = "",
                collectionName = COLLECTION_NAME_LOAN,
                source = "firestore",
                processName = TRACKER_LOAN_SCREEN_GET_BY_ID
            )
            loanDomain

        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException is logged as a warning, tracked with a prefixed reason
            // and swallowed, so the call returns null; other exceptions are tracked and rethrown.
            Timber.w(e, "LoanRepository: Invalid document ID - ${e.message}")
            firestoreCollectionTracker.trackFetchData(
                success = false,
                reason = "Invalid document ID: ${e.message}",
                collectionName = COLLECTION_NAME_LOAN,
                source = "firestore",
                processName = TRACKER_LOAN_SCREEN_GET_BY_ID
            )
            null // Return null for invalid IDs instead of crashing
        } catch (e: Exception) {
            firestoreCollectionTracker.trackFetchData(
                success = false,
                reason = e.message.orEmpty(),
                collectionName = COLLECTION_NAME_LOAN,
                source = "firestore",
                processName = TRACKER_LOAN_SCREEN_GET_BY_ID
            )
            throw e
        }
    }

    /**
     * Cancellation is rethrown; any other exception is logged and becomes null. This method sends
     * no tracker event.
     */
    override suspend fun getLoanFirestoreById(loanId: Int, source: Source): LoanFirestore? {
        return try {
            firestoreSource.getById(
                documentId = loanId.toString(),
                source = source
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error getting LoanFirestore by id: $loanId")
            null
        }
    }

    /**
     * GetLoanByIds and GetLoanById keep batch and single lookups apart in tracker events, and
     * COLLECTION_NAME_LOAN labels every event.
     */
    companion object {
        const val TRACKER_LOAN_BY_ID_SCREEN = "GetLoanByIds"
        const val TRACKER_LOAN_SCREEN_GET_BY_ID = "GetLoanById"
        const val COLLECTION_NAME_LOAN = "Loans"
        const val TAG_TASK = "Tasks"
    }
}
