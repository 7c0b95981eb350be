/*
 * Fetches point summaries for a single id taken from the param or the user repository. The
 * repository's Either is returned as it is, so its failures reach the caller unchanged.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.elnera.superapp.domain.repository.ProfileRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetPointSummaryUseCase(
    private val repository: ProfileRepository,
    private val userRepositoryPublic: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetPointSummaryUseCaseParam, BaseDomain<List<PointSummaryDomain>>>(dispatcher) {
    /**
     * The id is resolved before the only repository call. For example, branchId 12 is sent as 12,
     * while 0 is replaced.
     */
    override suspend fun execute(param: GetPointSummaryUseCaseParam): Either<SuperAppFailure, BaseDomain<List<PointSummaryDomain>>> {

        // A branch id of 0 means none was given; the id then comes from the user repository.
        val id = if (param.branchId != 0) param.branchId else userRepositoryPublic.getUnreadCount()

        return repository.getPointSummaries(id)
    }
}
