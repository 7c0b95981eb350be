/*
 * Turns calls to the remote borrower-group data source into domain models for the borrower-group
 * domain layer. Single fetches map the response payload and wrap it in an Either, with a
 * SuperAppFailure when the payload is null. List endpoints are also exposed as Paging 3 flows: a
 * Pager builds a fresh paging source on demand and maps each loaded item to its domain type. For
 * group detail and majelis candidates, a reassign flag is derived from the item's reAssignAt date
 * through DateHelperWrapper, using configManager.maxRetryCount as the day window. Only the two
 * update calls and the construction of the majelis pager catch exceptions; every other method lets
 * remote errors propagate to the caller.
 */
package com.elnera.borrowerGroup.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import arrow.core.Either
import com.elnera.borrowerGroup.data.paging.GroupPagingSource
import com.elnera.borrowerGroup.data.paging.MitraPagingSource
import com.elnera.borrowerGroup.data.remote.datasource.BorrowerGroupRemoteDataSource
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMajelisRequest
import com.elnera.borrowerGroup.data.remote.model.request.CandidateMitraRequest
import com.elnera.borrowerGroup.data.remote.model.request.MajelisUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.ModeratorUpdateRequest
import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.borrowerGroup.domain.model.DetailMitraDomain
import com.elnera.borrowerGroup.domain.model.GroupDetailDomain
import com.elnera.borrowerGroup.domain.model.GroupPagingDomain
import com.elnera.borrowerGroup.domain.model.MajelisUpdateDomain
import com.elnera.borrowerGroup.domain.model.toDomain
import com.elnera.borrowerGroup.domain.model.MetaBillClassDomain
import com.elnera.borrowerGroup.domain.model.VirtualAccountsDomain
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BasePaginationDomain
import com.elnera.common.base.MetaPaginationResponse
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class BorrowerGroupRepositoryImpl(
    private val remoteDataSource: BorrowerGroupRemoteDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager,
) : BorrowerGroupRepository {
    /**
     * A null payload becomes a Left whose message is the server message, or a fixed fallback when
     * that is null too. An exception thrown by the remote call is not caught here.
     */
    override suspend fun fetchMetaBillClass(id: String): Either<SuperAppFailure, MetaBillClassDomain> {
        val response = remoteDataSource.fetchMetaBills(id)
        val domain = response.data?.toDomain()
        return if (domain != null) {
            Either.Right(domain)
        } else {
            Either.Left(
                SuperAppFailure(
                    message = response.message ?: "Data tidak ditemukan",
                ),
            )
        }
    }

    override suspend fun fetchVirtualAccounts(id: String): Either<SuperAppFailure, VirtualAccountsDomain> {
        val response = remoteDataSource.fetchVirtualAccount(id)
        // Always returns Right because the whole response is converted, not a nullable data field,
        // so there is no Left branch. A failure can reach the caller only as an exception.
        return Either.Right(response.toDomain())
    }

    override suspend fun updateModerator(
        id: Int,
        request: ModeratorUpdateRequest,
    ): Either<SuperAppFailure, MajelisUpdateDomain> {
        // Two failure routes both end in a Left: a response with null data uses the server
        // message, and a thrown exception uses its own message. Each route falls back to the same
        // generic text.
        return try {
            val response = remoteDataSource.updateModerator(id, request)
            val domain = response.data?.toDomain()

            if (domain != null) {
                Either.Right(domain)
            } else {
                Either.Left(
                    SuperAppFailure(
                        message = response.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi",
                    ),
                )
            }
        } catch (e: Exception) {
            Either.Left(
                SuperAppFailure(
                    message = e.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi",
                ),
            )
        }
    }

    /**
     * Same success and failure handling as updateModerator, sent to the majelis update endpoint
     * instead.
     */
    override suspend fun updateMajelis(
        id: Int,
        request: MajelisUpdateRequest,
    ): Either<SuperAppFailure, MajelisUpdateDomain> {
        return try {
            val response = remoteDataSource.updateMajelis(id, request)
            val domain = response.data?.toDomain()
            if (domain != null) {
                Either.Right(domain)
            } else {
                Either.Left(
                    SuperAppFailure(
                        message = response.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi",
                    ),
                )
            }
        } catch (e: Exception) {
            Either.Left(
                SuperAppFailure(
                    message = e.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi",
                ),
            )
        }
    }

    override suspend fun fetchCandidateMitras(
        request: CandidateMitraRequest,
    ): Either<SuperAppFailure, BasePaginationDomain<CandidateMitraDomain>> {
        val response =
            remoteDataSource.searchMitra(
                request = request,
            )
        val domain = response.data
        return if (domain != null) {
            // A null candidates list becomes an empty list rather than a failure. The result is
            // still a Right that carries the pagination metadata from the payload.
            val data = domain.candidates?.map { CandidateMitraDomain.fromResponse(it) } ?: emptyList()
            Either.Right(BasePaginationDomain.fromResponse(domain, data))
        } else {
            Either.Left(
                SuperAppFailure(
                    message = response.message ?: "Data tidak ditemukan",
                ),
            )
        }
    }

    override suspend fun fetchGroupDetail(
        id: Int,
        mitraType: List<String>?,
    ): GroupDetailDomain = run {
        // The run block yields null when the payload is null, and the elvis after it turns that
        // into a thrown Throwable. Callers therefore get exceptions rather than an Either and must
        // catch them.
        val response = remoteDataSource.fetchGroupDetail(
            groupId = id,
            fields = mitraType,
        )
        val data = response.data
        // The reassign flag is computed before the null check, so data?.reAssignAt can be passed
        // as null. The configured maxRetryCount serves as the maxDays window.
        val isReAssignDue = dateHelperWrapper.isValidDateInZone(
            dateTime = data?.reAssignAt,
            maxDays = configManager.maxRetryCount,
        )
        data?.toDomain(isReAssignDue)
    } ?: throw Throwable(
        message = "Data tidak ditemukan",
    )

    override fun pageCandidateMitras(request: CandidateMitraRequest): Flow<PagingData<CandidateMitraDomain>> {
        // pagingSourceFactory builds a new MitraPagingSource on each call, because Paging needs a
        // fresh source after every invalidation. Each page loads 15 items, and every loaded
        // response item is mapped through CandidateMitraDomain.fromResponse.
        return Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                MitraPagingSource(
                    remoteDataSource,
                    request,
                )
            },
        ).flow.map { pagingData ->
            pagingData.map { response ->
                CandidateMitraDomain.fromResponse(response)
            }
        }
    }

    override suspend fun fetchDetailMitra(
        id: String,
        productType: ProductType,
    ): Either<SuperAppFailure, DetailMitraDomain> {
        val response =
            remoteDataSource.fetchMitraDetail(
                customerNumber = id,
                productType = productType,
            )
        val domain = response.data?.toDomain()

        return if (domain != null) {
            Either.Right(domain)
        } else {
            // Unlike the other fetches, this one ignores any server message and always uses the
            // fixed fallback text.
            Either.Left(
                SuperAppFailure(
                    message = "Data tidak ditemukan",
                ),
            )
        }
    }

    override suspend fun fetchCandidateMajelis(
        request: CandidateMajelisRequest,
    ): Either<SuperAppFailure, GroupPagingDomain> {
        val response =
            remoteDataSource.searchMajelis(
                request = request,
            )

        val domain = response.data
        return if (domain != null) {
            // A null group list becomes an empty list, so the result is still a Right with the
            // paging metadata.
            val data = domain.group?.map { CandidateMajelisDomain.fromResponse(it) } ?: emptyList()
            Either.Right(GroupPagingDomain.fromResponse(domain, data))
        } else {
            Either.Left(
                SuperAppFailure(
                    message = response.message ?: "Data tidak ditemukan",
                ),
            )
        }
    }

    override fun pageCandidateMajelis(
        request: CandidateMajelisRequest,
        onMetaReceived: (MetaPaginationResponse) -> Unit,
    ): Either<SuperAppFailure, Flow<PagingData<CandidateMajelisDomain>>> {
        // Pager and flow mapping are lazy, so this try covers only building the flow. Errors
        // raised while pages load surface through the PagingData load states, not through this
        // Left.
        return try {
            Either.Right(
                Pager(
                    config = PagingConfig(pageSize = 15),
                    pagingSourceFactory = {
                        GroupPagingSource(
                            remoteDataSource,
                            request,
                            onMetaReceived,
                        )
                    },
                ).flow
                    .map { pagingData ->
                        pagingData.map { response ->
                            val isReAssignDue = dateHelperWrapper.isValidDateInZone(
                                dateTime = response.reAssignAt,
                                maxDays = configManager.maxRetryCount,
                            )
                            CandidateMajelisDomain.fromResponse(
                                response = response,
                                isFromReAssign = isReAssignDue,
                            )
                        }
                    },
            )
        } catch (e: Exception) {
            Either.Left(
                SuperAppFailure(message = e.message ?: ""),
            )
        }
    }

    /**
     * Returns Unit and discards whatever the remote call returns. Any error reaches the caller
     * only as an exception.
     */
    override suspend fun submitRestructure(request: RestructureRequest) {
        remoteDataSource.createMajelisRestructure(request)
    }
}
