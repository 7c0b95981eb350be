/*
 * Reads group documents from a Firestore collection and turns each into a GroupFirestore. It
 * copies the document's field map, adds the document id under documentId, converts
 * billInfo.adminFee to a Long, and round-trips the map through the helper's Gson. The single
 * lookup and the branch and agent queries each repeat this conversion inline alongside
 * parseDocument, so a change to the mapping must be made in all four places. Bulk id lookups go to
 * the base class, whose chunk size comes from configManager.discountRate passed through
 * toIntOrDefault with 3 as the default argument. Fetch and query errors are logged under the
 * FIRESTORE_ERROR tag and rethrown.
 */
package com.elnera.superapppublic.data.firestore.group

import com.elnera.common.data.firestore.base.BulkFirestoreDataSource
import com.elnera.common.extensions.toIntOrDefault
import com.elnera.common.helper.FirestoreHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.GroupFirestore
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Implementation of GroupFirestoreDataSource
 */
class GroupFirestoreDataSourceImpl(
    collection: CollectionReference,
    firestoreHelper: FirestoreHelper,
    configManager: ConfigManager
) : BulkFirestoreDataSource<GroupFirestore>(
    collection,
    firestoreHelper,
    chunkSize = configManager.discountRate.toIntOrDefault(3)
), GroupFirestoreDataSource {

    /**
     * Overrides the base class hook for turning one snapshot into a model; a document with no data
     * still yields an object holding only documentId.
     */
    override fun parseDocument(document: DocumentSnapshot): GroupFirestore? {
        val helper = firestoreHelper
        val data = document.data?.toMutableMap() ?: mutableMapOf()
        // Set after copying, so the real document id replaces any stored documentId field.
        data["documentId"] = document.id
        // Normalize billInfo.adminFee to Long
        val billInfo = data["billInfo"] as? MutableMap<String, Any?>
        // Firestore numbers may arrive as Long or Double: 2500.0 becomes 2500 and 12.9 is
        // truncated to 12, while a non-numeric value such as a string is replaced by null. If
        // billInfo is absent or not a map, nothing changes.
        billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
        val type = object : TypeToken<GroupFirestore>() {}.type
        // Serializing the map and parsing it back lets Gson fill GroupFirestore by field name
        // instead of mapping each field by hand.
        val json = helper.gson.toJson(data)
        return helper.gson.fromJson<GroupFirestore>(json, type)
    }

    override suspend fun getById(documentId: String, source: Source): GroupFirestore? {
        // A blank id fails with IllegalArgumentException before any network call; it sits outside
        // the try, so it is not logged.
        require(documentId.isNotBlank()) { "GroupFirestore: documentId cannot be empty or blank" }
        return try {
            // await suspends until the fetch completes; source selects server, cache or default
            // behaviour.
            val snapshot = collection.document(documentId).get(source).await()
            val helper = firestoreHelper
            val data = snapshot.data?.toMutableMap() ?: mutableMapOf()
            // If the document does not exist, data is null and the result carries only this id.
            data["documentId"] = snapshot.id
            // Normalize billInfo.adminFee to Long
            val billInfo = data["billInfo"] as? MutableMap<String, Any?>
            billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
            val type = object : TypeToken<GroupFirestore>() {}.type
            val json = helper.gson.toJson(data)
            helper.gson.fromJson<GroupFirestore>(json, type)
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching group by documentId: $documentId")
            // Rethrown after logging so callers still see the failure.
            throw e
        }
    }

    override suspend fun getByIds(
        documentIds: List<String>,
        source: Source
    ): List<GroupFirestore> {
        // Delegates to the base class batch fetch, which was built with the chunk size from the
        // constructor.
        return getCollectionBatch(documentIds, source)
    }

    override suspend fun getByGroupBranchId(
        groupBranchId: Int,
        source: Source
    ): List<GroupFirestore> {
        return try {
            // Matches documents whose branchId equals the given number, with no limit or ordering,
            // so every match is returned.
            val snapshot = collection
                .whereEqualTo("branchId", groupBranchId)
                .get(source)
                .await()
            val helper = firestoreHelper

            // mapNotNull drops any document that Gson parses to null.
            snapshot.documents.mapNotNull { doc ->
                val data = doc.data?.toMutableMap() ?: mutableMapOf()
                data["documentId"] = doc.id
                // Normalize billInfo.adminFee to Long
                val billInfo = data["billInfo"] as? MutableMap<String, Any?>
                billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                val type = object : TypeToken<GroupFirestore>() {}.type
                val json = helper.gson.toJson(data)
                helper.gson.fromJson<GroupFirestore>(json, type)
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching groups by branchId: $groupBranchId")
            throw e
        }
    }

    override suspend fun getByGroupAgentId(
        groupAgentId: Int,
        source: Source
    ): List<GroupFirestore> {
        return try {
            // Same conversion as the branch query, filtering on agentId instead.
            val snapshot = collection
                .whereEqualTo("agentId", groupAgentId)
                .get(source)
                .await()
            val helper = firestoreHelper

            snapshot.documents.mapNotNull { doc ->
                val data = doc.data?.toMutableMap() ?: mutableMapOf()
                data["documentId"] = doc.id
                // Normalize billInfo.adminFee to Long
                val billInfo = data["billInfo"] as? MutableMap<String, Any?>
                billInfo?.set("adminFee", (billInfo["adminFee"] as? Number)?.toLong())
                val type = object : TypeToken<GroupFirestore>() {}.type
                val json = helper.gson.toJson(data)
                helper.gson.fromJson<GroupFirestore>(json, type)
            }
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching groups by agentId: $groupAgentId")
            throw e
        }
    }
}
