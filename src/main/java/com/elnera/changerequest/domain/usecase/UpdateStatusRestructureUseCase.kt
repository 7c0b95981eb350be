/*
 * Updates the status of a restructure task for the logged-in user. It builds an
 * UpdateRestructureRequest that names that user as the approver, sends it to the repository with
 * the task id, and then returns Right(null).
 */
package com.elnera.changerequest.domain.usecase

import arrow.core.Either
import com.elnera.changerequest.data.remote.model.request.UpdateRestructureRequest
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.changerequest.helper.ChangeRequestValidationStage
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateStatusRestructureUseCase(
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val repository: ChangeRequestRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateStatusRestructureUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateStatusRestructureUseCaseParam): Either<SuperAppFailure, Any?> {
        // A null or failed user lookup ends here with a Left, and the repository is never called.
        val user = getCurrentUserLoginUseCase().getOrNull()
            ?: return Either.Left(SuperAppFailure(message = "User tidak ditemukan"))
        // Only an approval records which role validated it
        val validationStage = if (param.status.isApproved()) {
            // FAILED is also counted by isApproved, so an RM user sending FAILED gets APPROVED_RM.
            // Roles other than AM and RM leave the stage null.
            when (user.roleType) {
                UserRoleType.AM -> ChangeRequestValidationStage.APPROVED_AM
                UserRoleType.RM -> ChangeRequestValidationStage.APPROVED_RM
                else -> null
            }
        } else {
            null
        }

        // The approver fields come from the logged-in user, and a null fullname becomes an empty
        // name.
        val request = UpdateRestructureRequest(
            status = param.status,
            validationStage = validationStage,
            taskInformation = UpdateRestructureRequest.TaskInformation(
                approverId = user.id.toIntOrZero(),
                approverName = user.fullname.orEmpty(),
                description = param.description
            )
        )

        repository.updateRestructure(
            id = param.taskId,
            request = request
        )
        return Either.Right(null)
    }
}
