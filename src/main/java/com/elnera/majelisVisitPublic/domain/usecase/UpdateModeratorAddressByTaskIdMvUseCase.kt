/*
 * Saves an address as a task's remark, but only when the task's group leads to a moderator
 * customer. The task's targetId goes through toIntOrZero to look up the group. The group's
 * moderator customer number and borrower id then identify the customer. The result is Right(null)
 * whether the remark was written or skipped, so callers cannot tell the two cases apart.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@Instrumented
class UpdateModeratorAddressByTaskIdMvUseCase(
    private val repository: MvRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateModeratorAddressByTaskIdMvUseCase.Param, Unit?>(dispatcher) {
    /**
     * Only the customer lookup is guarded. Exceptions from getTask, getGroupById or
     * updateTaskRemark propagate.
     */
    override suspend fun execute(param: Param): Either<SuperAppFailure, Unit?> {
        val task = repository.getTask(param.taskId)
        val groupData = groupRepositoryV2.getGroupById(task?.targetId.toIntOrZero())
        val moderatorData = getCustomerData(groupData)
        // The write is skipped when the group is null, when the customer lookup throws, or when it
        // returns null. The remark is always param.address, never customer data.
        moderatorData?.let {
            repository.updateTaskRemark(
                taskId = param.taskId,
                remark = param.address
            )
        }
        return Either.Right(null)

    }

    private suspend fun getCustomerData(
        groupData: GroupDomain?
    ): CustomerDomain? {
        return if (groupData != null) {
            try {
                customerRepositoryPublic.getByIdentifier(
                    CustomerIdentifier(
                        customerNumber = groupData.moderatorCustomerNumber,
                        borrowerId = groupData.moderatorBorrowerId
                    )
                )
            } catch (e: CancellationException) {
                // CancellationException is rethrown so that coroutine cancellation still
                // propagates. The broader catch below would otherwise swallow it.
                throw e
            } catch (e: Exception) {
                // Every other lookup error is logged at debug level and treated as "no moderator".
                Timber.d(e)
                null
            }
        } else {
            null
        }
    }

    @Instrumented
    data class Param(
        val taskId: Int,
        val address: String
    )
}
