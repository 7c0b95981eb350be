/*
 * Serves the home-visit local data source by forwarding every call to the one HomeVisitDao it is
 * built with, keeping no other state and adding no logic. The observe methods return the DAO's
 * Flows directly, so collectors get each new emission, while find, insert and update calls suspend
 * until the DAO call ends. Many methods call DAO methods with other names, such as updateNote
 * writing updatedAt, so the DAO call, not this method's name, shows which field changes.
 */
package com.elnera.homevisit.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.data.local.entity.HomeVisitTaskSessionEntity
import com.elnera.homevisit.data.local.room.HomeVisitDao
import com.elnera.homevisit.domain.model.BussinessMitraHomeVisit
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.HomeVisitStartWithoutLoan
import com.elnera.homevisit.domain.model.MitraHomeVisitWithoutLoan
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
class HomeVisitLocalDataSourceImpl(
    private val homeVisitDao: HomeVisitDao
) : HomeVisitLocalDataSource {
    /**
     * The Flow carries a nullable value, so collectors must handle null emissions.
     */
    override fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan?> {
       return homeVisitDao.getHomeVisitStart(taskId)
    }

    override fun observeTasks(groupId: Int): Flow<List<TaskModelWithoutBorrower>> {
        // Today's tasks of the assignee. observeMitraTasks keeps only the scored ones.
        return homeVisitDao.getTodayTasks(groupId)
    }

    override fun observeBusinessHomeVisit(homeVisitId: Int): Flow<BussinessMitraHomeVisit?> {
        return homeVisitDao.getBussinessMitraHomeVisit(homeVisitId)
    }

    override fun observeCheckIn(homeVisitId: Int): Flow<HomeVisitCheckIn?> {
        return homeVisitDao.getCheckIn(homeVisitId)
    }

    override fun observeMitraTasks(userMitraId: Int): Flow<List<TaskModelWithoutBorrower>> {
        return homeVisitDao.getTodayScoredTasks(userMitraId)
    }

    /**
     * Keyed by loan id, unlike observeCheckIn, which takes a home visit id.
     */
    override suspend fun findHomeVisitCheckIn(loanId: Int): HomeVisitCheckIn? {
        return homeVisitDao.getLatestCheckInByLoanId(loanId)
    }

    /**
     * The home visit id is passed as the DAO's task id, so both ids name the same row key here.
     */
    override suspend fun findHomeVisitEntity(homeVisitId: Int): HomeVisitEntity? {
        return homeVisitDao.getHomeVisitByTaskId(homeVisitId)
    }

    override suspend fun findMitraHomeVisitWithoutLoan(taskId: Int): MitraHomeVisitWithoutLoan? {
        return homeVisitDao.getMitraHomeVisitWithoutLoan(taskId)
    }

    override suspend fun insertHomeVisit(homeVisitEntity: HomeVisitEntity) {
        homeVisitDao.suspendInsert(homeVisitEntity)
    }

    /**
     * The note text becomes the updatedAt value that findTaskNote later reads back through
     * getUpdatedAt.
     */
    override suspend fun updateNote(taskId: Int, note: String) {
        homeVisitDao.updateUpdatedAt(taskId, note)
    }

    /**
     * defaultStatus is written through the DAO's updateLocationMatched for this home visit.
     */
    override suspend fun updateCheckInStatus(
        homeVisitId: Int,
        defaultStatus: Boolean
    ) {
        homeVisitDao.updateLocationMatched(homeVisitId, defaultStatus)
    }

    override suspend fun updateVisitResult(
        homeVisitId: Int,
        paymentMethod: PaymentMethod,
        paymentId: Int,
        note: String,
        apk: String,
        dropOutReasonId: Int,
        dropOutForms: List<DropOutFormValue>,
        dropOutReasonNote: String,
    ) {
        // Named arguments keep the Int and String fields from swapping if either signature is
        // reordered.
        homeVisitDao.updatePayment(
            taskId = homeVisitId,
            installmentType = paymentMethod,
            paidInstallment = paymentId,
            reason = note,
            parReason = apk,
            frequency = dropOutReasonId,
            dropOutForm = dropOutForms,
            paymentMethod = dropOutReasonNote
        )
    }

    override suspend fun updateCheckInDetails(
        homeVisitId: Int,
        isLocationMatch: Boolean?,
        isHouseMatch: Boolean?,
        familyName: String?,
        houseSize: String?,
        homeHealthLevel: String?,
        roadCondition: String?
    ) {
        // Maps the check-in answers onto the DAO's presence-validation fields: location match to
        // isPresence, house match to isPresenceBorrowerRelative, family name to
        // presenceBorrowerRelative, and house size, home health level and road condition to
        // validationAddress, validationBussiness and validationAbilityPay; each may be null.
        homeVisitDao.updatePresenceValidation(
            taskId = homeVisitId,
            isPresence = isLocationMatch,
            isPresenceBorrowerRelative = isHouseMatch,
            presenceBorrowerRelative = familyName,
            validationAddress = houseSize,
            validationBussiness = homeHealthLevel,
            validationAbilityPay = roadCondition
        )
    }

    override suspend fun updateDropOutReason(taskId: Int, id: Int, reason: String?) {
        homeVisitDao.updateCheckInProblem(taskId, id, reason)
    }

    /**
     * borrowerId goes unchanged to resetStatusAndUpdatedAt, the only DAO call made here.
     */
    override suspend fun deleteHomeVisitById(borrowerId: Int) {
        homeVisitDao.resetStatusAndUpdatedAt(borrowerId)
    }

    override suspend fun updateTaskNote(taskId: Int, note: String) {
        homeVisitDao.updateActualDateTime(taskId, note)
    }

    /**
     * Argument order matches the DAO: status first, then task id.
     */
    override suspend fun updateTaskStatus(status: TaskStatus, taskId: Int) {
        homeVisitDao.updateStatus(status, taskId)
    }

    /**
     * taskId and id are both Int and reach the DAO in this order, so swapped arguments at a call
     * site still compile.
     */
    override suspend fun updateDropOutForm(taskId: Int, id: Int, forms: List<DropOutFormValue>) {
        homeVisitDao.updateDropOutForm(taskId, id, forms)
    }

    override suspend fun updateLocation(
        homeVisitId: Int,
        locationData: LocationData
    ) {
        // The whole LocationData is handed to updateActualLocation; this method reads none of its
        // fields.
        homeVisitDao.updateActualLocation(homeVisitId, locationData)
    }

    override suspend fun insertTaskSession(homeVisitTaskSessionEntity: HomeVisitTaskSessionEntity) {
        homeVisitDao.insertTaskSession(homeVisitTaskSessionEntity)
    }

    /**
     * The result is nullable, so callers must handle a task with no stored session.
     */
    override suspend fun findTaskSession(taskId: Int): HomeVisitTaskSessionEntity? {
        return homeVisitDao.getTaskSession(taskId)
    }

    /**
     * Reads updatedAt, the value updateNote writes, not the actual date-time set by
     * updateTaskNote.
     */
    override suspend fun findTaskNote(taskId: Int): String? {
        return homeVisitDao.getUpdatedAt(taskId)
    }

    override fun observeTasksByStatusBetween(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String,
        endDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>> {
        // role may be null and both bounds are strings passed unchanged, so start and end must
        // keep their order at call sites.
        return homeVisitDao.getTasksByStatusInRange(statuses, role, startDateTime, endDateTime)
    }

    override fun observeTasksByStatusSince(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>> {
        // The DAO keeps the tasks that start before this date-time or have none.
        return homeVisitDao.getTasksByStatusBefore(statuses, role, startDateTime)
    }
}
