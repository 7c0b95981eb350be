package com.elnera.homevisit.data.local.room

import androidx.room.Dao
import androidx.room.Insert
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
     * Room returns null when no row has this id.
     */
    @Query(HomeVisitDb.QUERY_GET_HOME_VISIT_ID)
    suspend fun findHomeVisitEntity(id: Int): HomeVisitEntity?

    @Query(HomeVisitDb.QUERY_INSERT_HOME_VISIT_RESULT)
    suspend fun updateVisitResult(
        homeVisitId: Int,
        result: PaymentMethod,
        amount: Int,
        dueDate: String,
        location: String,
        checkInProblem: Int,
        dropOutForm: List<DropOutFormValue>,
        parReason: String
    )

    /**
     * Deleting an id that has no row changes nothing and does not throw.
     */
    @Query(HomeVisitDb.QUERY_DELETE_HOME_VISIT)
    suspend fun deleteHomeVisitById(homeVisitId: Int)

    /**
     * With Room's default abort strategy, inserting a session whose primary key already exists
     * throws instead of replacing it.
     */
    @Insert
    suspend fun insertTaskSession(taskSessionEntity: HomeVisitTaskSessionEntity)

    /**
     * TaskStatus is not a column type Room supports natively, so a registered type converter must
     * map it for the query to compile.
     */
    @Query(HomeVisitDb.QUERY_UPDATE_TASK_STATUS)
    suspend fun updateTaskStatus(status: TaskStatus, taskId: Int)

    /**
     * This emits again each time the queried tables change. Use findHomeVisitCheckIn for a single
     * read of the same query.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_HOME_VISIT_CHECK_IN)
    fun observeHomeVisitCheckIn(taskId: Int): Flow<HomeVisitCheckIn>

    /**
     * This runs the same query as observeHomeVisitCheckIn once and gives null when nothing
     * matches.
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_HOME_VISIT_CHECK_IN)
    suspend fun findHomeVisitCheckIn(taskId: Int): HomeVisitCheckIn?

    @Query(HomeVisitDb.QUERY_INSERT_DROP_OUT_REASON)
    suspend fun updateDropOutReason(homeVisitId: Int, reasonId: Int, reason: String?)

    /**
     * The form list is stored through a Room type converter, which must be registered for this DAO
     * to build.
     */
    @Query(HomeVisitDb.QUERY_INSERT_DROP_OUT_FORM)
    suspend fun updateDropOutForm(homeVisitId: Int, reasonId: Int, form: List<DropOutFormValue>)

    /**
     * LocationData is also written through a type converter, not as separate columns.
     */
    @Query(HomeVisitDb.QUERY_UPDATE_LOCATION)
    suspend fun updateLocation(homeVisitId: Int, location: LocationData)

    @Query(HomeVisitDb.QUERY_UPDATE_CHECK_IN_STATUS)
    suspend fun updateCheckInStatus(homeVisitId: Int, status: Boolean)

    @Query(HomeVisitDb.QUERY_OBSERVE_BUSINESS_MITRA)
    fun observeBusinessMitraHomeVisit(taskId: Int): Flow<BussinessMitraHomeVisit>

    /**
     * This gives null when no home visit is linked to the loan.
     */
    @Query(HomeVisitDb.QUERY_GET_HOME_VISIT_ID_LOAN)
    suspend fun findHomeVisitByLoan(loanId: Int): HomeVisitEntity?

    @Query(HomeVisitDb.QUERY_GET_TASK_SESSION_HOME_VISIT)
    suspend fun findTaskSession(taskId: Int): HomeVisitTaskSessionEntity?

    @Query(HomeVisitDb.QUERY_GET_TASK_SESSION_NOTE_HOME_VISIT)
    suspend fun findTaskNote(taskId: Int): String?

    @Query(HomeVisitDb.QUERY_START_WITHOUT_LOAN)
    fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan>

    /**
     * This gives null when the query finds no matching row.
     */
    @Query(HomeVisitDb.QUERY_START_WITHOUT_LOAN_MITRA)
    suspend fun findMitraHomeVisitWithoutLoan(taskId: Int): MitraHomeVisitWithoutLoan?

    /**
     * Update groupName for a task
     */
    @Query(HomeVisitDb.QUERY_UPDATE_GROUP_NAME)
    suspend fun updateGroupName(taskId: Int, groupName: String)

    /**
     * Update note for a task
     */
    @Query(HomeVisitDb.QUERY_UPDATE_TASK_NOTE)
    suspend fun updateTaskNote(taskId: Int, note: String)

    /**
     * Update check-in details for a task
     */
    @Query(HomeVisitDb.QUERY_UPDATE_CHECK_IN_DETAILS)
    suspend fun updateCheckInDetails(
        taskId: Int,
        isCheckedIn: Boolean?,
        isLocationMatch: Boolean?,
        actualDateTime: String?,
        actualLocation: String?,
        visitResult: String?,
        checkInProblemId: String?
    )

    /**
     * Observe tasks that match the given statuses
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_TASKS_BY_STATUS)
    fun observeTaskModelsByStatus(
        statuses: List<TaskStatus>,
        mitraId: Int?,
        originLoanStatus: String,
        blConfigType: String
    ): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Observe tasks filtered by statuses and search keyword
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_FILTERED_TASKS)
    fun observeFilteredTaskModels(
        statuses: List<TaskStatus>,
        mitraId: Int?,
        keyword: String
    ): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Observe all tasks for a specific mitra
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_TASKS_BY_MITRA)
    fun observeTaskModelsByMitra(
        mitraId: Int
    ): Flow<List<TaskModelWithoutBorrower>>

    /**
     * Observe all tasks for a specific mitra
     */
    @Query(HomeVisitDb.QUERY_OBSERVE_TASKS_BY_MITRA)
    fun observeTaskModels(
        mitraId: Int
    ): Flow<List<TaskModelWithoutBorrower>>
}
