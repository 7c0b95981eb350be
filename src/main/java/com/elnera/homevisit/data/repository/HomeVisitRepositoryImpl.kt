/*
 * Serves home-visit data to the domain layer by combining a local home-visit store, a remote
 * home-visit source, shared task, loan and customer repositories, and a Firestore-backed customer
 * lookup. Most reads return Flows straight from the local store. The business-visit read instead
 * walks task, then loan, then remote customer, and falls back to the local row on an exception.
 * Task lists pick a local query from the schedule's date range, then pass the stream through
 * filtering and mapping flow wrappers that also receive this repository. Writes delegate to the
 * local store keyed by task id, while remote calls turn a missing payload or an exception into a
 * SuperAppFailure inside Either.
 */
package com.elnera.homevisit.data.repository

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toTaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.local.datasource.HomeVisitLocalDataSource
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity
import com.elnera.homevisit.data.mapper.CandidateMapper
import com.elnera.homevisit.data.mapper.HomeVisitCustomerMapper
import com.elnera.homevisit.data.remote.datasource.HomeVisitRemoteDataSource
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.homevisit.data.remote.model.toFirestoreDoc
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.model.CandidatePaginationDomain
import com.elnera.homevisit.domain.model.HomeVisit
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.HomeVisitMapper
import com.elnera.homevisit.domain.model.HomeVisitStartWithoutLoan
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.data.remote.model.response.TaskResponse
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.repository.CollectionFirestoreRepository
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Holds no state beyond its injected collaborators. loanRepository and customerRepository are
 * internal rather than private, so module code holding this instance, such as the flow wrappers it
 * passes itself to, can reach them.
 */
class HomeVisitRepositoryImpl(
    private val homeVisitLocalDataSource: HomeVisitLocalDataSource,
    private val remoteDataSource: HomeVisitRemoteDataSource,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    internal val loanRepository: LoanRepository,
    internal val customerRepository: CustomerRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    private val collectionFirestoreRepository: CollectionFirestoreRepository,
    private val candidateMapper: CandidateMapper
) : HomeVisitRepository {

    /**
     * Resolves the business view in three lookups: the task's targetId is used as the loan id, the
     * loan gives customerNumber, and the Firestore customer plus the loan's purpose are mapped
     * into the result. A missing task, targetId, loan or customerNumber emits a single null. A
     * missing Firestore customer ends the flow with no emission at all, so collectors may see zero
     * values.
     */
    private fun getMitraInformationFromCustomerFirestore(taskId: Int): Flow<BussinessMitraHomeVisit?> = flow {
        try {
            val task = taskRepositoryPublic.getTaskById(taskId)
            val loanId = task?.targetId
            if (task == null || loanId == null) {
                emit(null)
                return@flow
            }
            val loan = loanRepository.getLoanById(loanId)
            val customerNumber = loan?.customerNumber
            if (loan == null || customerNumber == null) {
                emit(null)
                return@flow
            }
            val customerFirestore = collectionFirestoreRepository.getCustomerById(customerNumber)
            if (customerFirestore != null) {
                emit(HomeVisitCustomerMapper.toBusinessMitraHomeVisit(customerFirestore, loan.purpose))
            }
        } catch (e: Exception) {
            Timber.e("Error getting customer from Firestore: $e")
            // Fall back to the locally stored data
            emit(homeVisitLocalDataSource.observeBusinessHomeVisit(taskId).firstOrNull())
        }
    }

    override fun observeCheckIn(taskId: Int): Flow<HomeVisitCheckIn?> {
        return homeVisitLocalDataSource.observeCheckIn(taskId)
    }

    /**
     * Unlike the neighbouring observers, this is a flow that runs its lookups once per collection
     * and then completes, so it does not update when stored rows change.
     */
    override fun observeBusinessVisit(taskId: Int): Flow<BussinessMitraHomeVisit?> {
        return getMitraInformationFromCustomerFirestore(taskId)
    }

    override fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan?> {
        return homeVisitLocalDataSource.observeStartWithoutLoan(taskId)
    }

    /**
     * getHomeVisitTaskResult is called as soon as this method runs, before anything collects the
     * returned flow.
     */
    override fun observeTaskResult(taskId: Int): Flow<HomeVisitTaskResult> =
        TaskResultFlow(remoteDataSource.getHomeVisitTaskResult(taskId))

    override fun getTaskViews(
        taskId: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>,
        isSortedByPrio: Boolean,
        isAsc: Boolean
    ): Flow<List<TaskView>> {
        // The range is computed once per call, so a long-lived collector keeps the bounds from
        // when getTaskViews was invoked.
        val dateRange = taskSchedule.toDateRange(dateHelperWrapper)
        val tasks = when (taskSchedule) {
            // WITHOUT_SCHEDULE has only a lower bound, selecting tasks from dateRange.startDate
            // onward; every other schedule is bounded at both ends by startDate and endDate.
            TaskSchedule.WITHOUT_SCHEDULE -> homeVisitLocalDataSource.observeTasksByStatusSince(
                listTaskStatus,
                taskId,
                dateRange.startDate
            )

            else -> {
                homeVisitLocalDataSource.observeTasksByStatusBetween(
                    listTaskStatus,
                    taskId,
                    dateRange.startDate,
                    dateRange.endDate
                )
            }
        }

        // The first flag keeps only schedule plans, the second only the others; both or neither
        // keep every task.
        return FilteredTaskDomainFlow(FilteredTaskFlow(tasks, isSortedByPrio, isAsc, this))
    }

    override fun getTaskView(
        assigneeId: Int,
        schedulePlanOnly: Boolean
    ): Flow<List<TaskView>> {
        val tasks = homeVisitLocalDataSource.observeTasks(assigneeId)
        // TaskViewFilterFlow applies schedulePlanOnly to the assignee's tasks with access to this
        // repository, and TaskViewDomainFlow wraps its output to produce TaskView lists.
        return TaskViewDomainFlow(TaskViewFilterFlow(tasks, schedulePlanOnly, this))
    }

    override fun getTaskViewPrio(
        assigneeId: Int,
        schedulePlanOnly: Boolean
    ): Flow<List<TaskView>> {
        // Differs from getTaskView only in the local query, observeMitraTasks instead of
        // observeTasks, and in the pair of wrappers applied.
        val tasks = homeVisitLocalDataSource.observeMitraTasks(assigneeId)
        return TaskModelDomainFlow(TaskViewPrioFlow(tasks, schedulePlanOnly, this))
    }

    override suspend fun getHomeVisit(taskId: Int): HomeVisit? {
        val homeVisit = homeVisitLocalDataSource.findHomeVisitEntity(taskId)
        return with(HomeVisitMapper) { homeVisit?.toDomain() }
    }

    override suspend fun getCheckIn(taskId: Int): HomeVisitCheckIn? =
        homeVisitLocalDataSource.findHomeVisitCheckIn(taskId)

    override suspend fun getStatusText(taskId: Int): String? =
        homeVisitLocalDataSource.findTaskNote(taskId)

    override suspend fun getFirestoreSyncList(): Flow<Either<SuperAppFailure, List<HomeVisitFirestoreSync>>> =
        remoteDataSource.observeHomeVisitSyncs()

    override suspend fun createTask(request: CreateTaskRequest): Either<SuperAppFailure, Task> {
        val response = remoteDataSource.createTask(request)
        val data = response?.data
        if (data != null) {
            // The entity is stored locally before Right is returned, so the local task list
            // already holds the new task when the caller sees success.
            val task = with(TaskResponse) { data.toEntity() }
            taskRepositoryPublic.insertTask(task)
            return Either.Right(task)
        }
        // Reached both when the call returned null and when the response carried no data; the
        // server message is used if present, otherwise a fixed fallback text.
        return Either.Left(
            SuperAppFailure(
                message = response?.message ?: "Data tidak ditemukan"
            )
        )
    }

    override suspend fun getCandidate(candidateId: Int): Either<SuperAppFailure, CandidateDomain> {
        val candidate = remoteDataSource.getCandidate(candidateId)
        val data = candidate?.data
        if (data != null) {
            return Either.Right(candidateMapper.toDomain(data))
        }
        return Either.Left(
            SuperAppFailure(
                message = candidate?.message ?: "Data tidak ditemukan"
            )
        )
    }

    override suspend fun getCandidatePagination(request: CandidateRequest): Either<SuperAppFailure, CandidatePaginationDomain> {
        val candidate = remoteDataSource.getCandidatePagination(request)
        val data = candidate?.data
        if (data != null) {
            // Null entries are dropped and a null list becomes empty, so candidates [a, null, b]
            // give two domain candidates; each of the four paging numbers goes through
            // toIntOrZero.
            return Either.Right(
                CandidatePaginationDomain(
                    candidates = data.candidates?.filterNotNull()?.map { candidateMapper.toDomain(it) }
                        ?: emptyList(),
                    currentPage = data.currentPage.toIntOrZero(),
                    recordPerPage = data.recordPerPage.toIntOrZero(),
                    lastPage = data.lastPage.toIntOrZero(),
                    totalRecord = data.totalRecord.toIntOrZero()
                )
            )
        }
        return Either.Left(
            SuperAppFailure(
                message = candidate?.message ?: "Data tidak ditemukan"
            )
        )
    }

    override suspend fun getMitraHomeVisit(taskId: Int): MitraHomeVisit? {
        val homeVisit = homeVisitLocalDataSource.findMitraHomeVisitWithoutLoan(taskId) ?: return null
        // Loan details are optional: with no loanId or no stored loan, every loan-derived field
        // below is null, while fields read from the home-visit row are still filled.
        val loan = homeVisit.loanId?.let { loanRepository.getLoanById(it) }
        // A null or unknown status reads as PENDING.
        return MitraHomeVisit(
            loanId = homeVisit.loanId,
            name = homeVisit.name,
            tenor = loan?.tenor,
            installment = loan?.installment,
            unpaidPARCount = loan?.unpaidPARCount,
            earlyEndAmount = loan?.earlyEndAmount,
            installmentSaving = loan?.installmentSaving,
            installmentPaidCount = loan?.installmentPaidCount,
            outstandingAmount = loan?.outstandingAmount,
            plafond = loan?.plafond,
            loanType = loan?.loanType,
            scheduleLocation = homeVisit.scheduleLocation,
            targetType = homeVisit.targetType,
            targetId = homeVisit.targetId,
            borrowerPic = homeVisit.borrowerPic,
            tags = loan?.tags,
            paymentMethodOption = homeVisit.paymentMethod,
            paidInstallment = homeVisit.paidInstallment,
            status = homeVisit.status.toTaskStatus()
        )
    }

    /**
     * Reads the isSchedule flag written by updateVisitStatus; null means no session row exists for
     * the task, which callers must tell apart from false.
     */
    override suspend fun hasHomeVisit(taskId: Int): Boolean? =
        homeVisitLocalDataSource.findTaskSession(taskId)?.isSchedule

    override suspend fun insertHomeVisit(homeVisit: HomeVisitEntity) {
        homeVisitLocalDataSource.insertHomeVisit(homeVisit)
    }

    override suspend fun getHomeVisitFirestoreDoc(taskId: Int): HomeVisitFirestoreDoc? =
        homeVisitLocalDataSource.findHomeVisitEntity(taskId)?.let { entity ->
            entity.toFirestoreDoc()?.copy(status = entity.status)
        }

    override suspend fun saveFirestoreDoc(doc: HomeVisitFirestoreDoc): Either<SuperAppFailure, Nothing?> {
        // Every exception from the remote save is logged with the loan id and actual date and
        // becomes a Left with a fixed message; success carries no value, hence Right(null).
        try {
            remoteDataSource.saveHomeVisitDoc(doc)
            return Either.Right(null)
        } catch (e: Exception) {
            Timber.e("Error Store Data HV loanId ${doc.loanId}, actualDate ${doc.actualDateTime}. Exception $e")
        }
        return Either.Left(SuperAppFailure(message = "Gagal mengirim home visit"))
    }

    override suspend fun deleteHomeVisit(taskId: Int) {
        homeVisitLocalDataSource.deleteHomeVisitById(taskId)
    }

    override suspend fun updateLocation(taskId: Int, location: LocationData) {
        homeVisitLocalDataSource.updateLocation(taskId, location)
    }

    override suspend fun updateVisitFlag(taskId: Int, isVisit: Boolean) {
        homeVisitLocalDataSource.updateCheckInStatus(taskId, isVisit)
    }

    override suspend fun updateVisitStatus(taskId: Int, isVisit: Boolean) {
        // The session row holds only the task id and the isSchedule flag, so visit status is kept
        // apart from the home-visit entity.
        val data = HomeVisitTaskSessionEntity(
            id = taskId,
            isSchedule = isVisit
        )
        homeVisitLocalDataSource.insertTaskSession(data)
    }

    override suspend fun updateSurveyNote(taskId: Int, note: String) {
        homeVisitLocalDataSource.updateTaskNote(taskId, note)
    }

    override suspend fun updateSurveyResult(taskId: Int, result: String) {
        homeVisitLocalDataSource.updateNote(taskId, result)
    }

    override suspend fun updateTaskStatus(status: TaskStatus, taskId: Int) {
        homeVisitLocalDataSource.updateTaskStatus(status, taskId)
    }

    override suspend fun updateVisitSchedule(
        taskId: Int,
        scheduledDate: Int,
        scheduleLocation: String?
    ) {
        homeVisitLocalDataSource.updateDropOutReason(taskId, scheduledDate, scheduleLocation)
    }

    override suspend fun updateHomeVisitDetails(
        taskId: Int,
        isPresence: Boolean?,
        isPresenceBorrowerRelative: Boolean?,
        presenceBorrowerRelative: String?,
        reason: String?,
        parReason: String?,
        frequency: String?
    ) {
        // Arguments are forwarded positionally in declaration order, so any reordering here must
        // match the local data source's parameter order.
        homeVisitLocalDataSource.updateCheckInDetails(
            taskId,
            isPresence,
            isPresenceBorrowerRelative,
            presenceBorrowerRelative,
            reason,
            parReason,
            frequency
        )
    }

    override suspend fun saveDropOutForm(
        taskId: Int,
        isDropOut: Int,
        dropOutForm: List<DropOutFormValue>
    ) {
        // isDropOut is an Int rather than a Boolean and is forwarded unchanged alongside the
        // answer list.
        homeVisitLocalDataSource.updateDropOutForm(taskId, isDropOut, dropOutForm)
    }

    override suspend fun submitHomeVisitResult(
        taskId: Int,
        paymentMethod: PaymentMethod,
        paidInstallment: Int,
        reason: String,
        parReason: String,
        frequency: Int,
        answersSetupRequestBody: List<DropOutFormValue>,
        paymentMethodOthersOption: String
    ) {
        // Payment method, paid installment, reasons, frequency and drop-out answers all go into
        // one local update keyed by taskId; nothing is sent to the remote source here.
        homeVisitLocalDataSource.updateVisitResult(
            taskId,
            paymentMethod,
            paidInstallment,
            reason,
            parReason,
            frequency,
            answersSetupRequestBody,
            paymentMethodOthersOption
        )
    }
}
