/*
 * Room relation that loads a Uk together with the SectionUk rows whose uuidOwner equals its
 * surveyId, then maps both into UkWithSectionDomain.
 */
package com.elnera.uk.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.ukpublic.data.local.entities.Uk
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkWithSection(
    @Embedded val mUk: Uk?,
    @Relation(
        parentColumn = "surveyId",
        entityColumn = "uuidOwner"
    )
    val mSection: List<SectionUk>?
){
    fun toDomain():UkWithSectionDomain{

        var sections : MutableList<SectionUk> = mutableListOf<SectionUk>()

        // Long section lists are cut down to their first six entries
        mSection?.let {
            // Lists of nine or more keep only indices 0 to 5, so 9 sections give 6, while 8
            // sections pass through whole.
            if(it.size >= 9){
                sections.addAll(it.slice(0 until 6))
            }else{
                sections.addAll(it)
            }
        }

        return UkWithSectionDomain(
            mUk = mUk?.toDomain(),
            mSection = sections.map { c -> c.toDomain() }
        )
    }
}
