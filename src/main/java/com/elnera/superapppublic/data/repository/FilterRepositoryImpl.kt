/*
 * Keeps the local option filters (area, branch and BP) in step with the remote service. The sync
 * step calls the remote only when there are no local filters or a refresh is forced. It tags each
 * remote list with its type and replaces the stored rows. Reads use only the local store, so they
 * find no rows until a sync has stored some.
 */
package com.elnera.superapppublic.data.repository

import arrow.core.Either
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.datasource.FilterLocalDataSource
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.elnera.superapppublic.data.remote.datasource.FilterRemoteDataSource
import com.elnera.superapppublic.data.remote.model.response.toEntityList
import com.elnera.superapppublic.domain.model.OptionFilter
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FilterRepositoryImpl(
    private val remoteDataSource: FilterRemoteDataSource,
    private val localDataSource: FilterLocalDataSource
) : FilterRepository {

    /**
     * Right(null) covers both a skipped sync and a finished one; Left is returned only when the
     * response has no data.
     */
    override suspend fun syncOptionFilter(forceRefresh: Boolean): Either<SuperAppFailure, Any?> {
        val hasData = localDataSource.hasOptionFilters()
        // For example, hasData=true and forceRefresh=false returns at once, with no network call.
        if (hasData && !forceRefresh) {
            return Either.Right(null)
        }

        val response = remoteDataSource.getOptionFilter()
        val data = response.data
            ?: return Either.Left(SuperAppFailure(message = "Gagal mengambil data filter"))

        val areaEntities = data.areaList.toEntityList(OptionFilterType.AREA)
        val branchEntities = data.branchList.toEntityList(OptionFilterType.BRANCH)
        val bpEntities = data.bpList.toEntityList(OptionFilterType.BP)

        // Entities are combined in the order area, branch, BP.
        val allEntities = listOf(areaEntities, branchEntities, bpEntities).flatten()

        // Clearing happens only when there is something to insert, so an empty remote result keeps
        // the existing local filters instead of wiping them.
        if (allEntities.isNotNullOrEmptyList()) {
            localDataSource.clearOptionFilters()
            localDataSource.insertOptionFilters(allEntities)
        }

        return Either.Right(null)
    }

    override suspend fun getOptionFilters(type: OptionFilterType): List<OptionFilter> {
        // A null local result becomes an empty list before mapping.
        return localDataSource.getOptionFiltersByType(type).orEmpty().map { OptionFilter.fromEntity(it) }
    }
}
