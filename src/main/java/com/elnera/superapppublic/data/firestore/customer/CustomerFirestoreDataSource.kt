/*
 * Declares suspend lookups of CustomerFirestore records, one by document id or several by a list
 * of ids, each read from a chosen Firestore Source.
 */
package com.elnera.superapppublic.data.firestore.customer

import com.elnera.superapppublic.data.model.CustomerFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface CustomerFirestoreDataSource {
    suspend fun getById(id: String, source: Source): CustomerFirestore?
    suspend fun getCustomerCollection(ids: List<String>, source: Source = Source.DEFAULT): List<CustomerFirestore>?
}
