/*
 * Builds the detail shown for one disbursement by reading the disbursement record and its task,
 * then filling the title, address, loan amount and location from either the graduation loan record
 * or the group, depending on the record's target type. execute only hands the id to
 * loadDetailDisbursement. Every lookup after the first is keyed by the task id taken from the
 * disbursement record, not by the disbursement id. Missing records fall back to empty or default
 * values, so the result is always Right and no failure path exists here.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DetailDisbursement
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.GradLoanDisbRepositoryPublic
import com.elnera.superapppublic.domain.repository.GroupRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.superapppublic.domain.usecase.GetPengajuanByTaskIdUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailDisbursementUseCase(
    private val disbursementRepository: DisbursementRepository,
    private val groupRepository: GroupRepositoryPublic,
    private val getPengajuanByTaskIdUseCase: GetPengajuanByTaskIdUseCase,
    private val taskRepository: TaskRepositoryPublic,
    private val customerRepository: CustomerRepositoryPublic,
    private val gradLoanDisbRepository: GradLoanDisbRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, DetailDisbursement>(dispatcher) {
    /**
     * The param is the disbursement id. It is passed on unchanged.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailDisbursement> {
        return loadDetailDisbursement(param)
    }

    private suspend fun loadDetailDisbursement(disbursementId: Int): Either<SuperAppFailure, DetailDisbursement> {
        val detailDisbursementModel = disbursementRepository.getDetailDisbursementModel(disbursementId)
        // This task id keys the task, graduation loan and group lookups below, so a record without
        // a task id sends the same converted value to all three.
        val taskId = detailDisbursementModel?.taskId.toIntOrZero()
        // The task is read for every target, but only the group branch uses it.
        val task = taskRepository.getTaskById(taskId)
        // These are vals with no initial value, so Kotlin requires each branch to assign every one
        // of them exactly once. A field added here must be set in both branches.
        val customerName: String
        val address: String
        val incomingLoan: Int?
        val locationData: LocationData
        val isGraduation: Boolean
        // A null targetType is treated as GROUP. Any other targetType takes the graduation branch.
        if ((detailDisbursementModel?.targetType ?: TargetType.GROUP) != TargetType.GROUP) {
            // Keyed by task id, like the group lookup in the other branch.
            val graduationLoanDisbursementModel =
                gradLoanDisbRepository.getGraduationLoanDisbursement(taskId)
            customerName = graduationLoanDisbursementModel?.fullName ?: ""
            address = graduationLoanDisbursementModel?.address ?: ""
            // The plafond passes through Long before it is narrowed. Long.toInt keeps only the low
            // 32 bits, so only amounts within Int range come through unchanged.
            incomingLoan = graduationLoanDisbursementModel?.plafond.toLongOrZero().toInt()
            locationData = graduationLoanDisbursementModel?.scheduledLocation.orEmptyLocation()
            isGraduation = true
        } else {
            // This stays null when no task is found. The plafond below then goes through
            // toIntOrZero. A Left from the pengajuan use case is turned into null by getOrNull
            // before that conversion.
            incomingLoan = task?.let {
                getPengajuanByTaskIdUseCase
                    .invoke(task)
                    .getOrNull().toIntOrZero()

            }
            // A missing group becomes a default Group(), so name may still be null and falls to ""
            // below.
            val group = groupRepository.getGroupById(taskId) ?: Group()
            val customerId = group.moderatorId ?: if (group.members.orEmpty().size > 0) {
                group.members?.get(0)
            } else {
                0
            }
            customerName = group.name ?: ""
            address = ""
            // The group branch takes its location from the disbursement record, while the
            // graduation branch uses the graduation loan's own scheduled location.
            locationData = detailDisbursementModel?.scheduledLocation.orEmptyLocation()
            isGraduation = false
        }
        // participantsCount is fixed at 1 in both branches. targetType uses the same null-to-GROUP
        // default as the branch test, so the stored type always matches the branch that filled the
        // fields.
        return DetailDisbursement(
            taskId = taskId,
            title = customerName,
            address = address,
            assigneeId = detailDisbursementModel?.assigneeId.toIntOrZero(),
            startDateTime = detailDisbursementModel?.startDateTime.orEmpty(),
            endDateTime = detailDisbursementModel?.endDateTime.orEmpty(),
            plafond = incomingLoan.toIntOrZero(),
            participantsCount = 1,
            // The sheet opens the disbursement home for a group or a cashless disbursement and the
            // graduation loan's own screen for any other target: neither branch here is cashless.
            isCashless = false,
            targetType = detailDisbursementModel?.targetType ?: TargetType.GROUP,
            scheduledLocation = locationData,
            suppFileUrl = detailDisbursementModel?.suppFileUrl.orEmpty()
        ).right()
    }

}
