/*
 * Loads one survey document from a Firestore collection and maps it to SurveyFirestoreModel by
 * serialising its field map to JSON with the helper's Gson and parsing it back. Before that, the
 * map gets the document id and a normalised billInfo.adminFee.
 */
package com.elnera.ukpublic.data.firestore.datasource

import com.elnera.common.helper.FirestoreHelper
import com.elnera.ukpublic.data.firestore.model.SurveyFirestoreModel
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Source
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Instrumented
internal class SurveyFirestoreDataSourceImpl(
    private val surveyCollection: CollectionReference,
    private val firestoreHelper: FirestoreHelper
) : SurveyFirestoreDataSource {

    override suspend fun getSurveyById(documentId: Int, source: Source): SurveyFirestoreModel? {
        return try {
            // The int id becomes the document key as decimal text, e.g. 42 becomes "42".
            val document = surveyCollection.document(documentId.toString()).get(source).await()
            if (document.exists()) {
                val data = document.data?.toMutableMap() ?: mutableMapOf()
                // Overwrites any stored documentId field.
                data["documentId"] = document.id

                // Normalize adminFee to a Long (null when missing or not a number)
                data["billInfo"]?.let { billInfo ->
                    if (billInfo is MutableMap<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val billInfoMap = billInfo as MutableMap<String, Any?>
                        // Any number is truncated, e.g. 2.5 becomes 2; a string such as "3"
                        // becomes null.
                        billInfoMap["adminFee"] = (billInfoMap["adminFee"] as? Number)?.toLong()
                    }
                }

                val type = object : TypeToken<SurveyFirestoreModel>() {}.type
                return firestoreHelper.gson.fromJson(
                    firestoreHelper.gson.toJson(data),
                    type
                )
            }
            // A missing document yields null; read errors are logged and rethrown instead.
            null
        } catch (e: Exception) {
            Timber.tag("FIRESTORE_ERROR").e(e, "Error fetching survey data by documentId: $documentId")
            throw e
        }
    }
}
