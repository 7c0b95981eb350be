package com.elnera.tarikdana.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.helper.DateHelper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.tarikdana.repositories.WithdrawalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetWithdrawalFilteredTaskUseCase(
    private val repo: WithdrawalRepository,
    private val repository: UserRepositoryPublic,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetWithdrawalFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetWithdrawalFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // The user id is read from preferences once, when execute builds the flow, so a later
        // change of user does not affect a flow that is already built.
        return repo.getWithdrawalWithTaskV2ByStatus(
            userManagerPreferences.getUserId(),
            param.schedule,
            param.listStatus
        ).map {
            // One TaskView per joined row; a row with no withdrawal gives null withdrawal status
            // and timestamp, and an empty list stays empty.
            it.map { t ->
                with(TaskModel) {
                    // The task's status and update time fill the incoming fields, while the
                    // withdrawal's fill the working fields; start and end times are reformatted
                    // through DateHelper.
                    TaskModel(
                        taskId = t.task.id,
                        type = t.task.type,
                        startDateTime = DateHelper.formatOffsetDateTime(
                            t.task.startDateTime,
                        ),
                        endDateTime = DateHelper.formatOffsetDateTime(
                            t.task.endDateTime,
                        ),
                        incomingStatus = t.task.status,
                        incomingUpdatedAt = t.task.updatedAt,
                        workingStatus = t.withdrawal?.status,
                        workingUpdatedAt = t.withdrawal?.updatedAt,
                        rejectedCause = t.task.rejectedCause,
                        targetType = t.task.targetType,
                        tags = t.task.tags,
                        score = t.task.score
                    )
                .toDomain() }

            }
        }.map { it.right() }
    }
}
