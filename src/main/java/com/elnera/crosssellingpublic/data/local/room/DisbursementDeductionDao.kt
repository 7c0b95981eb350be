/*
 * Reads DisbursementDeduction rows for one loan id from Room, either once through a suspend query
 * or continuously through a Flow.
 */
package com.elnera.crosssellingpublic.data.local.room

import androidx.room.Dao
import androidx.room.Query
import com.elnera.common.base.BaseDao
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Dao
@Instrumented
interface DisbursementDeductionDao: BaseDao<DisbursementDeductionEntity> {

    @Query("SELECT * FROM DisbursementDeduction WHERE loanId = :loanId")
    suspend fun findByLoanId(loanId: Int): DisbursementDeductionEntity?

    @Query("SELECT * FROM DisbursementDeduction WHERE loanId = :loanId")
    fun observeByLoanId(loanId: Int): Flow<DisbursementDeductionEntity>
}
