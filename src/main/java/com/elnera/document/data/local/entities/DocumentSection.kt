package com.elnera.document.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey

@Entity
class DocumentSection(
    @PrimaryKey
    var id: Int? = null,
    var taskId: Int? = null,
    var key: DocumentSectionKey? = null,
    var title: String? = null,
    var description: String? = null,
    var path: String? = null,
    var isMandatory: Boolean? = null,
    var isCompleted: Boolean? = null
) : IdentifiableDiffCallback {
    /**
     * The identifier is the section id, or the instance itself when no id is set. This is not a
     * data class, so instance equality is by reference.
     */
    override val identifier: Any
        get() = id ?: this
}
