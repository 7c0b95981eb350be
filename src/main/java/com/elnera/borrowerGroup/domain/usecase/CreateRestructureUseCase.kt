/*
 * Builds and submits a group restructure request on behalf of the signed-in user. execute loads
 * the current user and takes the requester id, role and name from it. It maps each member to a
 * customer request and wraps the old and new groups in a TaskInformationRequest. It then hands a
 * RestructureRequest to the repository and returns Right(null), since the submission yields no
 * value.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.data.remote.model.request.GroupRequest
import com.elnera.borrowerGroup.data.remote.model.request.RestructureRequest
import com.elnera.borrowerGroup.data.remote.model.request.TaskInformationRequest
import com.elnera.borrowerGroup.data.remote.model.request.toCustomerRequest
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.parsedUserLabel
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CreateRestructureUseCase constructor(
    private val repository: BorrowerGroupRepository,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<CreateRestructureUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: CreateRestructureUseCaseParam): Either<SuperAppFailure, Any?> {
        // If the current user can't be loaded, the failure is returned and no request is sent.
        val currentUserResult = getCurrentUserLoginUseCase.invoke()
        // The Left can be returned unchanged because Arrow's Either is covariant in its right
        // type, which makes it fit Either<SuperAppFailure, Any?>.
        if (currentUserResult is Either.Left) return currentUserResult
        // Past the Left check this is the right value, but it may still be null, hence the safe
        // calls that follow.
        val currentUser = currentUserResult.getOrNull()
        val userId = currentUser?.id.toIntOrZero()
        val userLabel = currentUser?.parsedUserLabel()
        // The role is the first component of the parsed label. It falls back to an empty string
        // when there is no user or no label.
        val role = userLabel?.first.orEmpty()
        val name = currentUser?.fullname.orEmpty()

        // Produces one customer request per member in the same order. No members gives an empty
        // customers list.
        val memberRequests = param.members.map { it.toCustomerRequest() }

        val input = TaskInformationRequest(
            requestorId = userId,
            requestorRole = role,
            requestorName = name,
            loans = emptyList(),
            customers = memberRequests,
            oldGroup = GroupRequest(
                id = param.oldGroupId,
                name = param.oldGroupName,
            ),
            newGroup = GroupRequest(
                id = param.newGroupId,
                name = param.newGroupName,
            ),
        )

        // assigneeId reuses the current user's id, so it is 0 when no user is loaded.
        val request = RestructureRequest(
            assigneeId = userId,
            taskInformation = input,
            reason = param.reason,
        )

        // Nothing is read back, so success is reported as soon as this call returns.
        repository.submitRestructure(request)

        return Either.Right(null)
    }
}
