/*
 * Implements LoanMetaBillLocalDataSource over LoanMetaBillDao; reads pass the id list through
 * unchanged, while inserts first convert the Loans with LoanMetaBillMapper.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.Loan
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity
import com.elnera.superapppublic.data.local.room.LoanMetaBillDao
import com.elnera.superapppublic.data.mapper.LoanMetaBillMapper

class LoanMetaBillLocalDataSourceImpl(
    private val loanMetaBillDao: LoanMetaBillDao
) : LoanMetaBillLocalDataSource {

    override suspend fun getLoanMetaBills(loanIds: List<Int>): List<LoanMetaBillEntity>? {
        return loanMetaBillDao.getLoanMetaBillsByIds(loanIds)
    }

    override suspend fun insertLoanMetaBills(loanMetaBills: List<Loan>): List<Long> {
        // Loans are not stored directly: the mapper turns them into entities, and the Long list
        // the DAO returns goes back to the caller unchanged.
        val entities = LoanMetaBillMapper.toEntities(loanMetaBills);
        return loanMetaBillDao.insertAll(entities)
    }


}
