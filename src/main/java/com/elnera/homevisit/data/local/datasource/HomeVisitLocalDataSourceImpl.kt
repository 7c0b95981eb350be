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

/**
 * Pure delegate: every method forwards to HomeVisitDao unchanged, so filtering, ordering and
 * results for absent rows are decided there.
 */
@Instrumented
class HomeVisitLocalDataSourceImpl(
    private val homeVisitDao: HomeVisitDao
) : HomeVisitLocalDataSource {
    override fun observeStartWithoutLoan(taskId: Int): Flow<HomeVisitStartWithoutLoan?> {
       return homeVisitDao.observeStartWithoutLoan(taskId)
    }

    override fun observeTasks(groupId: Int): Flow<List<TaskModelWithoutBorrower>> {
        // Forwards to the group-keyed DAO query. observeMitraTasks uses the mitra-keyed one.
        return homeVisitDao.observeTaskModels(groupId)
    }

    override fun observeBusinessHomeVisit(homeVisitId: Int): Flow<BussinessMitraHomeVisit?> {
        return homeVisitDao.observeBusinessMitraHomeVisit(homeVisitId)
    }

    override fun observeCheckIn(homeVisitId: Int): Flow<HomeVisitCheckIn?> {
        return homeVisitDao.observeHomeVisitCheckIn(homeVisitId)
    }

    override fun observeMitraTasks(userMitraId: Int): Flow<List<TaskModelWithoutBorrower>> {
        return homeVisitDao.observeTaskModelsByMitra(userMitraId)
    }

    override suspend fun findHomeVisitCheckIn(homeVisitId: Int): HomeVisitCheckIn? {
        return homeVisitDao.findHomeVisitCheckIn(homeVisitId)
    }

    override suspend fun findHomeVisitEntity(homeVisitId: Int): HomeVisitEntity? {
        return homeVisitDao.findHomeVisitEntity(homeVisitId)
    }

    override suspend fun findHomeVisitByLoan(loanId: Int): HomeVisitEntity? {
        return homeVisitDao.findHomeVisitByLoan(loanId)
    }

    override suspend fun findMitraHomeVisitWithoutLoan(taskId: Int): MitraHomeVisitWithoutLoan? {
        return homeVisitDao.findMitraHomeVisitWithoutLoan(taskId)
    }

    override suspend fun insertHomeVisit(homeVisitEntity: HomeVisitEntity) {
        homeVisitDao.insert(homeVisitEntity)
    }

    override suspend fun updateNote(groupId: Int, note: String) {
        // The note is stored through the DAO's group-name update, keyed by groupId.
        homeVisitDao.updateGroupName(groupId, note)
    }

    override suspend fun updateCheckInStatus(
        homeVisitId: Int,
        defaultStatus: Boolean
    ) {
        homeVisitDao.updateCheckInStatus(homeVisitId, defaultStatus)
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
        // Named arguments map homeVisitId onto the DAO's id and keep the Int and String fields
        // from swapping if either signature is reordered.
        homeVisitDao.updateVisitResult(
            id = homeVisitId,
            paymentMethod = paymentMethod,
            paymentId = paymentId,
            note = note,
            apk = apk,
            dropOutReasonId = dropOutReasonId,
            dropOutForms = dropOutForms,
            dropOutReasonNote = dropOutReasonNote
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
        // Named arguments matter here because four String? and two Boolean? values would compile
        // in any order.
        homeVisitDao.updateCheckInDetails(
            id = homeVisitId,
            isLocationMatch = isLocationMatch,
            isHouseMatch = isHouseMatch,
            familyName = familyName,
            houseSize = houseSize,
            homeHealthLevel = homeHealthLevel,
            roadCondition = roadCondition
        )
    }

    override suspend fun updateDropOutReason(taskId: Int, id: Int, reason: String?) {
        // Passed by position as taskId then id, both Int, so the DAO must declare them in this
        // order.
        homeVisitDao.updateDropOutReason(taskId, id, reason)
    }

    override suspend fun deleteHomeVisitById(borrowerId: Int) {
        homeVisitDao.deleteHomeVisitById(borrowerId)
    }

    override suspend fun updateTaskNote(taskId: Int, note: String) {
        homeVisitDao.updateTaskNote(taskId, note)
    }

    override suspend fun updateTaskStatus(status: TaskStatus, taskId: Int) {
        homeVisitDao.updateTaskStatus(status, taskId)
    }

    override suspend fun updateDropOutForm(taskId: Int, id: Int, forms: List<DropOutFormValue>) {
        // Same positional Int pair as updateDropOutReason.
        homeVisitDao.updateDropOutForm(taskId, id, forms)
    }

    override suspend fun updateLocation(
        homeVisitId: Int,
        locationData: LocationData
    ) {
        homeVisitDao.updateLocation(homeVisitId, locationData)
    }

    override suspend fun insertTaskSession(homeVisitTaskSessionEntity: HomeVisitTaskSessionEntity) {
        homeVisitDao.insertTaskSession(homeVisitTaskSessionEntity)
    }

    override suspend fun findTaskSession(taskId: Int): HomeVisitTaskSessionEntity? {
        return homeVisitDao.findTaskSession(taskId)
    }

    override suspend fun findTaskNote(taskId: Int): String? {
        return homeVisitDao.findTaskNote(taskId)
    }

    override fun observeTasksByStatusBetween(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String,
        endDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>> {
        // "Between" maps to the DAO's observeTaskModelsByStatus, which takes both bounds.
        return homeVisitDao.observeTaskModelsByStatus(statuses, role, startDateTime, endDateTime)
    }

    override fun observeTasksByStatusSince(
        statuses: List<TaskStatus>,
        role: Int?,
        startDateTime: String
    ): Flow<List<TaskModelWithoutBorrower>> {
        // "Since" maps to observeFilteredTaskModels, which has no end bound.
        return homeVisitDao.observeFilteredTaskModels(statuses, role, startDateTime)
    }
}
