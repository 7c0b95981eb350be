/*
 * Persists form Sections and FormModel records and can delete all stored forms; every operation is
 * suspending and returns nothing.
 */
package com.elnera.superapp.domain.repository

import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.Section
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FormRepository {
    suspend fun saveSections(sections: List<Section>)

    suspend fun deleteAllForms()

    suspend fun saveForm(formModel: FormModel)
}
