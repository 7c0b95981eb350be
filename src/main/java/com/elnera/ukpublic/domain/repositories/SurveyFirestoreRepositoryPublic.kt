package com.elnera.ukpublic.domain.repositories

import com.elnera.superapppublic.domain.model.SurveyDomain
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Source.DEFAULT reads from the server and falls back to the local cache when offline;
 * Source.SERVER or Source.CACHE forces one.
 */
@Instrumented
interface SurveyFirestoreRepositoryPublic {
    /**
     * Get survey from firestore using the given [Source]
     * @param id is the id of survey that will be fetched
     * @param source is the source of the data coming from, [Source.DEFAULT] will be used if user didn't provide specific source
     * @return a [SurveyDomain] based on the mapped survey fetched from firestore
     */
    suspend fun getSurveyById(
        id: Int,
        source: Source = Source.DEFAULT
    ): SurveyDomain?
}
