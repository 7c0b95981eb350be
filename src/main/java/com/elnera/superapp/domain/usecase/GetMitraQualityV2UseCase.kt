/*
 * Loads mitra quality records, either narrowed to one scope or all of them. Param.createFromUser
 * turns a user's role into a Param where at most one of agent, branch, area or region id is set.
 * execute then picks the repository call based on whether any id is present. Both paths wrap the
 * repository result in a Right, so no Left is built in this class.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.MitraQuality
import com.elnera.superapp.domain.repository.MitraQualityRepository
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import kotlinx.coroutines.CoroutineDispatcher

class GetMitraQualityV2UseCase(
    private val repository: MitraQualityRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetMitraQualityV2UseCase.Param, List<MitraQuality>>(dispatcher) {

    override suspend fun execute(param: Param): Either<SuperAppFailure, List<MitraQuality>> {
        // One non-null id is enough to search, and the nulls go along with it. For example,
        // Param(true, areaId = 7) searches with areaId 7 and the other three ids null.
        return if (param.agentId != null || param.branchId != null || param.areaId != null || param.regionId != null) {
            Either.Right(
                repository.searchMitraQualities(
                    isRefresh = param.isRefresh,
                    agentId = param.agentId,
                    branchId = param.branchId,
                    areaId = param.areaId,
                    regionId = param.regionId,
                )
            )
        } else {
            // isRefresh is not passed on this path.
            Either.Right(repository.getAllMitraQualities())
        }
    }

    data class Param(
        val isRefresh: Boolean,
        val agentId: Int? = null,
        val branchId: Int? = null,
        val areaId: Int? = null,
        val regionId: Int? = null,
    ) {
        companion object {
            /**
             * Only the id that matches the role is set. A null user falls to the else branch with
             * agentId null, so execute then loads all qualities.
             */
            fun createFromUser(user: User?, isRefresh: Boolean): Param {
                return when (user?.roleType) {
                    is UserRoleType.BP -> {
                        Param(isRefresh, agentId = user.id)
                    }

                    is UserRoleType.BM -> {
                        Param(isRefresh, branchId = user.branchId)
                    }

                    is UserRoleType.AM -> {
                        Param(isRefresh, areaId = user.areaId)
                    }

                    is UserRoleType.RM -> {
                        Param(isRefresh, regionId = user.regionId)
                    }

                    else -> {
                        Param(isRefresh, agentId = user?.id)
                    }
                }
            }
        }
    }
}
