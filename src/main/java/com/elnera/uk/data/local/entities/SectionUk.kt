/*
 * Room row for one section, keyed by id and tied to its survey through uuidOwner, mapped into
 * SectionUkDomain.
 */
package com.elnera.uk.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.uk.domain.model.SectionUkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
class SectionUk(
    @PrimaryKey
    var id: Int = 0,
    var icon: String?=null,
    var key: String?=null,
    var uuidOwner: String?=null,
    var title: String?=null,
    var type: String?=null,
    var isCompleted: Boolean?=null
){
    /**
     * Null strings become empty ones, icon fills both icon and iconUrl, and isCompleted goes
     * through toBooleanOrFalse.
     */
    fun toDomain():SectionUkDomain{
        return SectionUkDomain(
            id = id,
            icon = icon?:"",
            iconUrl = icon?:"",
            key = key?:"",
            uuidOwner = uuidOwner?:"",
            title = title?:"",
            type = type?:"",
            isCompleted = isCompleted.toBooleanOrFalse()
        )
    }
}
