/*
 * Looks up loan_meta_bills rows for a batch of loan ids in one query.
 */
package com.elnera.superapppublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity

@Dao
interface LoanMetaBillDao : BaseDao<LoanMetaBillEntity> {

    /**
     * Room binds each element of ids as its own parameter, so ids [4, 9] match rows whose loan_id
     * is 4 or 9.
     */
    @Query("SELECT * FROM loan_meta_bills WHERE loan_id IN (:ids)")
    suspend fun getLoanMetaBillsByIds(ids: List<Int>): List<LoanMetaBillEntity>
}
