package com.elnera.homevisit.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.HomeVisitStartWithoutLoan
import com.elnera.homevisit.domain.model.MitraHomeVisitWithoutLoan
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * Local store for home visits and their tasks. Observe methods return flows; find methods return
 * nullable results.
 */
@Instrumented
interface HomeVisitLocalDataSource {

    fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan?>

    fun observeTasks(groupId: Int): Flow<List<TaskModelWithoutBorrower>>

    fun observeBusinessHomeVisit(homeVisitId: Int): Flow<BussinessMitraHomeVisit?>

    fun observeCheckIn(homeVisitId: Int): Flow<HomeVisitCheckIn?>

    fun observeMitraTasks(userMitraId: Int): Flow<List<TaskModelWithoutBorrower>>

    /**
     * The check-in of the newest home visit of the loan.
     */
    suspend fun findHomeVisitCheckIn(loanId: Int): HomeVisitCheckIn?

    suspend fun findHomeVisitEntity(homeVisitId: Int): HomeVisitEntity?

    suspend fun findMitraHomeVisitWithoutLoan(taskId: Int): MitraHomeVisitWithoutLoan?

    suspend fun insertHomeVisit(homeVisitEntity: HomeVisitEntity)

    /**
     * Stores the task's local updatedAt; updateTaskNote stores its actual date-time.
     */
    suspend fun updateNote(taskId: Int, note: String)

    suspend fun updateCheckInStatus(
        homeVisitId: Int,
        defaultStatus: Boolean
    )

    /**
     * Stores the payment result: installment type, paid installment, reason, PAR reason,
     * frequency, drop-out forms and the payment method text.
     */
    suspend fun updateVisitResult(
        homeVisitId: Int,
        paymentMethod: PaymentMethod,
        paymentId: Int,
        note: String,
        apk: String,
        dropOutReasonId: Int,
        dropOutForms: List<DropOutFormValue>,
        dropOutReasonNote: String,
    )

    suspend fun updateCheckInDetails(
        homeVisitId: Int,
        isLocationMatch: Boolean?,
        isHouseMatch: Boolean?,
        familyName: String?,
        houseSize: String?,
        homeHealthLevel: String?,
        roadCondition: String?
    )

    /**
     * Stores the check-in problem id and text. taskId and id are both Int, so callers must keep
     * their order. reason may be null.
     */
    suspend fun updateDropOutReason(taskId: Int, id: Int, reason: String?)

    suspend fun deleteHomeVisitById(borrowerId: Int)

    suspend fun updateTaskNote(taskId: Int, note: String)

    /**
     * Status comes before taskId here, the reverse of the other task updates.
     */
    suspend fun updateTaskStatus(status: TaskStatus, taskId: Int)

    suspend fun updateDropOutForm(taskId: Int, id: Int, forms: List<DropOutFormValue>)

    suspend fun updateLocation(homeVisitId: Int, locationData: LocationData)

    suspend fun insertTaskSession(homeVisitTaskSessionEntity: HomeVisitTaskSessionEntity)

    suspend fun findTaskSession(taskId: Int): HomeVisitTaskSessionEntity?

    suspend fun findTaskNote(taskId: Int): String?

    fun observeTasksByStatusBetween(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String,
        endDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Like observeTasksByStatusBetween, but for tasks that start before the given date-time or
     * have no start. A null role is allowed.
     */
    fun observeTasksByStatusSince(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>>
}
