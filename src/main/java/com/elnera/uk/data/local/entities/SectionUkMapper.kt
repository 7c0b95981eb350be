/*
 * Maps a SectionUkDomain back into a SectionUk row by position; iconUrl is not stored.
 */
package com.elnera.uk.data.local.entities

import com.elnera.uk.domain.model.SectionUkDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
fun SectionUkDomain.toEntity() : SectionUk{
    return SectionUk(
        id,icon,key,uuidOwner,title,type,isCompleted
    )
}
