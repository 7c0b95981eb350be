/*
 * Implements DocumentLocalDataSource by forwarding each call to one of two DAOs: document rows go
 * through mDocumentDao and section rows through mDocumentSectionDao. Apart from those two
 * references it keeps no state, caching or threading logic, so query behaviour and transactions
 * come from the DAOs. Each one-shot list read passes through orEmpty(), which turns a null DAO
 * result into an empty list so callers never receive a null list. Flows and nullable single values
 * are returned as the DAOs produce them.
 */
package com.elnera.document.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.document.data.local.entities.Document
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.data.local.room.DocumentDao
import com.elnera.document.data.local.room.DocumentSectionDao
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class DocumentLocalDataSourceImpl(
    private val mDocumentDao: DocumentDao,
    private val mDocumentSectionDao: DocumentSectionDao
) : DocumentLocalDataSource {

    /**
     * Even though the result includes sections, this observer is served by mDocumentDao and not
     * mDocumentSectionDao.
     */
    override fun observeDocumentWithSection(workingDocumentId: Int): Flow<DocumentWithSection> =
        mDocumentDao.observeDocumentWithSection(workingDocumentId)

    /**
     * Passes the DAO's nullable result through unchanged, with no fallback document.
     */
    override suspend fun getDocumentById(id: Int): Document? = mDocumentDao.getDocumentById(id)

    /**
     * For example, a null from the DAO becomes emptyList() here.
     */
    override suspend fun getDocumentsByStatus(status: TaskStatus): List<Document> =
        mDocumentDao.getDocumentsByStatus(status).orEmpty()

    override suspend fun getAllDocuments(): List<Document> = mDocumentDao.getAllDocuments().orEmpty()

    /**
     * The block body throws away whatever insert returns, so this override always yields Unit.
     * Handling of a duplicate id is left to the DAO.
     */
    override suspend fun insertDocument(document: Document) { mDocumentDao.insert(document) }

    /**
     * An expression body like this one compiles only because the DAO method's return type fits the
     * interface's Unit.
     */
    override suspend fun updateDocument(document: Document) = mDocumentDao.update(document)

    override suspend fun deleteAllDocuments() = mDocumentDao.clearDocuments()

    override suspend fun deleteDocuments(documentIds: List<Int>) =
        mDocumentDao.deleteDocumentsByIds(documentIds)

    override suspend fun updateDocumentPath(documentId: Int, url: String) =
        mDocumentDao.updateActualDateTime(documentId, url)

    override suspend fun updateDocumentName(documentDd: Int, name: String) =
        mDocumentDao.updateDocumentPath(documentDd, name)

    override suspend fun updateDocumentStatus(documentId: Int, status: TaskStatus) =
        mDocumentDao.updateStatus(documentId, status)

    override suspend fun updateDocumentUrl(workingDocumentId: Int, fileUrl: String) =
        mDocumentDao.updateDocumentUrl(workingDocumentId, fileUrl)

    override suspend fun setDocumentCompleted(workingDocumentId: Int, completed: Boolean) =
        mDocumentDao.updateDocumentCompleted(workingDocumentId, completed)

    override suspend fun setDocumentFlagged(workingDocumentId: Int, flagged: Boolean) =
        mDocumentDao.updateLocationMatched(workingDocumentId, flagged)

    override suspend fun updateDocumentLocation(documentId: Int, location: LocationData) =
        mDocumentDao.updateActualLocation(documentId, location = location)


    /**
     * orEmpty() turns a null result from getDocumentIds into an empty list.
     */
    override suspend fun getAllDocumentIds(): List<Int> =
        mDocumentDao.getDocumentIds().orEmpty()

    /**
     * Returned as is; no default location is put in place of null.
     */
    override suspend fun getDocumentLocation(documentId: Int): LocationData? =
        mDocumentDao.getActualLocation(documentId)

    override suspend fun updateDocumentVisibility(documentId: Int, isVisible: Boolean) {
        mDocumentDao.updateMandatoryFieldFilled(documentId, isVisible)
    }


    /**
     * Calls through the interface use the name status for named arguments, because Kotlin resolves
     * argument names from the declared type.
     */
    override fun observeDocumentsByStatus(workingStatus: TaskStatus): Flow<List<Document>> {
        return mDocumentDao.observeDocumentsByStatus(workingStatus)
    }

    /**
     * orEmpty() maps a null DAO result to an empty list, just as the document list reads do.
     */
    override suspend fun getSectionNames(workingDocumentId: Int): List<String> =
        mDocumentSectionDao.getSectionPaths(workingDocumentId).orEmpty()

    /**
     * The whole list goes to the DAO in a single call, and an empty list is passed along without a
     * check.
     */
    override suspend fun insertSections(sections: List<DocumentSection>) {
        mDocumentSectionDao.insertAll(sections)
    }

    /**
     * Clears only section rows; document rows are removed separately through deleteAllDocuments.
     */
    override suspend fun deleteAllSections() = mDocumentSectionDao.clearSections()

    /**
     * The working document id and key are passed to the DAO in that order to choose which section
     * row receives the new value.
     */
    override suspend fun updateSectionValue(
        workingDocumentId: Int,
        key: DocumentSectionKey,
        value: String
    ) =
        mDocumentSectionDao.updateSectionPath(workingDocumentId, key, value)

    override suspend fun updateSectionFlag(
        workingDocumentId: Int,
        key: DocumentSectionKey,
        flag: Boolean
    ) =
        mDocumentSectionDao.updateSectionCompleted(workingDocumentId, key, flag)


}
