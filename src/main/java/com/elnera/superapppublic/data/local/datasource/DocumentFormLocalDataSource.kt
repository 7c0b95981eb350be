/*
 * Contract for keeping DocumentForm lists locally: a nullable bulk read and a bulk insert, both
 * suspending.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.DocumentForm

interface DocumentFormLocalDataSource {
    suspend fun getDocumentForms(): List<DocumentForm>?
    suspend fun insertDocumentForms(documentForms: List<DocumentForm>)
}
