/*
 * Implements MiscLocalDataSource as a thin wrapper over MiscDaoPublic, where each method makes one
 * DAO call and returns its result without change.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.elnera.superapppublic.data.local.entity.UKMisc
import com.elnera.superapppublic.data.local.room.MiscDaoPublic
import kotlinx.coroutines.flow.Flow

class MiscLocalDataSourceImpl(
    private val miscDaoPublic: MiscDaoPublic
): MiscLocalDataSource {
    /**
     * Returns the DAO's count Flow itself rather than a single value, so callers collect it to
     * follow changes; getMiscCount gives a one-time snapshot instead.
     */
    override fun observeMiscCount(): Flow<Int>? {
        return miscDaoPublic.getCountFlow();
    }

    override suspend fun clearMisc() {
        miscDaoPublic.deleteAll()
    }

    override suspend fun getImageConfig(): ImageConfig? {
        return miscDaoPublic.getImageConfig()
    }

    override suspend fun getUkMisc(): UKMisc? {
        return miscDaoPublic.getUkMisc()
    }

    override suspend fun insertMiscellaneous(misc: Miscellaneous) {
        miscDaoPublic.insert(misc)
    }

    override suspend fun getMiscCount(): Int {
        return miscDaoPublic.getMiscellaneousCount()
    }


}
