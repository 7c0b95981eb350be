/*
 * Gives the rest of the app access to locally stored forms and their sections through FormDao. A
 * single class serves both the app-level and the public form repository interfaces. Reads look a
 * form up by type, and the writes store forms and sections or clear every form.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.uk.data.local.room.FormDao
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.domain.repositories.FormRepositoryPublic

class FormRepositoryImpl(
    private val dao: FormDao
) : FormRepository, FormRepositoryPublic {


    /**
     * The stored form is returned whenever one exists. The fallback model is never written back,
     * so each call builds a fresh one until saveForm stores a form.
     */
    override suspend fun getEmptyForm(
        type: FormType
    ): FormModel {
        // An empty form of this type when none is stored yet.
        return dao.findByType(type) ?: FormModel(formType = type)
    }

    override suspend fun saveSections(sections: List<Section>) {
       dao.insertSections(sections)
    }

    override suspend fun deleteAllForms() {
       dao.deleteAll()
    }

    override suspend fun saveForm(form: FormModel) {
       dao.insertForm(form)
    }
}
