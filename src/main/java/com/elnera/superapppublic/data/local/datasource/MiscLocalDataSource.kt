/*
 * Contract for locally stored Miscellaneous data: insert, clear, count it once or observe the
 * count as a Flow, and read an ImageConfig and a UKMisc.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.elnera.superapppublic.data.local.entity.UKMisc
import kotlinx.coroutines.flow.Flow

interface MiscLocalDataSource {
    fun observeMiscCount(): Flow<Int>?

    suspend fun clearMisc()

    suspend fun getImageConfig(): ImageConfig?

    suspend fun getUkMisc(): UKMisc?

    suspend fun insertMiscellaneous(misc: Miscellaneous)

    suspend fun getMiscCount(): Int
}
