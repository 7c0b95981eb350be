package com.elnera.uk.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.Section
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Both inserts replace a row that clashes on its key: a form saved again for its type, as a newer
 * version or from the bundled forms, takes the place of the stored one.
 */
@Dao
@Instrumented
interface FormDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForm(form: FormModel)

    /**
     * Form and sections are written by separate calls, so they are not saved in one transaction
     * here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSections(form: List<Section>)

    @Query("")
    suspend fun findByType(formType: FormType): FormModel?

    @Query("")
    suspend fun deleteAll()
}
