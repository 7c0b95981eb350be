/*
 * Reads and clears the Bank table through Room, inheriting its write operations from
 * BaseDao<Bank>.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.Bank

@Dao
interface BankDao : BaseDao<Bank> {

    @Query("SELECT * FROM Bank")
    suspend fun getAllBanks(): List<Bank>


    @Query("DELETE FROM Bank")
    suspend fun deleteAll()
}
