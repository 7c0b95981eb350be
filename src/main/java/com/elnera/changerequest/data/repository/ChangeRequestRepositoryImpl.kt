/*
 * Wraps a remote change-request data source behind the repository interface, so callers get
 * results instead of raw network calls. The page, count and detail fetches catch any Exception and
 * return it as Either.Left via toSuperAppFailure, or the mapped data as Either.Right.
 * updateRestructure has no such wrapping, so its failures reach the caller as thrown exceptions.
 * The paging method builds a Pager whose every paging source shares the one injected remote data
 * source.
 */
package com.elnera.changerequest.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import arrow.core.Either

import com.elnera.changerequest.data.paging.GetTaskCRPagingSource
import com.elnera.changerequest.data.remote.datasource.ChangeRequestRemoteDataSource
import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.domain.model.DetailRestructure
import com.elnera.changerequest.domain.model.toDomain
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.common.base.BaseDomain
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure

import kotlinx.coroutines.flow.Flow

class ChangeRequestRepositoryImpl(
    private val remoteDataSource: ChangeRequestRemoteDataSource,
) : ChangeRequestRepository {

    override suspend fun fetchTaskCRPage(
        page: Int,
        types: List<String>,
        assigneeIds: List<Int>,
        limit: Int,
        orderByKeys: List<String>?
    ): Either<SuperAppFailure, BaseDomain<PaginationTaskResponse>> {
        return try {
            val response = remoteDataSource.getTasksCR(page, types, assigneeIds, limit, orderByKeys)
            Either.Right(response.toDomain())
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Returns Unit and adds no try/catch, so any exception from putStatusRestructure propagates
     * out of this suspend call.
     */
    override suspend fun updateRestructure(id: Int, request: UpdateRestructureRequest) {
        remoteDataSource.putStatusRestructure(id, request)
    }

    override suspend fun getTasksCRPaging(
        types: List<String>,
        assigneeIds: List<Int>,
        limit: Int,
        orderByKeys: List<String>?
    ): Flow<PagingData<TaskCRResponse<*>>> {
        // Pager invokes the factory again on each refresh or invalidation, so it must build a new
        // GetTaskCRPagingSource every time. The page size is fixed at 10, separately from limit,
        // which is passed to the source. orderByKeys goes in as the source's statuses argument.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                GetTaskCRPagingSource(
                    remoteSource = remoteDataSource,
                    type = types,
                    assigneeId = assigneeIds,
                    limit = limit,
                    statuses = orderByKeys
                )
            }
        ).flow
    }

    override suspend fun getTasksCRCount(types: List<String>, assigneeIds: List<Int>, orderByKeys: List<String>?): Either<SuperAppFailure, Int> {
        return try {
            val response = remoteDataSource.getTasksCRCount(types, assigneeIds, orderByKeys)
            // When data is null the safe call gives a null count, which goes to toIntOrZero as
            // well.
            Either.Right(response.data?.count.toIntOrZero())
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override suspend fun getDetailRestructure(id: Int): Either<SuperAppFailure, DetailRestructure> {
        // Any Exception from the remote call becomes a Left, as does a response whose data is
        // null.
        return try {
            val response = remoteDataSource.getDetailRestructure(id)
            response.data?.let {
                Either.Right(
                    it.toDomain()
                )
            } ?: Either.Left(SuperAppFailure(message = "Data tidak ditemukan"))
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }
}
