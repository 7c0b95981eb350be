package com.elnera.uk.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.Section
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Default Room insert conflict strategy is ABORT, so inserting a duplicate primary key throws.
 */
@Dao
@Instrumented
interface FormDao {

    @Insert
    suspend fun insertForm(form: FormModel)

    /**
     * Form and sections are written by separate calls, so they are not saved in one transaction
     * here.
     */
    @Insert
    suspend fun insertSections(form: List<Section>)

    @Query("")
    suspend fun findByType(formType: FormType): FormModel?

    @Query("")
    suspend fun deleteAll()
}
