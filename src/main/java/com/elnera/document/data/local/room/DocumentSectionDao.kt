/*
 * Patches and reads DocumentSection rows by id, with path and completion updates also matched on
 * section key.
 */
package com.elnera.document.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey

@Dao
interface DocumentSectionDao : BaseDao<DocumentSection> {

    /**
     * Because id is the primary key, the key condition only narrows the match, so a wrong key
     * updates nothing.
     */
    @Query("UPDATE DocumentSection SET isCompleted = :isCompleted WHERE id = :id AND `key` = :key")
    suspend fun updateSectionCompleted(id: Int, key: DocumentSectionKey, isCompleted: Boolean)

    /**
     * Filtering by primary key yields at most one path.
     */
    @Query("SELECT path FROM DocumentSection WHERE id = :id")
    suspend fun getSectionPaths(id: Int): List<String>?

    @Query("DELETE FROM DocumentSection")
    suspend fun clearSections()

    /**
     * Same id and key matching as the completion update.
     */
    @Query("UPDATE DocumentSection SET path = :path WHERE id = :id AND `key` = :key")
    suspend fun updateSectionPath(id: Int, key: DocumentSectionKey, path: String)
}
