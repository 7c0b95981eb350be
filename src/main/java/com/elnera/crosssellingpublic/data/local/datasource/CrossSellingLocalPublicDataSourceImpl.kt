/*
 * Serves local deduction reads by passing both calls straight to the injected DAO, with no caching
 * or mapping.
 */
package com.elnera.crosssellingpublic.data.local.datasource

import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.local.room.DisbursementDeductionDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class CrossSellingLocalPublicDataSourceImpl(private val disbursementDeductionDao: DisbursementDeductionDao) :
    CrossSellingLocalPublicDataSource {
    override suspend fun getDeductionByLoanId(loanId: Int): DisbursementDeductionEntity? {
        // One-shot suspending read; a null from the DAO reaches the caller unchanged.
        return disbursementDeductionDao.findByLoanId(loanId)
    }

    override fun observeDeductionsByLoanId(loanId: Int): Flow<DisbursementDeductionEntity?> {
        // Returns the DAO's flow as is, so its emissions follow the DAO's query.
        return disbursementDeductionDao.observeByLoanId(loanId)
    }
}
