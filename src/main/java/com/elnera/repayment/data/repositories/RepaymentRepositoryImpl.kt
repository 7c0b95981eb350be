/*
 * Implements the repayment repository on top of a local data source, a remote data source, and the
 * loan and customer repositories. Most methods forward one call to the local store, sometimes
 * mapping the result to domain models. createCashPayment and the two pending-repayment queries
 * catch any Exception and return it as Either.Left. Several reads join ids stored locally with
 * loans fetched through loanRepository: participant counts, pending totals, participants and
 * delegations. The class keeps no mutable state of its own; every read and write goes through the
 * injected sources.
 */
package com.elnera.repayment.data.repositories

import arrow.core.Either
import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.repayment.data.local.datasource.RepaymentLocalDataSource
import com.elnera.repayment.data.local.entity.DetailRepaymentModel
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2
import com.elnera.repayment.data.remote.datasource.RepaymentRemoteDataSource
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.data.remote.model.response.PaymentParticipantData
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.CreateCashPaymentResponse
import com.elnera.repayment.domain.model.Delegations
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repaymentPublic.data.local.enums.NewPaymentMethod
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.elnera.repaymentPublic.domain.repository.RepaymentRepositoryPublic
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.elnera.superapppublic.domain.model.LoanDomain
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan
import com.elnera.superapppublic.domain.model.RepaymentParticipants
import com.elnera.superapppublic.domain.model.TaskDomainV2
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Implements both the module's repository and the public one, so a single instance serves callers
 * of either interface.
 */
@Instrumented
class RepaymentRepositoryImpl(
    private val repaymentLocalDataSource: RepaymentLocalDataSource,
    private val dateHelperWrapper: DateHelperWrapper,
    private val repaymentRemoteDataSource: RepaymentRemoteDataSource,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val loanRepository: LoanRepository,
) : RepaymentRepository, RepaymentRepositoryPublic {

    // Partial payments add up the partial amounts, every other method the paid installments.
    internal fun sumAmountFor(method: String, payments: List<PaymentParticipantData>): Double {
        return when (method) {
            NewPaymentMethod.PARTIAL.displayName -> payments.sumOf { it.partialRepayment?.toDouble().toDoubleOrZero() }
            else -> payments.sumOf { it.paidInstallment?.toDouble().toDoubleOrZero() }
        }
    }
    /**
     * Unlike most writes here, this is not a suspend function, so the forwarded call is made
     * directly on the caller's thread.
     */
    override fun saveSyncState(participantId: Int, mortalityPath: String, signatureSynced: Boolean, deathDate: String) {
        repaymentLocalDataSource.updateParticipantInfo(participantId, mortalityPath, signatureSynced, deathDate)
    }

    override suspend fun updateParticipants(participants: List<ParticipantUpdate>) = repaymentLocalDataSource.updateParticipants(participants)

    override suspend fun insertParticipants(entities: List<RepaymentParticipantEntity>) =
        repaymentLocalDataSource.insertParticipants(entities)

    /**
     * Each list the local source emits is mapped element by element to RepaymentBorrowerDomain, so
     * this re-emits whenever the stored borrowers change.
     */
    override fun observeBorrowers(taskId: Int): Flow<List<RepaymentBorrowerDomain>> =
        repaymentLocalDataSource.observeBorrowers(taskId).map { borrowers -> borrowers.map { it.toDomain() } }

    override suspend fun getParticipantIds(taskId: Int): List<Int> = repaymentLocalDataSource.getBorrowerIds(taskId)


    override suspend fun setRepaymentEnabled(
        taskId: Int,
        isEnabled: Boolean
    ) = repaymentLocalDataSource.setActive(taskId, isEnabled)

    override suspend fun getRepaymentWithTask(repaymentId: Int): RepaymentWithTask? =
        repaymentLocalDataSource.getRepaymentWithTask(repaymentId)

    override suspend fun getRepaymentDetail(repaymentId: Int): DetailRepaymentModel? =
        repaymentLocalDataSource.getRepaymentDetail(repaymentId)

    override suspend fun getRepaymentIds(taskId: Int): List<Int> = repaymentLocalDataSource.getMemberIds(taskId)

    override suspend fun updateNote(taskId: Int, note: String) = repaymentLocalDataSource.updateRemarks(taskId, note)

    override fun observeRepaymentsWithTasks(agentId: Int?): Flow<List<RepaymentWithTask>> {
        // The window is today and tomorrow as yyyy-MM-dd strings, taken from LocalDate.now() in
        // the system default zone. They are computed once when this method is called, so a
        // collector that keeps running past midnight still queries the day it started.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val today = LocalDate.now()
        val beforeDate=today.format(formatter)
        val afterDate=today.plusDays(1).format(formatter)
        return repaymentLocalDataSource.observeRepaymentsByQuery(beforeDate,afterDate,agentId)
    }


    override suspend fun insertRepayment(repayment: RepaymentEntity) = repaymentLocalDataSource.insertRepayment(repayment)
    override suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus?
    ) = repaymentLocalDataSource.updateTaskStatus(taskId, status)

    override suspend fun updateRepaymentCode(
        id: Int,
        code: String,
    ) = repaymentLocalDataSource.updateRepaymentName(
        id = id,
        code = code
    )

    override suspend fun createCashPayment(
        taskId: String,
        request: CreateCashPaymentRequest
    ): Either<SuperAppFailure, BaseResponse<CreateCashPaymentResponse>> {
        // Any Exception from the remote call is converted with toSuperAppFailure and returned as
        // Left, so callers branch on the Either instead of catching.
        return try {
            val result = repaymentRemoteDataSource.createCashPayment(
                taskId = taskId,
                request = request
            )
            Either.Right(result)
        } catch (error: Exception) {
            return Either.Left(error.toSuperAppFailure())
        }
    }

    override suspend fun updateRepaymentStatus(
        id: Int,
        status: String
    ) = repaymentLocalDataSource.updateRepaymentDate(id, status)

    /**
     * Counts only loans whose unpaidPARCount is above zero, with null treated as 0. Example: loans
     * with counts 2, null and 0 give 1.
     */
    override suspend fun getParticipantCount(id: Int): Int {
        val loanIds = repaymentLocalDataSource.getLoanIds(id)
        // With no loan ids the loan repository is never queried.
        if (loanIds.isEmpty()) return 0
        val borrowers = loanRepository.getLoansByIds(loanIds)
        return borrowers.count {
            (it.unpaidPARCount ?: 0) > 0
        }
    }

    override fun getRepaymentsBySchedule(
        agentId: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>> {
        // The schedule is turned into a start and end date using the injected date helper.
        val range = taskSchedule.toDateRange(dateHelperWrapper)
        // WITHOUT_SCHEDULE takes a different query that receives only range.startDate;
        // range.endDate is not passed on that path.
        val wasUnSynced = taskSchedule == TaskSchedule.WITHOUT_SCHEDULE
        return if (wasUnSynced) {
            repaymentLocalDataSource.observeRepaymentsWithTasks(
                beforeDate = range.startDate,
                agentId = agentId,
                listTaskStatus = listTaskStatus
            )
        } else {
            repaymentLocalDataSource.observeRepaymentsWithTasksFiltered(
                beforeDate = range.startDate,
                afterDate = range.endDate,
                agentId = agentId,
                listTaskStatus = listTaskStatus
            )
        }
    }

    override suspend fun getRepaymentCode(id: Int): String? = repaymentLocalDataSource.getRepaymentCode(id)

    override suspend fun getRepaymentsByAgent(
        page: Int?,
        perPage: Int?,
        search: String?,
        position: String?,
    ): Either<SuperAppFailure, BaseMetaPaginationResponse<CashRepaymentsResponse>> {
        return try {
            // perPage is sent as size and position as status; null arguments are handed through
            // unchanged.
            Either.Right(repaymentRemoteDataSource.getPendingRepaymentsByAgent(
                page = page ,
                size = perPage ,
                search = search,
                status = position,
            ))
                } catch (e: Exception) {
                    Either.Left(e.toSuperAppFailure())
                }
    }

    override suspend fun getRepaymentsByBranch(
        page: Int?,
        perPage: Int?,
        search: String?,
        position: String?,
    ): Either<SuperAppFailure, BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>> {
        return try {
            // Uses the same parameter mapping and failure wrapping as getRepaymentsByAgent, but
            // queries by branch.
            Either.Right(repaymentRemoteDataSource.getPendingRepaymentsByBranch(
                page = page,
                size = perPage,
                search = search,
                status = position,
            ))
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override fun observeTodayRepayments(agentId: Int?): Flow<List<RepaymentWithTask>> {

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val today = LocalDate.now()
        // Builds the same today-to-tomorrow window as observeRepaymentsWithTasks, fixed when this
        // is called, but uses the filtered query.
        val beforeDate=today.format(formatter)
        val afterDate=today.plusDays(1).format(formatter)
        return repaymentLocalDataSource.observeRepaymentsFiltered(beforeDate,afterDate,agentId)
    }
    override fun observeParticipantCount(id: Int): Flow<Int> = repaymentLocalDataSource.observeParticipantCount(id)


    override suspend fun getDelegationIds(taskId: Int): List<Int> = repaymentLocalDataSource.getSyncedIds(taskId)

    override fun observeAttendanceCount(taskId: Int): Flow<AttendanceCountDomain> =
        repaymentLocalDataSource.observeAttendanceCount(taskId).map { it.toDomain() }

    override suspend fun getPaymentChannels(participantId: Int): List<ParticipantPaymentChannel> =
        repaymentLocalDataSource.getPaymentChannels(participantId)

    /**
     * Not wrapped in Either. A null data field throws CustomException(404, "data null"), and
     * exceptions from getTaskById reach the caller unchanged.
     */
    override suspend fun getTaskDetail(taskId: Int): TaskDomainV2 = repaymentRemoteDataSource
            .getTaskById(taskId).data?.toDomain()
            ?: throw CustomException(404, "data null")


    override fun observeLocation(taskId: Int): Flow<LocationData?> = repaymentLocalDataSource.observeLocation(taskId)

    override suspend fun deleteRepayment(taskId: Int) {
        repaymentLocalDataSource.deleteRepayment(taskId)
    }

    /**
     * One row per payment type in first-seen order, then a summed "Total" row (see
     * PaymentSummaryFlowCollector), emitted again on every change of the task's participants.
     */
    override fun observePaymentTypes(taskId: Int): Flow<List<PaymentTypeItemUiModel>> = flow {
        // The collector receives this flow's own FlowCollector to emit into, plus the repository
        // instance. Each value from the remote participants flow therefore produces its output
        // here.
        repaymentRemoteDataSource.getRepaymentParticipants(taskId)
            .collect(PaymentSummaryFlowCollector(this, this@RepaymentRepositoryImpl))
    }


    override suspend fun deleteParticipants(taskId: Int) = repaymentLocalDataSource.deleteParticipants(taskId)

    override suspend fun getParticipantName(id: Int): String? {
        // The chain short-circuits: if no loan is found, the customer lookup is skipped.
        val loan = loanRepository.getLoanById(id)
        val customer = loan?.let {
            customerRepositoryPublic.getByIdentifier(it.toCustomerIdentifier())
        }

        // The result is the customer's legalId. A missing loan, customer or legalId all give an
        // empty string, so this never returns null.
        return customer?.legalId ?: ""
    }

    override suspend fun saveRepresentatives(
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
        paymentLocation: String,
    ) {
        // paymentType stores the translated code, not the label passed in.
        val methodCode = TypeTranslator.toDisplayCode(paymentType)
       // If no participant is stored under this id, the method returns without writing anything.
       val old = repaymentLocalDataSource.getParticipant(participantId)?:return
        // All fields not listed here keep their stored values.
        val newParticipant = old.copy(
            representativeDetail = representatives,
            paymentType = methodCode,
            paidInstallment = paidInstallment,
            partialRepayment = partialRepayment,
            delegationCustomerNumber = delegationCustomerNumber,
            reason = reason,
            frequency = frequency,
            failedInstallment = failedInstallment,
            presenceLoan = presenceLoan,
            isPayLater = isPayLater,
            reasonPartnerCondition = reasonPartnerCondition,
            reasonBusinessCondition = reasonBusinessCondition,
            reasonPartnersAbilityToPay = reasonPartnersAbilityToPay,
            paymentLocation = paymentLocation
        )
        // The whole copied row is written back, so every field, changed or not, carries the values
        // read just above.
        repaymentLocalDataSource.updateParticipant(newParticipant)
    }

    override fun observeAllRepayments(): Flow<List<RepaymentWithTask>> {
        // Uses the same today-to-tomorrow window as the other date observers, but takes no agent
        // filter and calls the search query.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val today = LocalDate.now()
        val beforeDate=today.format(formatter)
        val afterDate=today.plusDays(1).format(formatter)
       return repaymentLocalDataSource.observeRepaymentsBySearch(beforeDate,afterDate)
    }

    override suspend fun getParticipants(taskId:Int): List<RepaymentParticipants> {
        val participants = repaymentLocalDataSource.getParticipantsWithoutLoan(taskId)
        // Null loan ids are dropped and duplicates removed, so each loan is requested only once
        // even when several participants share it.
        val loanIds = participants.mapNotNull { it.loanId }.distinct()
        if (loanIds.isEmpty()) {
            Timber.i("No loan IDs found for task $taskId")
            // The conversion is called inside with(RepaymentParticipantWithoutLoan) so it resolves
            // in that object's scope. Here every participant is converted without a loan and the
            // loan repository is not queried.
            return with(RepaymentParticipantWithoutLoan) {
                participants.map { p -> p.toRepaymentParticipants() }
            }
        }
        val borrowers = loanRepository.getLoansByIds(loanIds)
        // If the loan repository returns two loans with the same id, associateBy keeps the last
        // one.
        val borrowerMap = borrowers.associateBy { it.id }

        return with(RepaymentParticipantWithoutLoan) {
            // A participant with a null loanId, or one whose loan was not returned, is converted
            // with a null loan instead of being dropped.
            participants.map { p->
                p.toRepaymentParticipants(p.loanId?.let { borrowerMap[it] })
            }
        }
    }

    override suspend fun fetchDropOutQuestions(): List<DropOutQuestion> =
        repaymentLocalDataSource.getDropOutQuestions().map { it.toDomain() }

    override fun observeRepaymentStatus(taskId: Int): Flow<String?> = repaymentLocalDataSource.observeNote(taskId)

    override suspend fun updateCustomerInfo(id: Int, isPresence: Boolean, absenceCause: String, paymentLocation: String) = repaymentLocalDataSource.updatePaymentDetails(id, isPresence, absenceCause, paymentLocation)

    override suspend fun saveLocation(repaymentId: Int, location: LocationData, freeze:Boolean) = repaymentLocalDataSource.updateLocation(repaymentId, location, freeze)

    override fun observeDelegations(
        taskId: Int,
        customerIdentifier: CustomerIdentifier
    ): Flow<List<Delegations>> = flow {
        // This flow emits exactly once and then completes, so later changes to loans or customers
        // are not observed.
        val loanIds = repaymentLocalDataSource.getLoanIds(taskId)
        if (loanIds.isEmpty()) {
            emit(emptyList())
            return@flow
        }
        val loans = loanRepository.getLoansByIds(loanIds)
        // Customer identifiers are de-duplicated before one batch lookup. A null result from
        // getByIdentifiers becomes an empty list, which drops every loan below.
        val allIds = loans.map(LoanDomain::toCustomerIdentifier).distinct()
        val allCustomers = customerRepositoryPublic.getByIdentifiers(allIds).orEmpty()
        emit(
            loans.mapNotNull { loan ->
                val customer = allCustomers.firstOrNull {
                    // The first customer matching the loan's borrowerId and customerNumber wins,
                    // and a null customerNumber is matched as an empty string.
                    it.isEqualId(
                        borrowerId = loan.borrowerId.toString(),
                        customerNumber = loan.customerNumber ?: ""
                    )
                }
                // Loans with no matching customer are dropped, and so is the customer given by
                // customerIdentifier. Example: loans owned by customers A, B and C, with A as the
                // identifier, emit delegations for B and C only.
                if (customer != null && !customer.isEqualId(
                        borrowerId = customerIdentifier.borrowerId.toString(),
                        customerNumber = customerIdentifier.customerNumber
                    )
                ) {
                    Delegations(
                        customerNumber = loan.customerNumber ?: "",
                        name = customer.name
                    )
                } else {
                    null
                }
            }
        )
    }

    override fun observeRepaymentCount(borrowerId: Int): Flow<Int> {
        return repaymentLocalDataSource.observeTaskCount(borrowerId)
    }

    /**
     * The channel argument is forwarded as the data source's line parameter.
     */
    override suspend fun updatePaymentFlags(participantId: Int, channel:String, local:Boolean, savedAll:Boolean) = repaymentLocalDataSource.updateSyncState(
        participantId = participantId,
        line = channel,
        local = local,
        savedAll = savedAll
    )

    override suspend fun saveDropOutForm(
        repaymentId: Int,
        dropoutForm: List<DropOutFormValue>
    ) = repaymentLocalDataSource.saveDropOutForm(repaymentId, dropoutForm)

    /**
     * Returns the sum of installment over the loans of the pending ids, not the number of pending
     * ids. Example: installments 3, null and 2 give 5, with null counted as 0.
     */
    override suspend fun getPendingCount(taskId: Int): Int {
        val pendingIds = repaymentLocalDataSource.getPendingIds(taskId)

        // With no pending ids the result is 0 and the loan repository is not queried.
        if (pendingIds.isEmpty()) return 0

        var totalPending = 0
        val loans = loanRepository.getLoansByIds(pendingIds)
        loans.forEach {
            totalPending += it.installment ?: 0
        }

        return totalPending
    }

    /**
     * Forwards to the local overdue count, emitting whenever that count changes.
     */
    override fun observeDropOutCount(taskId: Int): Flow<Int> = repaymentLocalDataSource.observeOverdueCount(taskId)

    /**
     * Single-entity counterpart of insertParticipants, written through saveParticipant.
     */
    override suspend fun insertParticipant(entity: RepaymentParticipantEntity) {
        repaymentLocalDataSource.saveParticipant(entity)
    }
}
