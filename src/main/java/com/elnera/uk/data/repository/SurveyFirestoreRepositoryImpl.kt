/*
 * Serves surveys from Firestore by delegating to the data source and mapping the result to
 * SurveyDomain.
 */
package com.elnera.uk.data.repository

import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.data.firestore.datasource.SurveyFirestoreDataSource
import com.elnera.ukpublic.data.firestore.model.SurveyFirestoreModel.Companion.toDomain
import com.elnera.ukpublic.domain.repositories.SurveyFirestoreRepositoryPublic
import com.google.firebase.firestore.Source

class SurveyFirestoreRepositoryImpl(private val surveyFirestoreDataSource: SurveyFirestoreDataSource):
    SurveyFirestoreRepositoryPublic {

    /**
     * The id is passed as documentId and source chooses server, cache or default reads; a null
     * from the data source yields null.
     */
    override suspend fun getSurveyById(id: Int, source: Source): SurveyDomain? {
        val surveyFirestoreModel = surveyFirestoreDataSource.getSurveyById(documentId = id, source = source)
        return surveyFirestoreModel?.toDomain()
    }

}
