/*
 * Declares the data contract for repayment tasks. Data a screen watches comes back as Flow
 * streams: delegations, location, counts, status, payment types, borrowers and repayment lists.
 * One-shot reads and writes are suspend calls, and most of them are keyed by a task id. The remote
 * cash-payment and paginated listing calls return Either, so a failure arrives as a
 * SuperAppFailure value. GetActualLocationUseCase reads a task's location through observeLocation
 * here when its DPD config flag is off.
 */
package com.elnera.repayment.domain.repositories

import arrow.core.Either
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.local.entity.DetailRepaymentModel
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.CreateCashPaymentResponse
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import com.elnera.superapppublic.domain.model.RepaymentParticipants
import com.elnera.superapppublic.domain.model.TaskDomainV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * getParticipants and observeParticipantCount take a repaymentId rather than a taskId, and
 * getRepaymentIds is the member that turns a task id into a list of such ids.
 */
@Instrumented
interface RepaymentRepository {

  fun observeDelegations(
    taskId: Int,
    taskType: CustomerIdentifier
  ): Flow<List<Delegations>>

  /**
   * Each emission may be null, so subscribers must handle a task with no stored location;
   * GetActualLocationUseCase passes it on as Right(null).
   */
  fun observeLocation(taskId: Int): Flow<LocationData?>
  /**
   * absenceCause and paymentLocation are non-null, so a caller must pass a string even when
   * isPresence is true.
   */
  suspend fun updateCustomerInfo(
    id: Int,
    isPresence: Boolean,
    absenceCause: String,
    paymentLocation: String
  )

  /**
   * This is a single suspend read, unlike observeDropOutCount and observeRepaymentCount, whose
   * Flows can emit again after the value changes.
   */
  suspend fun getPendingCount(taskId: Int): Int

  fun observeDropOutCount(taskId: Int): Flow<Int>

  fun observeRepaymentCount(taskId: Int): Flow<Int>


  suspend fun insertRepayment(repayment: RepaymentEntity): Long

  suspend fun deleteRepayment(taskId: Int)

  suspend fun deleteParticipants(taskId: Int)



  /**
   * Unlike the other writes, this is not suspend, so it can be called outside a coroutine and
   * returns nothing a caller can await.
   */
  fun saveSyncState(taskId: Int, name: String, value: Boolean, status: String)

  fun observeRepaymentStatus(taskId: Int): Flow<String?>

  suspend fun setRepaymentEnabled(taskId: Int, value: Boolean)

  suspend fun updateParticipants(updates: List<ParticipantUpdate>)

  suspend fun updateRepaymentStatus(
    taskId: Int,
    status: String
  )

  suspend fun getRepaymentIds(taskId: Int): List<Int>

  suspend fun updatePaymentFlags(
    taskId: Int,
    status: String,
    checklistCompleted: Boolean,
    paymentCompleted: Boolean
  )

  /**
   * A null result means no repayment was found for the task.
   */
  suspend fun getRepaymentWithTask(taskId: Int): RepaymentWithTask?

  fun observeAllRepayments(): Flow<List<RepaymentWithTask>>

  suspend fun getDelegationIds(taskId: Int): List<Int>

  suspend fun insertParticipants(participants: List<RepaymentParticipantEntity>)

  suspend fun getParticipants(repaymentId: Int): List<RepaymentParticipants>

  fun observeParticipantCount(repaymentId: Int): Flow<Int>

  /**
   * The status is nullable, so a caller may pass null.
   */
  suspend fun updateTaskStatus(taskId: Int, status: TaskStatus?)

  fun observeAttendanceCount(taskId: Int): Flow<AttendanceCountDomain>

  suspend fun getPaymentChannels(taskId: Int): List<ParticipantPaymentChannel>

  fun observePaymentTypes(taskId: Int): Flow<List<PaymentTypeItemUiModel>>

  /**
   * A null result means no code is available for the task.
   */
  suspend fun getRepaymentCode(taskId: Int): String?

  suspend fun updateNote(taskId: Int, note: String)

  /**
   * A null result means no detail exists for the task.
   */
  suspend fun getRepaymentDetail(taskId: Int): DetailRepaymentModel?
  suspend fun saveDropOutForm(taskId: Int, values: List<DropOutFormValue>)

  /**
   * A null result means no name is available.
   */
  suspend fun getParticipantName(taskId: Int): String?

  fun observeRepaymentsWithTasks(agentId: Int?): Flow<List<RepaymentWithTask>>

  suspend fun updateRepaymentCode(taskId: Int, rpaymentCode: String)

  /**
   * agentId is nullable.
   */
  fun observeTodayRepayments(agentId: Int?): Flow<List<RepaymentWithTask>>

  fun observeBorrowers(taskId: Int): Flow<List<RepaymentBorrowerDomain>>

  suspend fun getParticipantCount(taskId: Int): Int

  suspend fun saveLocation(
    taskId: Int,
    actualLocation: LocationData,
    isLocationMatched: Boolean
  )

  /**
   * Unlike getRepaymentDetail or getRepaymentWithTask, this lookup has a non-null return type.
   */
  suspend fun getTaskDetail(taskId: Int): TaskDomainV2

  suspend fun insertParticipant(participant: RepaymentParticipantEntity)

  /**
   * Saves the chosen payment method of one participant (keyed by participantId) with its amounts,
   * reasons and representatives.
   */
  suspend fun saveRepresentatives(
    representatives: List<RepresentativeDetail>,
    paymentType: String,
    paidInstallment: Int,
    partialRepayment: Int,
    delegationCustomerNumber: String?,
    reason: Int,
    frequency: Int,
    failedInstallment: Int,
    presenceLoan: String,
    participantId: Int,
    isPayLater: Boolean,
    reasonPartnerCondition: String?,
    reasonBusinessCondition: String?,
    reasonPartnersAbilityToPay: String?,
    paymentLocation: String
  )

  suspend fun getParticipantIds(taskId: Int): List<Int>

  /**
   * Despite its get prefix, this returns a Flow, so results arrive only on collection and may
   * re-emit. It is filtered by one schedule and a list of statuses.
   */
  fun getRepaymentsBySchedule(
      agentId: Int?,
      schedule: TaskSchedule,
      statuses: List<TaskStatus>
  ): Flow<List<RepaymentWithTaskV2>>

  /**
   * taskId is a String here, while CreateCashPaymentParam and the other members carry it as an
   * Int.
   */
  suspend fun createCashPayment(
    taskId: String,
    request: CreateCashPaymentRequest
  ): Either<SuperAppFailure, BaseResponse<CreateCashPaymentResponse>>

  /**
   * Every paging and filter argument is nullable.
   */
  suspend fun getRepaymentsByAgent(
    page: Int?,
    perPage: Int?,
    keyword: String?,
    scheduleType: String?,
  ): Either<SuperAppFailure, BaseMetaPaginationResponse<CashRepaymentsResponse>>

  /**
   * This has the same arguments as getRepaymentsByAgent; only the response type differs.
   */
  suspend fun getRepaymentsByBranch(
    page: Int?,
    perPage: Int?,
    keyword: String?,
    scheduleType: String?
  ): Either<SuperAppFailure, BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>>

}
