package com.elnera.homevisit.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.elnera.common.base.BaseDao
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
 * Every query string lives in HomeVisitDb, so the SQL there, not the method name, decides what
 * each call reads or writes.
 */
@Dao
@Instrumented
interface HomeVisitDao : BaseDao<HomeVisitEntity> {
    /**
     * With REPLACE, inserting a session whose id already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskSession(homeVisitTaskSessionEntity: HomeVisitTaskSessionEntity)

    /**
     * Today's home visit tasks of one assignee. This emits again each time Task or
     * HomeVisitEntity changes.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_TASKS_BY_MITRA)
    fun getTodayTasks(assigneeId: Int): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Today's home visit tasks of one assignee that carry tags and a positive score.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_SCORED_TASKS_BY_MITRA)
    fun getTodayScoredTasks(assigneeId: Int): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Tasks whose current status is one of the given statuses and that start in [start, end).
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_TASKS_BY_STATUS)
    fun getTasksByStatusInRange(
        status: List<TaskStatus>,
        assigneeId: Int?,
        start: String?,
        end: String?
    ): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Tasks whose current status is one of the given statuses and that start before end or have
     * no start at all.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_FILTERED_TASKS)
    fun getTasksByStatusBefore(
        status: List<TaskStatus>,
        assigneeId: Int?,
        end: String?
    ): Flow<List<TaskModelWithoutBorrower>>

    @Query(HomeVisitDb.QUERY_UPDATE_ACTUAL_DATE_TIME)
    suspend fun updateActualDateTime(taskId: Int, dateTime: String?)

    @Query(HomeVisitDb.QUERY_UPDATE_TASK_NOTE)
    suspend fun updateUpdatedAt(taskId: Int, updatedAt: String?)

    @Query(HomeVisitDb.QUERY_GET_TASK_SESSION_NOTE_HOME_VISIT)
    suspend fun getUpdatedAt(taskId: Int): String?

    /**
     * Room returns null when no row has this id.
     */
    @Query(HomeVisitDb.QUERY_GET_HOME_VISIT_ID)
    suspend fun getHomeVisitByTaskId(taskId: Int): HomeVisitEntity?

    /**
     * The check-in of the newest home visit linked to the loan, or null when there is none.
     */
    @Query(HomeVisitDb.QUERY_GET_HOME_VISIT_ID_LOAN)
    suspend fun getLatestCheckInByLoanId(loanId: Int): HomeVisitCheckIn?

    /**
     * This emits again each time the queried tables change.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_HOME_VISIT_CHECK_IN)
    fun getCheckIn(taskId: Int): Flow<HomeVisitCheckIn?>

    /**
     * This gives null when the query finds no matching row.
     */
    @Query(HomeVisitDb.QUERY_START_WITHOUT_LOAN_MITRA)
    suspend fun getMitraHomeVisitWithoutLoan(taskId: Int): MitraHomeVisitWithoutLoan?

    @Query(HomeVisitDb.QUERY_GET_HOME_VISIT_ENTITY)
    suspend fun getHomeVisitEntity(taskId: Int): HomeVisitEntity?

    @Query(HomeVisitDb.QUERY_INSERT_DROP_OUT_REASON)
    suspend fun updateCheckInProblem(taskId: Int, problemId: Int, problem: String?)

    @Query(HomeVisitDb.QUERY_OBSERVE_BUSINESS_MITRA)
    fun getBussinessMitraHomeVisit(taskId: Int): Flow<BussinessMitraHomeVisit?>

    /**
     * LocationData is written through a type converter, not as separate columns.
     */
    @Query(HomeVisitDb.QUERY_UPDATE_LOCATION)
    suspend fun updateActualLocation(taskId: Int, location: LocationData?)

    @Query(HomeVisitDb.QUERY_UPDATE_CHECK_IN_STATUS)
    suspend fun updateLocationMatched(taskId: Int, isLocationMatched: Boolean)

    /**
     * TaskStatus is not a column type Room supports natively, so a registered type converter must
     * map it for the query to compile.
     */
    @Query(HomeVisitDb.QUERY_UPDATE_TASK_STATUS)
    suspend fun updateStatus(status: TaskStatus?, taskId: Int)

    /**
     * Clears the local status and updatedAt, so the task's own status counts again. Updating an
     * id that has no row changes nothing and does not throw.
     */
    @Query(HomeVisitDb.QUERY_DELETE_HOME_VISIT)
    suspend fun resetStatusAndUpdatedAt(taskId: Int)

    @Query(HomeVisitDb.QUERY_GET_TASK_SESSION_HOME_VISIT)
    suspend fun getTaskSession(id: Int): HomeVisitTaskSessionEntity?

    /**
     * The form list is stored through a Room type converter, which must be registered for this DAO
     * to build.
     */
    @Query(HomeVisitDb.QUERY_INSERT_DROP_OUT_FORM)
    suspend fun updateDropOutForm(taskId: Int, loanId: Int, dropOutForms: List<DropOutFormValue>?)

    @Query(HomeVisitDb.QUERY_INSERT_HOME_VISIT_RESULT)
    suspend fun updatePayment(
        taskId: Int,
        installmentType: PaymentMethod,
        paidInstallment: Int,
        reason: String?,
        parReason: String?,
        frequency: Int,
        dropOutForm: List<DropOutFormValue>?,
        paymentMethod: String?
    )

    @Query(HomeVisitDb.QUERY_UPDATE_CHECK_IN_DETAILS)
    suspend fun updatePresenceValidation(
        taskId: Int,
        isPresence: Boolean?,
        isPresenceBorrowerRelative: Boolean?,
        presenceBorrowerRelative: String?,
        validationAddress: String?,
        validationBussiness: String?,
        validationAbilityPay: String?
    )

    @Query(HomeVisitDb.QUERY_START_WITHOUT_LOAN)
    fun getHomeVisitStart(taskId: Int): Flow<HomeVisitStartWithoutLoan?>
}
