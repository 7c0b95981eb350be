/*
 * Room loads a Document together with each DocumentSection whose taskId equals the document's id.
 */
package com.elnera.document.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class DocumentWithSection(
    @Embedded var document: Document,
    @Relation(parentColumn = "id", entityColumn = "taskId") var section: List<DocumentSection>
) {
    companion object {
        /**
         * A getter, so each access builds a new instance.
         */
        val dummy
            get() = DocumentWithSection(document = Document(taskId = 1), section = listOf(DocumentSection()))
    }
}
