/*
 * Reads the miscellaneous, image_config and t26_uk_misc tables and clears miscellaneous, with
 * inserts and updates inherited from BaseDao<Miscellaneous>. The miscellaneous row count is
 * offered both as a Flow and as a one-shot suspend call.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.elnera.superapppublic.data.local.entity.Miscellaneous
import com.elnera.superapppublic.data.local.entity.UKMisc
import kotlinx.coroutines.flow.Flow

@Dao
interface MiscDaoPublic : BaseDao<Miscellaneous> {


    /**
     * Room re-runs this count and emits again whenever miscellaneous changes, unlike
     * getMiscellaneousCount, which answers once.
     */
    @Query("SELECT COUNT(*) FROM miscellaneous")
    fun getCountFlow(): Flow<Int>?

    @Query("DELETE FROM miscellaneous")
    suspend fun deleteAll()

    /**
     * With no ORDER BY, LIMIT 1 returns whichever row SQLite yields first, or null when the table
     * is empty.
     */
    @Query("SELECT * FROM image_config LIMIT 1")
    suspend fun getImageConfig(): ImageConfig?

    @Query("SELECT * FROM t26_uk_misc LIMIT 1")
    suspend fun getUkMisc(): UKMisc?

    @Query("SELECT COUNT(*) FROM miscellaneous")
    suspend fun getMiscellaneousCount(): Int

}
