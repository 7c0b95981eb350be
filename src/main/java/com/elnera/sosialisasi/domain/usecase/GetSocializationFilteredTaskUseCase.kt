package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import arrow.core.right

import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.data.local.enums.TaskType
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetSocializationFilteredTaskUseCase(
    private val repository: SosialisasiRepository,
    private val displayHelperWrapper: DisplayHelperWrapper,
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetSocializationFilteredTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(param: GetSocializationFilteredTaskUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Each emission from the repository is mapped in full, so every upstream change yields a
        // fresh TaskView list. The area name becomes the title, and a null message list becomes an
        // empty one before joinList builds the rejection cause.
        return repository.observeTasksBySchedule(
            userManagerPreferences.getUserId().toIntOrZero(),
            param.schedule,
            param.listStatus
        ).map { list ->
            list.map { task ->
                TaskModel(
                    taskId = task.taskId,
                    type = TaskType.SOSIALISASI,
                    startDateTime = task.startTime,
                    endDateTime = task.endTime,
                    title = task.areaName,
                    workingStatus = task.workingStatus,
                    rejectedCause = displayHelperWrapper.joinList(task.message.orEmpty()),
                    participantsCount = task.numberParticipant
                )
            }.map { it.toDomain() }
        }.map { it.right() }
    }
}
