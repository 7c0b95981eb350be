/*
 * Lists and clears PapaBank rows, with writes inherited from BaseDao.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.PapaBank

@Dao
interface PapaBankDao : BaseDao<PapaBank> {


    /**
     * Sorts id 1 first, then other ids ascending, then null or 0 ids last; ids 3, 0, 1, null, 2
     * come out as 1, 2, 3, null, 0.
     */
    @Query("SELECT * FROM PapaBank ORDER BY CASE WHEN id = 1 THEN 0 WHEN id IS NULL OR id = 0 THEN 2 ELSE 1 END, id ASC")
    suspend fun getAllPapaBanks(): List<PapaBank>

    @Query("DELETE FROM PapaBank")
    suspend fun deleteAll()


}
