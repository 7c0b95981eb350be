/*
 * Loads every row of t10_lookup_document_form as DocumentForm objects, returning an empty list
 * when the table holds none.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.DocumentForm

@Dao
interface DocumentFormDao : BaseDao<DocumentForm> {

    @Query("SELECT * FROM t10_lookup_document_form")
    suspend fun getAllDocumentForms(): List<DocumentForm>

}
