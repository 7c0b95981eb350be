/*
 * Reads customer documents from a Firestore collection and turns each into a CustomerFirestore. It
 * copies the document fields into a map, adds the document id under documentId, reduces
 * billInfo.adminFee to a whole Long and round-trips the map through the helper's Gson.
 * parseDocument overrides the base class parser, getById repeats the same steps for one document,
 * and getCustomerCollection passes its ids to the base class batch read.
 */
package com.elnera.superapppublic.data.firestore.customer

import com.elnera.common.data.firestore.base.BulkFirestoreDataSource
import com.elnera.common.extensions.toIntOrDefault
import com.elnera.common.helper.FirestoreHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.CustomerFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Instrumented
class CustomerFirestoreDataSourceImpl(
    collection: CollectionReference,
    firestoreHelper: FirestoreHelper,
    configManager: ConfigManager
) : BulkFirestoreDataSource<CustomerFirestore>(
    collection,
    firestoreHelper,
    configManager.discountRate.toIntOrDefault(3)
), CustomerFirestoreDataSource {
    /**
     * Gson builds the result from whatever keys the map holds, so a snapshot with no data still
     * gives an object carrying only documentId.
     */
    override fun parseDocument(document: DocumentSnapshot): CustomerFirestore? {
        val helper = firestoreHelper
        // toMutableMap copies only the top level, so the nested billInfo map is changed in place
        // rather than copied.
        val map = document.data?.toMutableMap() ?: mutableMapOf()
        map["documentId"] = document.id
        map["billInfo"].let { billInfo ->
            if (billInfo is MutableMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val billInfoMap = billInfo as MutableMap<String, Any?>
                // For example, 1500.0 becomes 1500 and 99.9 becomes 99 because toLong truncates; a
                // billInfo that is absent or not a map is left untouched.
                val adminFee = billInfoMap["adminFee"]
                // Keep adminFee as a Long, or null when it is not a number
                billInfoMap["adminFee"] = (adminFee as? Number)?.toLong()
            }
        }
        val type = object : TypeToken<CustomerFirestore>() {}.type
        val json = helper.gson.toJson(map)
        return helper.gson.fromJson<CustomerFirestore>(json, type)
    }

    override suspend fun getById(
        id: String,
        source: Source
    ): CustomerFirestore? {
        // This check runs before the try, so its IllegalArgumentException is thrown without being
        // logged.
        require(!id.isBlank()) { "CustomerFirestore: documentId cannot be empty or blank" }

        return try {
            val document = collection
                .document(id)
                .get(source)
                .await()

            val helper = firestoreHelper
            val map = document.data?.toMutableMap() ?: mutableMapOf()
            map["documentId"] = document.id
            map["billInfo"].let { billInfo ->
                if (billInfo is MutableMap<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val billInfoMap = billInfo as MutableMap<String, Any?>
                    val adminFee = billInfoMap["adminFee"]
                    // Keep adminFee as a Long, or null when it is not a number
                    billInfoMap["adminFee"] = (adminFee as? Number)?.toLong()
                }
            }
            val type = object : TypeToken<CustomerFirestore>() {}.type
            val json = helper.gson.toJson(map)
            helper.gson.fromJson<CustomerFirestore>(json, type)
        } catch (e: Exception) {
            // Any exception is logged with the id and rethrown, so callers still receive the
            // failure.
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching customer by documentId: $id")
            throw e
        }
    }

    override suspend fun getCustomerCollection(
        ids: List<String>,
        source: Source
    ): List<CustomerFirestore>? {
        // ids and source pass through unchanged, and the result, including null, comes straight
        // from the base class.
        return getCollectionBatch(ids, source)
    }

}
