/*
 * Implements DocumentFormLocalDataSource by passing each call straight to DocumentFormDao, with no
 * mapping, filtering or caching of its own, so results and failures come back exactly as the DAO
 * produces them.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.DocumentForm
import com.elnera.superapppublic.data.local.room.DocumentFormDao

class DocumentFormLocalDataSourceImpl(
    private val documentFormDao: DocumentFormDao
) : DocumentFormLocalDataSource {
    override suspend fun getDocumentForms(): List<DocumentForm>? {
        return documentFormDao.getAllDocumentForms()
    }

    override suspend fun insertDocumentForms(documentForms: List<DocumentForm>) {
        documentFormDao.insertAll(documentForms)
    }
}
