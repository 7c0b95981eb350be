/*
 * Declares a suspending lookup of one survey document by its numeric id, with the caller choosing
 * the Firestore source to read from.
 */
package com.elnera.ukpublic.data.firestore.datasource

import com.elnera.ukpublic.data.firestore.model.SurveyFirestoreModel
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SurveyFirestoreDataSource {
    suspend fun getSurveyById(documentId: Int, source: Source): SurveyFirestoreModel?
}
