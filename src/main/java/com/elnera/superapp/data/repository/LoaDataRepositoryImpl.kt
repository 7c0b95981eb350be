/*
 * Reports whether the stored LOA data for a form id is marked as crowdfunding.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.room.LoaDataDao
import com.elnera.superapppublic.domain.repository.LoaDataRepositoryPublic

class LoaDataRepositoryImpl(
    private val dao: LoaDataDao
) : LoaDataRepositoryPublic {

    override suspend fun isLoaDataAvailable(formId: Int): Boolean? {
        // Returns null if the record, its data, dataAkad or the flag itself is missing.
        return dao.getById(formId)?.data?.dataAkad?.isCrowdFunding
    }
}
