package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetSocializationTaskUseCase(
    private val repository: SosialisasiRepository,
    private val displayHelperWrapper: DisplayHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<GetSocializationTaskUseCaseParam, List<TaskView>>(dispatcher) {

    override fun execute(
        param: GetSocializationTaskUseCaseParam
    ): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Each list that observeTasks emits is mapped again, so the result keeps following
        // repository updates rather than being read once.
        return repository.observeTasks(param.todayDate).map { tasks ->
            tasks.map { task ->
                val message = displayHelperWrapper.joinList(task.message ?: emptyList<String>())
                TaskModel(
                        taskId = task.taskId,
                        type = TaskType.SOSIALISASI,
                        startDateTime = task.startTime,
                        endDateTime = task.endTime,
                        title = task.areaName,
                        workingStatus = task.workingStatus,
                        rejectedCause = message,
                        participantsCount = task.numberParticipant
                    ).toDomain()
            }
        }.map { taskList -> Either.Right(taskList) }
    }
}
