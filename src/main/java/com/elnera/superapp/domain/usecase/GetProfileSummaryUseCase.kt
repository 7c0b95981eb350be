/*
 * Fetches the profile summary for one date through the shared BaseUseCase, which is given the
 * dispatcher to run on.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.domain.repository.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetProfileSummaryUseCase(
    private val repository: ProfileRepository,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<GetProfileSummaryUseCaseParam, BaseDomain<ProfileSummaryDomain>>(
        dispatcher
    ) {


    /**
     * Forwards only the date from the param to the repository and returns its Either as is, with
     * no mapping or error handling of its own.
     */
    override suspend fun execute(param: GetProfileSummaryUseCaseParam): Either<SuperAppFailure, BaseDomain<ProfileSummaryDomain>> {
        return repository.getProfileSummary(param.date)
    }
}
