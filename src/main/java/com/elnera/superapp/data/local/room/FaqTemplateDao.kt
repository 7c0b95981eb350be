/*
 * Room access to FAQ templates looked up by FaqType. The name and label reads return null when no
 * row has that type, and replace deletes the rows of the template's type before inserting the
 * template.
 */
package com.elnera.superapp.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.elnera.common.base.BaseDao
import com.elnera.superapp.data.local.entity.FaqTemplate
import com.elnera.superapppublic.data.local.enums.FaqType
import com.newrelic.agent.android.instrumentation.Instrumented

@Dao
@Instrumented
interface FaqTemplateDao: BaseDao<FaqTemplate>{
    /**
     * If several rows share the type, only one of them is returned.
     */
    @Query("SELECT name FROM faq_templates WHERE type=:type")
    suspend fun getNameByType(type: FaqType): String?

    @Query("SELECT label FROM faq_templates WHERE type=:type")
    suspend fun getLabelByType(type: FaqType): String?

    // Removes any template of the same type before inserting; does nothing when the type is null
    @Transaction
    suspend fun replace(template: FaqTemplate) {
        template.type?.let {
            // The delete must run first, and @Transaction commits it together with the insert, so
            // a failed insert leaves the old row in place.
            deleteByType(it)
            insert(template)
        }
    }

    @Query("DELETE FROM faq_templates WHERE type=:type")
    suspend fun deleteByType(type: FaqType)

    @Query("DELETE FROM faq_templates")
    suspend fun deleteAll()
}
