/*
 * Wraps the DAO so reads come back ordered by index, saves replace the whole table, and refresh
 * only clears it.
 */
package com.elnera.superapp.data.local.datasource

import com.elnera.superapp.data.local.entity.MitraQualityEntity
import com.elnera.superapp.data.local.room.MitraQualityDao

class MitraQualityLocalDataSourceImpl(private val dao: MitraQualityDao) : MitraQualityLocalDataSource {


    override suspend fun getMitraQualities(): List<MitraQualityEntity>? {
        return dao.getAll()?.sortedBy { it.index }
    }


    override suspend fun saveMitraQualities(list: List<MitraQualityEntity>) {
        // Clearing first makes a save a full replacement, so rows missing from list do not remain.
        dao.deleteAll()
        dao.insertAll(list)
    }

    override fun hasMitraQualities(): Boolean {
        return dao.getCount() > 0
    }

    override suspend fun refreshMitraQualities() {
        dao.deleteAll()
    }
}
