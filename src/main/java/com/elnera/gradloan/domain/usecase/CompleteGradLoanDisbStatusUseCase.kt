package com.elnera.gradloan.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Finishes a disbursement task in the shared task store and in the disbursement store, then
 * records when and where it happened.
 */
class CompleteGradLoanDisbStatusUseCase (
    private val repository: GradLoanDisbRepository,
    private val taskRepository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CompleteGradLoanDisbStatusUseCaseParam, Nothing?>(dispatcher){

    override suspend fun execute(
        param: CompleteGradLoanDisbStatusUseCaseParam
    ): Either<SuperAppFailure, Nothing?>{
        val taskId = param.taskId
        val actualDateTime = param.actualDateTime
        val actualLocation = param.actualLocation
        val isLocationMatched = param.isLocationMatched

        //mark the task finished (done here, to be sent) in the shared task repository
        taskRepository.updateTaskStatus(taskId, TaskStatus.FINISHED)

        //mark the disbursement task finished
        repository.updateTaskStatus(taskId, TaskStatus.FINISHED)

        // Runs last, after both statuses are FINISHED. A throw at any step is not rolled back
        // here, and earlier writes stay.
        repository.completeDisbursement(
            taskId = taskId,
            actualDateTime = actualDateTime,
            actualLocation = actualLocation,
            isLocationMatched = isLocationMatched
        )

        // Always Right(null). Failures reach the caller only as exceptions, never as Left.
        return Either.Right(null)

    }
}
