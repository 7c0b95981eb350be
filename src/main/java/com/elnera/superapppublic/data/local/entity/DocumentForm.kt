/*
 * Room table of document form sections, each with an optional section key, text, and a nullable
 * mandatory flag.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.superapppublic.data.local.enums.DocumentSectionKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
class DocumentForm(
    @PrimaryKey var id: Int,
    var key: DocumentSectionKey? = null,
    var title: String? = null,
    var description: String? = null,
    var isMandatory: Boolean? = null
)
