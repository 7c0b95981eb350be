/*
 * Sends an UpdateScheduleGroup to the repository and returns its Either untouched;
 * PostScheduleModeratorGroupUseCase calls it only when both schedule day and time are non-empty.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.UpdateScheduleGroup
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

class PostScheduleGroupUseCase(
   private val repository: BorrowerGroupRepository,
   dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateScheduleGroup, BaseDomain>(dispatcher){
    override suspend fun execute(param: UpdateScheduleGroup): Either<SuperAppFailure, BaseDomain> {
        return repository.postScheduleGroup(param)
    }
}
