/*
 * Loads one majelis-visit task by id and fills in its group name and the address of that group's
 * moderator customer. execute reads the task from MvRepository, then looks up the group from the
 * task's targetId. It passes that group to getCustomerData, which builds a CustomerIdentifier from
 * the moderator fields and queries the customer repository. The lookups run in this order because
 * each one needs the previous result. A missing task yields Right(null), not a failure.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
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
class GetMvTaskDetailUseCase(
    private val repository: MvRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    private val borrowerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, MvTaskDetailDomain?>(dispatcher) {

    /**
     * Returns null both when there is no group and when the customer lookup throws, so a bad
     * customer lookup only leaves the address unfilled and does not fail the use case.
     */
    private suspend fun getCustomerData(groupDomain: GroupDomain?): CustomerDomain? {
        return if (groupDomain != null) {
            try {
                val identifier = CustomerIdentifier(
                    groupDomain.moderatorCustomerNumber,
                    groupDomain.moderatorBorrowerId,
                )
                borrowerRepository.getByIdentifier(identifier)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        } else {
            null
        }
    }

    override suspend fun execute(id: Int): Either<SuperAppFailure, MvTaskDetailDomain?> {
        val taskDetail = repository.getTaskDetail(id)
        // The group lookup still runs when taskDetail or targetId is null, using whatever
        // toIntOrZero returns for null.
        val group = groupRepositoryV2.getGroupById(taskDetail?.targetId.toIntOrZero())
        val customer = getCustomerData(group)

        // The result is always Right here; exceptions from getTaskDetail or getGroupById are not
        // caught in this method.
        return Either.Right(
            taskDetail?.copy(
                groupName = group?.name.nonEmptyOrDash(),
                address = customer?.address.nonEmptyOrDash(),
            ),
        )
    }
}
