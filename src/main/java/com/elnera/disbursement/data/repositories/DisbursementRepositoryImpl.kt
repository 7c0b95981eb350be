/*
 * Serves both disbursement repository interfaces by forwarding most reads and writes to the local
 * data source, so the stored state lives in that layer and this class keeps none of its own.
 * Remote work is limited to submitting a disbursement and uploading a media file, each inside a
 * try/catch that returns any Exception as a Left SuperAppFailure and a result as a Right. Task
 * lists come from a pending query and a completed query run as two Flows, each mapped to TaskView
 * and then combined. getInitialDetails joins stored details with loans and customers fetched in
 * batches from other repositories.
 */
package com.elnera.disbursement.data.repositories

import com.elnera.superapppublic.data.local.domain.TaskModel.Companion.toDomain
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.disbursement.data.local.datasource.DisbursementLocalDataSource
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.data.local.model.DetailDisbursementModel
import com.elnera.disbursement.data.remote.datasource.DisbursementRemoteDataSource
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.disbursement.domain.model.DisbursementDetailInitial
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.remote.datasource.UploadRemoteDataSource
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.model.UrlDomain
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanMetaBillRepository
import com.elnera.superapppublic.domain.repository.LoanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The loan, meta-bill, customer and upload dependencies are each used by one method;
 * dateHelperWrapper only turns a TaskSchedule into a date range.
 */
class DisbursementRepositoryImpl(
  private val uploadRemoteDataSource: UploadRemoteDataSource,
  private val disbursementLocalDataSource: DisbursementLocalDataSource,
  private val disbursementRemoteDataSource: DisbursementRemoteDataSource,
  private val loanRepository: LoanRepository,
  private val customerRepositoryPublic: CustomerRepositoryPublic,
  private val loanMetaBillRepository: LoanMetaBillRepository,
  private val dateHelperWrapper: DateHelperWrapper
) : DisbursementRepository, DisbursementRepositoryPublic {

  override suspend fun fetchDisbursementDetail(id: Int): DetailDisbursementModel? {
    return disbursementLocalDataSource.loadDetailModel(id)
  }

  /**
   * All four values go straight to updateDetailState, so the reason id and text are passed on
   * whether isSuccess is true or false.
   */
  override suspend fun updateStatusWithReason(
    id: Int,
    isSuccess: Boolean,
    reasonId: Int,
    reason: String
  ) {
    disbursementLocalDataSource.updateDetailState(id, isSuccess, reasonId, reason)
  }

  override suspend fun updateDisbursementStatus(id: Int, status: DisbursementStatus) {
    disbursementLocalDataSource.updateStatus(id, status)
  }

  override suspend fun insertDisbursement(disbursementEntity: Disbursement) {
    disbursementLocalDataSource.insertDisbursement(disbursementEntity)
  }

  override suspend fun updateDisbursementFlag(id: Int, isSigned: Boolean) {
    disbursementLocalDataSource.setDisbursementFlag(id, isSigned)
  }

  /**
   * The isUploaded value is written through setDisbursementEnabled.
   */
  override suspend fun updateDisbursementUploaded(id: Int, isUploaded: Boolean) {
    disbursementLocalDataSource.setDisbursementEnabled(id, isUploaded)
  }

  override suspend fun updateLocation(
    id: Int,
    location: LocationData,
    address: String
  ) {
    disbursementLocalDataSource.updateLocation(id, location, address)
  }

  override fun observeDetailWithContract(id: Int): Flow<DisbursementDetailWithContract?> {
    return disbursementLocalDataSource.observeDetailWithContract(id)
  }

  /**
   * Uses fetchDetailModel, not the loadDetailModel call behind fetchDisbursementDetail, so
   * changing one lookup does not change the other.
   */
  override suspend fun getDetailDisbursementModel(id: Int): DetailDisbursementModel? {
    return disbursementLocalDataSource.fetchDetailModel(id)
  }

  override fun observeSummary(taskId: Int): Flow<DisbursementSummary?> {
    return disbursementLocalDataSource.observeSummary(taskId)
  }

  override suspend fun insertContracts(disbursementContractEntities: List<DisbursementContract>) {
    disbursementLocalDataSource.insertContracts(disbursementContractEntities)
  }

  override fun observeContract(sphId: Int): Flow<DisbursementContract?> {
    return disbursementLocalDataSource.observeContract(sphId)
  }

  /**
   * The call to handleResponse runs inside the try, so anything it throws is returned as a Left
   * instead of reaching the caller, just like a failure from the remote call itself.
   */
  override suspend fun submitDisbursement(
    request: SubmitDisbursementRequest
  ): Either<SuperAppFailure, BaseDomain<String>> {
    return try {
      val response = disbursementRemoteDataSource.submitDisbursement(request)
      val data = response.handleResponse()
      data.toDomain().right()
    } catch (e: Exception) {
      e.toSuperAppFailure().left()
    }
  }

  override suspend fun updateTaskStatus(id: Int, status: TaskStatus) {
    disbursementLocalDataSource.updateTaskStatus(id, status)
  }

  override suspend fun updateDisbursementCompletion(id: Int, isCompleted: Boolean) {
    disbursementLocalDataSource.updateFlag(id, isCompleted)
  }

  override fun observeDisbursementWithDetail(id: Int): Flow<DisbursementWithDetail> {
    return disbursementLocalDataSource.observeDisbursementWithDetail(id)
  }

  override suspend fun updateComment(id: Int, comment: String) {
    disbursementLocalDataSource.updateNote(id, comment)
  }

  override suspend fun updateStatusWithNote(id: Int, status: DisbursementStatus, comment: String) {
    disbursementLocalDataSource.updateStatusWithNote(id, status, comment)
  }

  /**
   * Although named as an insert, this writes the single contract through updateContract, not the
   * insertContracts path used for lists.
   */
  override suspend fun insertContract(
    disbursementContractEntity: DisbursementContract
  ) {
    disbursementLocalDataSource.updateContract(disbursementContractEntity)
  }

  override fun observeTasksByAssignee(assigneeId: Int?): Flow<List<TaskView>> {
    val completedFlow = disbursementLocalDataSource
      .observeCompletedTasks(assigneeId)
      .map { list -> list.map { it.toDomain() } }
    val pendingFlow = disbursementLocalDataSource
      .observeAllTasks(assigneeId)
      .map { list -> list.map { it.toDomain() } }
    // combine keeps the latest list from each side and emits a new concatenation whenever either
    // query emits again, so a change to a completed task also re-emits the pending part.
    return pendingFlow.combine(completedFlow) { p, c -> p + c }
  }

  override suspend fun updateRemark(id: Int, remark: String) {
    // The remark is stored through updateCode.
    disbursementLocalDataSource.updateCode(id, remark)
  }

  override fun observeTasksBySchedule(
    assigneeId: Int?,
    taskSchedule: TaskSchedule,
    listTaskStatus: List<TaskStatus>
  ): Flow<List<TaskView>> {
    // The range is computed once, when the Flow is built, not each time a query emits.
    val range = taskSchedule.toDateRange(dateHelperWrapper)
    // WITHOUT_SCHEDULE queries with only range.startDate and ignores endDate; every other schedule
    // passes both bounds.
    val pendingFlow = when (taskSchedule) {
      TaskSchedule.WITHOUT_SCHEDULE -> disbursementLocalDataSource.observeTaskList(
        range.startDate,
        assigneeId,
        listTaskStatus
      )

      else -> disbursementLocalDataSource.observeFilteredTasks(
        range.startDate,
        range.endDate,
        assigneeId,
        listTaskStatus
      )
    }.map { list -> list.map { it.toDomain() } }
    // The completed side follows the same split as the pending side, so the two halves always use
    // the same date bounds.
    val completedFlow = when (taskSchedule) {
      TaskSchedule.WITHOUT_SCHEDULE -> disbursementLocalDataSource.observeTasks(
        range.startDate,
        assigneeId,
        listTaskStatus
      )

      else -> disbursementLocalDataSource.observeTasksWithFilter(
        range.startDate,
        range.endDate,
        assigneeId,
        listTaskStatus
      )
    }.map { list -> list.map { it.toDomain() } }
    // Same combine rule as observeTasksByAssignee: no output until both queries emit, and pending entries
    // come before completed ones.
    return pendingFlow.combine(completedFlow) { p, c -> p + c }
  }

  /**
   * Here the pending side comes from observeActiveTasks and the completed side from
   * observeTasksFor; there is no date filter.
   */
  override fun observeTasks(assigneeId: Int?): Flow<List<TaskView>> {
    val completedFlow = disbursementLocalDataSource
      .observeTasksFor(assigneeId).map { list -> list.map { model -> model.toDomain() } }
    val pendingFlow = disbursementLocalDataSource
      .observeActiveTasks(assigneeId).map { list -> list.map { model -> model.toDomain() } }
    return pendingFlow.combine(completedFlow) { p, c -> p + c }
  }

  /**
   * Builds one DisbursementDetailInitial per stored detail, in the same order, including details
   * whose loan or customer is not found.
   */
  override suspend fun getInitialDetails(disbursementId: Int): List<DisbursementDetailInitial> {
    // A null result from the data source becomes an empty list, which then yields an empty result.
    val details = disbursementLocalDataSource.getInitialDetails(disbursementId).orEmpty()

    // Details without a loanId are dropped from the lookup but still appear in the output.
    // Duplicates are kept: details with loan ids 5, null and 5 give [5, 5].
    val loanIds = details.mapNotNull { detail ->
      detail.loanId
    }

    val loanList = loanRepository.getLoansByIds(loanIds)
    // Indexed by id, so a repeated loan id still maps to one loan.
    val loans = loanList.associateBy { it.id }

    val metaBills = loanMetaBillRepository.getLoanMetaBills(loanIds).orEmpty().associateBy { it.id }

    // distinct means two loans of the same borrower cause only one customer lookup.
    val identifiers = loanList.map { loan ->
      loan.toCustomerIdentifier()
    }.distinct()

    val customers = customerRepositoryPublic.getByIdentifiers(identifiers).orEmpty()

    // A detail with a null loanId gets no loan unless a loan in the map also has a null id.
    return details.map { detail ->
      val loan = loans[detail.loanId]

      // A missing loan yields the id "null", as String.valueOf does
      val customerId = loan?.borrowerId.toString()
      // Without a loan, the customer match is tried with an empty customer number.
      val customerNumber = loan?.customerNumber ?: ""

      // Linear search over all customers for each detail; the first match that isEqualId accepts
      // wins.
      val customer = customers.find { customer ->
        customer.isEqualId(customerId, customerNumber)
      }

      // A missing loan is passed as null to toIntOrZero.
      val creditAmount = loan?.plafond.toIntOrZero()

      // Fields taken from the customer default to an empty name and a null idCardNo when no
      // customer matches.
      DisbursementDetailInitial(
        loanId = detail.loanId,
        taskId = detail.taskId,
        participantId = detail.participantId,
        fullName = customer?.name ?: "",
        plafond = creditAmount,
        isUKValidated = loan?.isUKValidated.toBooleanOrFalse(),
        isEligibleDisburse = detail.isEligibleDisburse,
        loaDoc = loan?.loaDoc,
        isEligibleDigitallySigned = loan?.isEligibleDigitallySigned,
        idCardNo = customer?.legalId,
        stage = loan?.state
      )
    }
  }

  override fun observeDetailCount(id: Int): Flow<Int> {
    return disbursementLocalDataSource.observeCount(id)
  }

  /**
   * Not part of either interface, so callers need this concrete type to reach it.
   */
  suspend fun uploadMediaFile(
    filePath: String,
    fileName: String,
    contentType: ContentType,
    category: String?
  ): Either<SuperAppFailure, UrlDomain> {
    return try {
      val response = uploadRemoteDataSource.uploadMediaFile(filePath, fileName, contentType, category)
      // A response without data makes the !! throw a NullPointerException, which the catch below
      // returns as a Left.
      UrlDomain(urlPath = response.data!!.url).right()
    } catch (e: Exception) {
      e.toSuperAppFailure().left()
    }
  }

  override suspend fun updateReference(reference: String, id: Int) {
    disbursementLocalDataSource.updateByName(reference, id)
  }

  /**
   * A null list of names becomes an empty list.
   */
  override suspend fun getAttachmentPaths(id: Int): List<String> {
    return disbursementLocalDataSource.getNames(id).orEmpty()
  }

  override suspend fun updateConvertStatus(id: Int, status: ConvertStatus) {
    disbursementLocalDataSource.updateConvertStatus(id, status)
  }

  /**
   * Reads the count from the local data source and wraps it in Right; this method never builds a
   * Left itself.
   */
  override suspend fun fetchRemoteCount(id: Int): Either<SuperAppFailure, Int> {
    return disbursementLocalDataSource.getCount(id).toIntOrZero().right()
  }

  override suspend fun deleteDisbursement(id: Int) {
    disbursementLocalDataSource.deleteDisbursement(id)
  }

  override suspend fun getDisbursementWithDetail(id: Int): DisbursementWithDetail {
    return disbursementLocalDataSource.getDisbursementWithDetail(id)
  }

  /**
   * The photo path, location and eligibility flag are all written in one setLocation call.
   */
  override suspend fun updateCheckIn(
    id: Int,
    photoPath: String,
    location: LocationData,
    checkEligibility: Boolean
  ) {
    disbursementLocalDataSource.setLocation(id, photoPath, location, checkEligibility)
  }

  /**
   * Writes through updateTitle; the data source's updateNote is reached from updateComment
   * instead.
   */
  override suspend fun updateNote(id: Int, remark: String) {
    disbursementLocalDataSource.updateTitle(id, remark)
  }

  override suspend fun updateSignatureState(
    id: Int,
    agreementUrl: String,
    isDocumentEligibleForSignature: Boolean
  ) {
    disbursementLocalDataSource.updateWithFlag(
      id,
      agreementUrl,
      isDocumentEligibleForSignature
    )
  }

  /**
   * The value is stored as an address through updateAddress.
   */
  override suspend fun updateStatusLabel(id: Int, fullAddress: String) {
    disbursementLocalDataSource.updateAddress(id, fullAddress)
  }

  override suspend fun insertDetails(
    disbursementDetails: List<DisbursementDetail>
  ) {
    disbursementLocalDataSource.insertDetails(disbursementDetails)
  }
}
