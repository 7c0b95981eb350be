/*
 * Reads, observes and patches the Document table, one column at a time by id. The Flow queries
 * re-emit whenever the table changes, while the suspend queries read once. The section relation is
 * resolved through the relation declared on DocumentWithSection.
 */
package com.elnera.document.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentWithSection
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentDao : BaseDao<Document> {

    /**
     * Unlike the one-shot status query, this Flow emits again after each write to Document.
     */
    @Query("SELECT * FROM Document WHERE status = :status")
    fun observeDocumentsByStatus(status: TaskStatus): Flow<List<Document>>

    @Query("SELECT * FROM Document WHERE id = :id")
    suspend fun getDocumentById(id: Int): Document?

    @Query("SELECT * FROM Document WHERE status = :status")
    suspend fun getDocumentsByStatus(status: TaskStatus): List<Document>?

    @Query("UPDATE Document SET actualDateTime = :dateTime WHERE id = :id")
    suspend fun updateActualDateTime(id: Int, dateTime: String)

    /**
     * Like every UPDATE here, an id with no matching row changes nothing and raises no error.
     */
    @Query("UPDATE Document SET isLocationMatched = :isMatched WHERE id = :id")
    suspend fun updateLocationMatched(id: Int, isMatched: Boolean)

    @Query("UPDATE Document SET status = :status WHERE id = :id")
    suspend fun updateStatus(id: Int, status: TaskStatus)

    /**
     * Writing a LocationData column needs a Room type converter for that type.
     */
    @Query("UPDATE Document SET actualLocation = :location WHERE id = :id")
    suspend fun updateActualLocation(id: Int, location: LocationData)

    /**
     * Returns null when the id is absent or its location was never set.
     */
    @Query("SELECT actualLocation FROM Document WHERE id = :id")
    suspend fun getActualLocation(id: Int): LocationData?

    @Query("UPDATE Document SET path = :path WHERE id = :id")
    suspend fun updateDocumentPath(id: Int, path: String)

    @Query("UPDATE Document SET url = :url WHERE id = :id")
    suspend fun updateDocumentUrl(id: Int, url: String)

    @Query("UPDATE Document SET isCompleted = :isCompleted WHERE id = :id")
    suspend fun updateDocumentCompleted(id: Int, isCompleted: Boolean)

    @Query("UPDATE Document SET isMandatoryFieldFilled = :isFilled WHERE id = :id")
    suspend fun updateMandatoryFieldFilled(id: Int, isFilled: Boolean)

    /**
     * Room stores Boolean as INTEGER 0 or 1, so this returns the ids of completed documents only.
     */
    @Query("SELECT id FROM Document WHERE isCompleted = 1")
    suspend fun getDocumentIds(): List<Int>?

    @Query("DELETE FROM Document WHERE id IN (:ids)")
    suspend fun deleteDocumentsByIds(ids: List<Int>)

    /**
     * Removes every row, regardless of status.
     */
    @Query("DELETE FROM Document")
    suspend fun clearDocuments()

    @Query("SELECT * FROM Document")
    suspend fun getAllDocuments(): List<Document>?

    @Query("SELECT * FROM Document WHERE id = :id")
    fun observeDocumentWithSection(id: Int): Flow<DocumentWithSection>
}
