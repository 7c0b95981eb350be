package com.elnera.superapp.data.repository

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.datasource.ProfileRemoteDataSource
import com.elnera.superapp.data.remote.response.PointSummaryResponse
import com.elnera.superapp.data.remote.response.ProfileSummaryResponse
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.domain.repository.ProfileRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfileRepositoryImpl(
    private val remoteDataSource: ProfileRemoteDataSource
) : ProfileRepository {

    override suspend fun getProfileSummary(profileId: String): Either<SuperAppFailure, BaseDomain<ProfileSummaryDomain>> {
        val response: BaseResponse<ProfileSummaryResponse> = remoteDataSource.getProfileSummary(profileId)
        // When the response carries no data, model stays null and is still passed on rather than
        // treated as a failure.
        val model = response.data?.toDomain()
        return response.toDomain<ProfileSummaryDomain>(model).right()
    }

    override suspend fun getPointSummaries(page: Int): Either<SuperAppFailure, BaseDomain<List<PointSummaryDomain>>> {
        val response: BaseResponse<List<PointSummaryResponse>> = remoteDataSource.getSummaryDetail(page)
        // Each item is mapped with the same conversion; null data gives null models and an empty
        // list stays empty.
        val models = response.data?.map(PointSummaryResponse::toDomain)
        return response.toDomain(models).right()
    }
}
