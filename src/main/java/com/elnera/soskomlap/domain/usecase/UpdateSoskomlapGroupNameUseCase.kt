/*
 * Stores a group name as the participant remark of a task through SoskomlapRepository. execute
 * waits for the suspending repository call and then returns a Right of Unit. It never builds a
 * Left, so nothing here turns a failed write into a Left.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSoskomlapGroupNameUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSoskomlapGroupNameUseCaseParam, Unit>(dispatcher) {
    override suspend fun execute(param: UpdateSoskomlapGroupNameUseCaseParam): Either<SuperAppFailure, Unit> {
        updateGroupName(param)
        return Unit.right()
    }

    /**
     * The group name is written as the remark for the row keyed by taskId.
     */
    private suspend fun updateGroupName(param: UpdateSoskomlapGroupNameUseCaseParam) {
        repository.updateParticipantRemark(param.taskId, param.groupName)
    }
}
