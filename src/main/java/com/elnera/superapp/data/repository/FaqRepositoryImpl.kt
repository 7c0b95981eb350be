/*
 * Keeps FAQ entries in local storage through FaqTemplateDao. Saving writes one template per call,
 * and the two getters read the answer and the question back by FAQ type. Syncing only empties the
 * stored templates.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.entity.FaqTemplate
import com.elnera.superapp.data.local.room.FaqTemplateDao
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapppublic.data.local.enums.FaqType

class FaqRepositoryImpl(
    private val dao: FaqTemplateDao
) : FaqRepository {

    override suspend fun syncFaqs() {
        // Clears the local FAQ templates.
        dao.deleteAll()
    }

    override suspend fun saveFaq(
        type: FaqType,
        question: String,
        answer: String
    ) {
        // The question goes into the template's version field and the answer into its template
        // field. The getters read these back through getNameByType and getLabelByType.
        dao.replace(
            FaqTemplate(
                type = type,
                version = question,
                template = answer,
    ))

    }

    override suspend fun getFaqAnswer(type: FaqType): String? {
        return dao.getNameByType(type)
    }

    override suspend fun getFaqQuestion(type: FaqType): String? {
        return dao.getLabelByType(type)
    }
}
