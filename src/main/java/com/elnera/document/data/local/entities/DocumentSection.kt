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
     * The identifier is the instance itself. This is not a data class, so equality on it is by
     * reference, not by id.
     */
    override val identifier: Any
        get() = this
}
