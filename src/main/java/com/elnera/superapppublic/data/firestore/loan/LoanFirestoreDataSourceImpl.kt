/*
 * Reads loan documents from one Firestore collection and turns each snapshot into a LoanFirestore
 * through a Gson JSON round trip in parseDocument. The lookups by id, customer number with states,
 * group id and id list each await a query using the caller's Source and parse the results. On any
 * exception they log under the FIRESTORE_ERROR tag and rethrow. The customer lookup also loads
 * each loan's bills subcollection. The base class chunk size is built from
 * configManager.discountRate, with 3 passed as the default.
 */
package com.elnera.superapppublic.data.firestore.loan

import com.elnera.common.data.firestore.base.BulkFirestoreDataSource
import com.elnera.common.extensions.toIntOrDefault
import com.elnera.common.helper.FirestoreHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.BillFirestore
import com.elnera.superapppublic.data.model.LoanFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class LoanFirestoreDataSourceImpl(
    collection: CollectionReference,
    firestoreHelper: FirestoreHelper,
    configManager: ConfigManager
) : BulkFirestoreDataSource<LoanFirestore>(
    collection = collection,
    firestoreHelper = firestoreHelper,
    chunkSize = configManager.discountRate.toIntOrDefault(3)
), LoanFirestoreDataSource {

    override fun parseDocument(document: DocumentSnapshot): LoanFirestore? {
        // A snapshot with no data still goes through Gson, with only documentId set.
        val data = document.data?.toMutableMap() ?: mutableMapOf()
        // Puts the Firestore id into the map so Gson can place it on the model.
        data["documentId"] = document.id

        @Suppress("UNCHECKED_CAST")
        val billInfo = data["billInfo"] as? MutableMap<String, Any?>

        billInfo?.let {
            // Firestore may hand back Long or Double. Converting to Long makes 2500.0 serialize as
            // 2500 rather than 2500.0, and a non-numeric adminFee becomes null.
            it["adminFee"] = (it["adminFee"] as? Number)?.toLong()
        }

        // Round-trip through JSON so Gson maps the document fields onto the data class
        val type = object : TypeToken<LoanFirestore>() {}.type
        val gson = firestoreHelper.gson
        return gson.fromJson(gson.toJson(data), type)
    }

    override suspend fun getById(documentId: String, source: Source): LoanFirestore? {
        // Runs before the try, so a blank id throws IllegalArgumentException without being logged.
        require(documentId.isNotBlank()) { "LoanFirestore: documentId cannot be empty or blank" }

        return try {
            val snapshot = collection
                .document(documentId)
                .get(source)
                .await()

            parseDocument(snapshot)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching loan by documentId: $documentId")
            throw e
        }
    }

    override suspend fun getByCustomerNumber(
        customerNumber: String,
        states: List<String>,
        source: Source
    ): List<LoanFirestore> {
        // Firestore rejects an empty list in a whereIn filter, so states must hold at least one
        // value.
        return try {
            val snapshot = collection
                .whereEqualTo("customerNumber", customerNumber)
                .whereIn("state", states)
                .get(source)
                .await()

            // Bills are fetched one loan after another, costing one extra read per loan. A loan
            // with a null id is returned unchanged, without bills.
            snapshot.documents.mapNotNull(::parseDocument).map { loan ->
                val loanId = loan.id ?: return@map loan
                val billSnapshot = collection
                    .document(loanId.toString())
                    .collection("bills")
                    .get(source)
                    .await()
                loan.copy(bills = billSnapshot.toObjects(BillFirestore::class.java))
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching loans by customerNumber: $customerNumber, states: $states")
            throw e
        }
    }

    override suspend fun getByIntIds(ids: List<Int>, source: Source): List<LoanFirestore> {
        // For example, [7, 12] becomes ["7", "12"] before the string lookup.
        return getByIds(ids.map { it.toString() }, source)
    }

    override suspend fun getByGroupId(groupId: Long, source: Source): List<LoanFirestore> {
        return try {
            // The dotted path matches the nested groupId inside the kindAttribute map.
            val snapshot =
                collection.whereEqualTo("kindAttribute.groupId", groupId)
                    .get(source)
                    .await()

            snapshot.documents.mapNotNull(::parseDocument)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR")
                .e(e, "Error fetching loans by groupId: $groupId")
            throw e
        }
    }

    override suspend fun getByIds(ids: List<String>, source: Source): List<LoanFirestore> {
        // Blank ids are dropped. An empty or all-blank list returns an empty list without any
        // query.
        val filteredIds = ids.filter { it.isNotBlank() }

        if (filteredIds.isEmpty()) return emptyList()

        // For example, 23 ids run as batches of 10, 10 and 3, in sequence, and their results are
        // concatenated. Ids with no document are simply absent, and a failure in any batch
        // discards the earlier results.
        return try {
            // Query the ids in batches of 10
            filteredIds.chunked(10).flatMap { batch ->
                val snapshot = collection
                    .whereIn(FieldPath.documentId(), batch)
                    .get(source)
                    .await()

                snapshot.documents.mapNotNull(::parseDocument)
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching loans by documentIds: $ids")
            throw e
        }
    }

    /**
     * Only the customer number and states are passed, so source falls back to its declared
     * default.
     */
    override suspend fun fetchLoanFirestores(customerNumber: String, states: List<String>): List<LoanFirestore> =
        getByCustomerNumber(customerNumber, states)
}
