/*
 * Reads and fetches loan disbursement deductions and their labels by combining a remote source
 * with a local source. fetchDeductionLabels is the only method that turns an exception into a
 * value: it converts the remote response to the domain form and wraps it as Right, or wraps the
 * failure as Left. getDeduction and observeDeductionsByLoanId only read the local source, while
 * fetchDeduction asks the remote source and lets its exceptions reach the caller. The class holds
 * no state of its own beyond the two injected sources, so its methods need no particular call
 * order.
 */
package com.elnera.crosssellingpublic.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.crosssellingpublic.data.local.datasource.CrossSellingLocalPublicDataSource
import com.elnera.crosssellingpublic.data.local.entity.DisbursementDeductionEntity
import com.elnera.crosssellingpublic.data.remote.datasource.CrossSellingRemotePublicDataSource
import com.elnera.crosssellingpublic.data.remote.response.DisbursementDeductionLabelsResponse
import com.elnera.crosssellingpublic.domain.repository.CrossSellingPublicRepository
import kotlinx.coroutines.flow.Flow

class CrossSellingPublicRepositoryImpl(
    private val remoteDataSource: CrossSellingRemotePublicDataSource,
    private val localDataSource: CrossSellingLocalPublicDataSource
) : CrossSellingPublicRepository {

    override suspend fun fetchDeductionLabels(
        customerNumber: String
    ): Either<SuperAppFailure, BaseDomain<List<DisbursementDeductionLabelsResponse>>> =
        try {
            remoteDataSource
                .getDisbursementDeductionLabels(customerNumber)
                .toDomain().right()

        } catch (e: Exception) {
            e.toSuperAppFailure().left()
        }

    override suspend fun getDeduction(loanId: Int): DisbursementDeductionEntity? {
        return localDataSource.getDeductionByLoanId(loanId)
    }

    @Throws(CustomException::class)
    override suspend fun fetchDeduction(loanId: Int): DisbursementDeductionEntity? {
        // There is no try here, so a remote failure propagates as an exception, unlike
        // fetchDeductionLabels.
        val result = remoteDataSource.getDisbursementDeductionsByLoanId(loanId)
        // This yields null both when data is null and when the list is empty; if several
        // deductions come back for one loan, only the first is returned.
        return result.data?.firstOrNull()
    }

    /**
     * The local flow is returned as is, with no mapping or remote refresh.
     */
    override fun observeDeductionsByLoanId(loanId: Int): Flow<DisbursementDeductionEntity?> = localDataSource.observeDeductionsByLoanId(loanId)
}
