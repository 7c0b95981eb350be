/*
 * Loads loans for the domain layer from Firestore or the local Room database, chosen on each call
 * by two flags read from SyncFlagPreferences. Each tracked lookup reads the flags, fetches the
 * records, maps them through LoanMapper, and reports to FirestoreCollectionTracker whether the
 * query succeeded and which requested ids came back empty, labelled "firestore" or "sqlite". When
 * only the first flag is on, Firestore records are combined with locally stored meta bills. When
 * both flags are on, records are mapped by loan type alone.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.analytics.tracker.status.FirestoreCollectionTracker
import com.elnera.common.extensions.orZero
import com.elnera.common.userdata.SyncFlagPreferences
import com.elnera.superapppublic.data.firestore.loan.LoanFirestoreDataSource
import com.elnera.superapppublic.data.local.datasource.LoanMetaBillLocalDataSource
import com.elnera.superapppublic.data.local.datasource.LoanRoomDataSource
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.data.mapper.LoanMapper
import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.repository.LoanRepositoryV2
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.CancellationException
import timber.log.Timber

@Instrumented
class LoanRepositoryV2Impl(
    private val firestoreSource: LoanFirestoreDataSource,
    private val roomSource: LoanRoomDataSource,
    private val syncFlagPreferences: SyncFlagPreferences,
    private val loanMetaBillLocalDataSource: LoanMetaBillLocalDataSource,
    private val firestoreCollectionTracker: FirestoreCollectionTracker,
    private val loanMapper: LoanMapper,
) : LoanRepositoryV2 {

    // Triple of (read from Firestore, second sync flag, name of the source used for tracking)
    private fun readSyncFlags(): Triple<Boolean, Boolean, String> {
        // Only the first flag selects the label, so both Firestore branches report as "firestore".
        val sowwa = syncFlagPreferences.isSowwaEnabled()
        val firestore = syncFlagPreferences.isFirestoreEnabled()
        val source = if (sowwa) "firestore" else "sqlite"
        return Triple(sowwa, firestore, source)
    }

    /**
     * Passes straight through with no tracking or error handling, so any failure reaches the
     * caller.
     */
    override suspend fun getLoanFirestoresByIds(collection: String, ids: List<String>): List<LoanFirestore> {
        return firestoreSource.fetchLoanFirestoresByIds(collection, ids)
    }

    override suspend fun getLoansByIds(ids: List<Int>, source: Source): List<LoanDomain> {
        // Returns before the flags are read, so an empty request is never tracked.
        if (ids.isEmpty()) return emptyList()
        // Starts empty so the catch blocks can still report a source if reading the flags throws.
        var currentSource = ""
        try {
            val (sowwa, firestore, syncSource) = readSyncFlags()
            currentSource = syncSource
            Timber.tag("Tasks").d("getLoansByIds from: $syncSource")

            val resultLoans = when {
                sowwa && !firestore -> {
                    // Ids become Firestore document ids as strings, and bills are indexed by id. A
                    // loan with no stored bill is mapped with null: for ids [3, 7] with a bill
                    // only for 7, loan 3 gets null.
                    val loansFirestore = firestoreSource.fetchLoanFirestores(ids.map { it.toString() }, source)
                    val billMap = loanMetaBillLocalDataSource.getLoanMetaBills(ids).associateBy { it.id }
                    loansFirestore.map { loanMapper.toDomain(it, billMap[it.id]) }
                }
                sowwa && firestore -> {
                    val loansFirestore = firestoreSource.fetchLoanFirestores(ids.map { it.toString() }, source)
                    val billMap = loanMetaBillLocalDataSource.getLoanMetaBills(ids).associateBy { it.id }
                    // The loan's loanType string picks the mapper: MODAL's value gives a modal
                    // domain object, and anything else gives a regular one.
                    loansFirestore.map {
                        if(it.loanType == LoanType.MODAL.value) loanMapper.toModalDomain(it)
                        else loanMapper.toRegularDomain(it)
                    }
                }
                else -> roomSource.fetchLoans(ids).map { loanMapper.toDomainFromRoom(it) }
            }

            // Set difference of requested and returned ids. For ids [1, 2, 2, 5] with loans 1 and
            // 5 returned, the missing set is {2}. Duplicates collapse, and returned ids that were
            // not requested are ignored.
            val resultIds = resultLoans.map { it.id }.toSet()
            val missingIds = ids.toSet().subtract(resultIds)
            if (missingIds.isNotEmpty()) {
                Timber.tag("LoanDomain").d("Missing loan IDs from $currentSource: $missingIds")
                firestoreCollectionTracker.trackMissingDocuments(
                    collection = "Loans",
                    documentIds = missingIds.map { it.toString() }.toTypedArray(),
                    sourceOfTruth = "$currentSource Data LoanID empty"
                )
            }
            // Success is recorded even when some ids were missing, and the partial list is still
            // returned.
            firestoreCollectionTracker.trackQuery(true, "", collection = "Loans", sourceOfTruth = currentSource, function = "GetLoanByIds")
            return resultLoans
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The failure is tracked with its message and then rethrown to the caller.
            firestoreCollectionTracker.trackQuery(false, e.message ?: "", collection = "Loans", sourceOfTruth = currentSource, function = "GetLoanByIds")
            throw e
        }
    }

    override suspend fun getLoanById(id: Int, source: Source): LoanDomain? {
        var currentSource = ""
        try {
            val (sowwa, firestore, syncSource) = readSyncFlags()
            currentSource = syncSource
            Timber.tag("Tasks").d("getLoanById from: $syncSource")

            val resultLoan = when {
                // Branch order matters: the second flag is consulted only once the first flag is
                // known to be on.
                !sowwa -> {
                    val loanEntity = roomSource.fetchLoan(id)
                    loanEntity?.let { loanMapper.toDomainFromRoom(it) }
                }
                !firestore -> {
                    val loanFirestore = firestoreSource.fetchLoanFirestore(id.toString(), source)
                    val billEntity = loanMetaBillLocalDataSource.getLoanMetaBill(id)
                    loanMapper.toDomain(loanFirestore, billEntity)
                }
                else -> {
                    val loanFirestore = firestoreSource.fetchLoanFirestore(id.toString(), source)
                    val billEntity = loanMetaBillLocalDataSource.getLoanMetaBill(id)
                    if(loanFirestore.loanType == LoanType.MODAL.value) loanMapper.toModalDomain(loanFirestore)
                    else loanMapper.toRegularDomain(loanFirestore)
                }
            }

            // A loan counts as missing when it is null or when its id is null or zero via orZero.
            // It is still returned as found, so a zero-id loan reaches the caller.
            if (resultLoan == null || resultLoan.id.orZero() == 0) {
                Timber.tag("LoanDomain").d("getLoanById not found: $id, from: $currentSource")
                firestoreCollectionTracker.trackMissingDocuments(
                    collection = "Loans",
                    documentIds = arrayOf(id.toString()),
                    sourceOfTruth = "$currentSource Data LoanID empty"
                )
            }
            firestoreCollectionTracker.trackQuery(true, "", collection = "Loans", sourceOfTruth = currentSource, function = "GetLoanById")
            return resultLoan
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "LoanRepository: Invalid document ID - ${e.message}")
            firestoreCollectionTracker.trackQuery(false, "Invalid document ID: ${e.message}", collection = "Loans", sourceOfTruth = currentSource, function = "GetLoanById")
            return null
        } catch (e: Exception) {
            firestoreCollectionTracker.trackQuery(false, e.message ?: "", collection = "Loans", sourceOfTruth = currentSource, function = "GetLoanById")
            throw e
        }
    }

    /**
     * Reads Firestore directly, with no flag check or tracking. Any non-cancellation error is
     * logged and yields null.
     */
    override suspend fun getLoanFirestoreById(id: Int, source: Source): LoanFirestore? {
        return try {
            firestoreSource.fetchLoanFirestore(id.toString(), source)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error getting LoanFirestore by id: $id")
            null
        }
    }

    companion object
}
