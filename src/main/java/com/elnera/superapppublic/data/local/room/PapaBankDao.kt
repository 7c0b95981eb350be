package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.PapaBank

@Dao
interface PapaBankDao : BaseDao<PapaBank> {


    @Query("SELECT * FROM t44_lookup_papa_bank")
    suspend fun getAllPapaBanks(): List<PapaBank>

    /**
     * Removes every row; getAllPapaBanks then returns an empty list.
     */
    @Query("DELETE FROM t44_lookup_papa_bank")
    suspend fun deleteAll()


}
