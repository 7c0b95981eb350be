/*
 * Declares the data contract for home visits. Flows let callers observe task views, check-ins,
 * business details and task results. Suspend calls read or update one visit keyed by task id.
 * Remote candidate and task calls return an Either, so a failure arrives as a SuperAppFailure
 * value instead of a thrown result. A few methods handle Firestore sync documents for these
 * visits.
 */
package com.elnera.homevisit.domain.repository

import arrow.core.Either
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.remote.model.CandidateRequest
import com.elnera.homevisit.data.remote.model.CreateTaskRequest
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreSync
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.homevisit.domain.model.CandidatePaginationDomain
import com.elnera.homevisit.domain.model.HomeVisit
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.HomeVisitStartWithoutLoan
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.model.MitraHomeVisit
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.TaskView
import kotlinx.coroutines.flow.Flow

/**
 * The empty message gives callers a deprecation warning with no replacement hint.
 */
@Deprecated("")
interface HomeVisitRepository {
    /**
     * schedulePlanOnly is a Boolean flag that defaults to false.
     */
    fun getTaskView(assigneeId: Int, schedulePlanOnly: Boolean = false): Flow<List<TaskView>>
    /**
     * Takes the same parameters and default as getTaskView and emits the same list type.
     */
    fun getTaskViewPrio(assigneeId: Int, schedulePlanOnly: Boolean = false): Flow<List<TaskView>>
    /**
     * The customerId is nullable while the other filters are required, so callers may query
     * without a customer.
     */
    fun getTaskViews(
        customerId: Int?,
        date: TaskSchedule,
        status:  List<TaskStatus>,
        activity: Boolean,
        loan: Boolean
    ): Flow<List<TaskView>>
    /**
     * The nullable result means callers must handle a visit that is absent for the given id.
     */
    suspend fun getMitraHomeVisit(homeVisitId: Int): MitraHomeVisit?
    fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan?>
    /**
     * Returns Unit, so a failed submit cannot come back as a value the caller inspects.
     */
    suspend fun submitHomeVisitResult(
        taskId: Int,
        paymentMethod: PaymentMethod,
        paidInstallment: Int,
        reason: String,
        parReason: String,
        frequency: Int,
        answersSetupRequestBody: List<DropOutFormValue>,
        paymentMethodOthersOption: String
    )
    suspend fun getHomeVisit(taskId: Int): HomeVisit?
    fun observeBusinessVisit(taskId: Int): Flow<BussinessMitraHomeVisit?>
    fun observeCheckIn(taskId: Int): Flow<HomeVisitCheckIn?>
    suspend fun updateLocation(taskId: Int, locationData: LocationData)
    /**
     * The Left side carries the failure, so callers must fold or check the Either before using the
     * page.
     */
    suspend fun getCandidatePagination(request:  CandidateRequest) : Either<SuperAppFailure, CandidatePaginationDomain>
    suspend fun getCandidate(id: Int): Either<SuperAppFailure, CandidateDomain>
    suspend fun createTask(request: CreateTaskRequest): Either<SuperAppFailure, Task>
    suspend fun updateVisitSchedule(taskId: Int, visitDate: Int, reason: String?)
    suspend fun updateVisitFlag(taskId: Int, isUpdate: Boolean)
    /**
     * Unlike observeCheckIn, the emitted element is non-null, so collectors need no null branch.
     */
    fun observeTaskResult(taskId: Int): Flow<HomeVisitTaskResult>
    suspend fun getCheckIn(taskId: Int): HomeVisitCheckIn?
    suspend fun updateHomeVisitDetails(taskId: Int, verifResult: Boolean?, verifPresenceBorrower: Boolean?,
                                       nameOfPresence: String?, visitResult: String?, visitResultNote: String?,
                                       customerAddress: String?)
    suspend fun saveDropOutForm(
        taskId: Int,
        loanId: Int,
        questions: List<DropOutFormValue>
    )
    suspend fun updateVisitStatus(taskId: Int, isCompleted: Boolean)
    suspend fun getStatusText(taskId: Int): String?
    suspend fun updateTaskStatus(status: TaskStatus, id: Int)
    suspend fun updateSurveyNote(taskId: Int, note: String)
    suspend fun updateSurveyResult(taskId: Int, result: String)
    suspend fun deleteHomeVisit(taskId: Int)
    /**
     * Being suspend and returning a Flow, the caller first needs a coroutine to get the flow and
     * then collects it separately.
     */
    suspend fun getFirestoreSyncList() : Flow<Either<SuperAppFailure, List<HomeVisitFirestoreSync>>>
    suspend fun insertHomeVisit(entity: HomeVisitEntity)
    /**
     * The nullable Boolean allows three states, so callers must treat null apart from false.
     */
    suspend fun hasHomeVisit(taskId: Int) : Boolean?
    suspend fun getHomeVisitFirestoreDoc(taskId: Int) : HomeVisitFirestoreDoc?
    suspend fun saveFirestoreDoc(document: HomeVisitFirestoreDoc): Either<SuperAppFailure, Nothing?>
}
