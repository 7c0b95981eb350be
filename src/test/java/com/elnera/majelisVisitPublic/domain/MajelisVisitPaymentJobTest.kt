/*
 * Runs one group visit through the real use cases, MvRepositoryImpl and MvLocalDataSourceImpl,
 * with only the DAO, user, group and remote sources replaced by in-memory fakes. Presence updates
 * land in the Tables fake's participant list, which the test reads back directly. The summary then
 * takes its bill total and target id from the fake and resolves the group through Groups. Every
 * fake member off this path throws, so any extra DAO, user, group or remote call fails the test.
 */
package com.elnera.majelisVisitPublic.domain

import arrow.core.Either
import com.elnera.common.base.BasePaginationTaskResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.local.datasource.MvLocalDataSourceImpl
import com.elnera.majelisVisitPublic.data.local.entity.MvBillInfo
import com.elnera.majelisVisitPublic.data.local.entity.MvMetaBill
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipant
import com.elnera.majelisVisitPublic.data.local.entity.MvParticipantWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTask
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipants
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskAndParticipantsWorking
import com.elnera.majelisVisitPublic.data.local.entity.MvTaskWorking
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.data.local.room.MajelisVisitDao
import com.elnera.majelisVisitPublic.data.remote.datasource.MvRemoteDataSource
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.data.remote.model.response.MvTaskResponse
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.domain.model.MvAttendanceDomain
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.majelisVisitPublic.domain.model.MvSummaryDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskDetailDomain
import com.elnera.majelisVisitPublic.domain.model.MvTaskViewDomain
import com.elnera.majelisVisitPublic.domain.repository.MvRepositoryImpl
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdatePresenceMvUseCase
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.domain.model.GroupDomain
import com.elnera.superapppublic.domain.model.ScheduleGroupDomain
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Attendance and titip-bayar payments entered for a group meeting go through the use cases, the
 * repository and the local data source into the working tables; the summary then adds the cash the
 * borrowers entrusted to the total the task's bills already hold.
 */
class MajelisVisitPaymentJobTest {

    /** The working tables as MajelisVisitDao's queries see them; only the members the job reaches are live. */
    private class Tables : MajelisVisitDao {
        /**
         * The only working task the fake knows: any other task id gets null from getWorkingStatus.
         */
        val workingTask = MvTaskWorking(id = 5, workingStatus = TaskStatus.IN_PROGRESS)
        /**
         * Mutable so updateParticipantWorking can swap in an updated copy in place; both rows
         * belong to task 5 and differ in id, borrowerId and customer number.
         */
        val participants = mutableListOf(
            MvParticipantWorking(id = 11, taskId = 5, borrowerId = 101, customerNumber = "CN-11"),
            MvParticipantWorking(id = 12, taskId = 5, borrowerId = 102, customerNumber = "CN-12"),
        )

        /**
         * The use case's participantId arrives here as customerId and is matched against the row's
         * id, not its borrowerId.
         */
        override suspend fun updateParticipantWorking(taskId: Int, customerId: Int, presence: Boolean, reason: String?, entrustCash: Boolean?, listLoanAmount: String?) {
            // A row is updated only if both its id and its task id match.
            val index = participants.indexOfFirst { it.id == customerId && it.taskId == taskId }
            // With no matching row the index is -1 and the call does nothing, so a wrong id shows
            // up only in the later assertions.
            if (index >= 0) participants[index] = participants[index].copy(
                presence = presence, reason = reason, entrustCash = entrustCash, listLoanAmount = listLoanAmount
            )
        }
        /**
         * Task 5 yields the working task with just its own participants.
         */
        override suspend fun getWorkingStatus(taskId: Int) =
            if (taskId == workingTask.id) MvTaskAndParticipantsWorking(workingTask, participants.filter { it.taskId == taskId }) else null
        // The bills of the task's wallet borrowers already paid 100 000.
        override suspend fun getSummary(taskId: Int, channel: PaymentChannel) =
            if (taskId == 5) MvSummaryDomain(totalPaidLoan = 100_000f, targetId = 77) else null

        /**
         * Each remaining member throws IllegalStateException through error(). Reaching any of them
         * fails the test, which pins the job to the three live queries above.
         */
        override suspend fun insertTaskReturningId(task: MvTask): Long = error("not reached")
        override suspend fun insertParticipantSuspend(entity: MvParticipant): Long = error("not reached")
        override suspend fun insertBillInfoSuspend(entity: MvBillInfo): Long = error("not reached")
        override suspend fun insertMetaBillSuspend(entity: MvMetaBill): Long = error("not reached")
        override suspend fun getBillInfos(participantId: Int): List<MvBillInfo> = error("not reached")
        override suspend fun getAttendance(participantId: Int): MvAttendanceDomain? = error("not reached")
        override suspend fun insertParticipantWorkingSuspend(entity: MvParticipantWorking): Long = error("not reached")
        override suspend fun insertTaskWorkingSuspend(entity: MvTaskWorking): Long = error("not reached")
        override suspend fun updateCustomerAddress(customerId: Int, newAddress: String?) = error("not reached")
        override suspend fun updateWorkingStatus(id: Int, status: TaskStatus) = error("not reached")
        override suspend fun clearWorkingStatus(id: Int) = error("not reached")
        override suspend fun updateWorkingUpdatedAt(id: Int, workingUpdatedAt: String?) = error("not reached")
        override suspend fun updateActualLocation(id: Int, location: LocationData) = error("not reached")
        override suspend fun updateTaskMessage(taskId: Int, message: String?) = error("not reached")
        override suspend fun updateScheduledLocation(taskId: Int, location: LocationData) = error("not reached")
        override suspend fun updateIncomingStatus(taskId: Int, status: TaskStatus) = error("not reached")
        override suspend fun getIncomingUpdatedAt(taskId: Int): String? = error("not reached")
        override suspend fun getWorkingUpdatedAt(taskId: Int): String? = error("not reached")
        override suspend fun getTask(taskId: Int): MvTask? = error("not reached")
        override suspend fun getTaskWithParticipants(taskId: Int): MvTaskAndParticipants? = error("not reached")
        override fun observeTaskViews(startDate: String?, endDate: String?): Flow<List<MvTaskViewDomain>> = error("not reached")
        override fun observeParticipantWorkings(taskId: Int): Flow<List<MvParticipantWorkingDomain>> = error("not reached")
        override fun observeScheduledLocation(taskId: Int): Flow<LocationData?> = error("not reached")
        override suspend fun getAllParticipants(): List<MvParticipant> = error("not reached")
        override suspend fun getTaskDetail(taskId: Int): MvTaskDetailDomain? = error("not reached")
        override suspend fun deleteAllTasks() = error("not reached")
        override suspend fun deleteAllTaskWorkings() = error("not reached")
        override fun observeTasksByStatus(status: List<TaskStatus>, assigneeId: Int?, startFromDate: String?): Flow<List<TaskModel>> = error("not reached")
        override fun observeTasksByStatusAndDateRange(status: List<TaskStatus>, assigneeId: Int?, startFromDate: String?, endDate: String?): Flow<List<TaskModel>> = error("not reached")
        override fun insert(obj: MvTask): Long = error("not reached")
        override fun insertAll(vararg obj: MvTask) = error("not reached")
        override fun insertAll(obj: List<MvTask>): List<Long> = error("not reached")
        override fun update(objs: MvTask) = error("not reached")
        override fun delete(obj: MvTask) = error("not reached")
        override suspend fun suspendInsert(obj: MvTask): Long = error("not reached")
        override suspend fun suspendInsertAll(vararg obj: MvTask) = error("not reached")
        override suspend fun suspendInsertAll(obj: List<MvTask>) = error("not reached")
        override suspend fun insertWithIgnore(obj: MvTask): Long = error("not reached")
        override suspend fun insertAllWithIgnore(obj: Array<out MvTask>) = error("not reached")
        override suspend fun suspendUpdate(objs: MvTask) = error("not reached")
        override suspend fun suspendDelete(obj: MvTask) = error("not reached")
    }

    /**
     * The user id and full name are live, and getUserToken returns the value the test later
     * expects as the summary's branchName.
     */
    private object Officer : UserRepositoryPublic {
        override suspend fun getCurrentUser(): Either<SuperAppFailure, User> = error("not reached")
        /**
         * Used on the job's path, unlike the members that throw.
         */
        override fun getUserId(): Int = 42
        override fun getUserEmail(): String = error("not reached")
        /**
         * Stored in lower case; the test expects the summary's agentName title-cased, each word
         * capitalised.
         */
        override fun getFullName(): String = "siti aminah"
        override fun getUserStatus(): Int = error("not reached")
        override fun getUserToken(): String = "Cabang Bogor"
        override fun getUserPreferences(): UserManagerPreferences = error("not reached")
        override suspend fun getUnsyncedCount(): Int = error("not reached")
        override suspend fun getUnreadCount(): Int = error("not reached")
    }

    /**
     * Only getGroupById answers, and only for 77, the targetId the fake summary carries. The group
     * name the test checks can therefore reach the result only through that id.
     */
    private object Groups : GroupRepositoryV2 {
        override suspend fun getGroups(source: Source): List<GroupDomain>? = error("not reached")
        override suspend fun getGroupById(id: Int, source: Source): GroupDomain? =
            if (id == 77) GroupDomain(77, 42, 3, "Majelis Mawar", ScheduleGroupDomain("", ""), "", 0) else null
        override suspend fun getGroupsByIds(ids: List<Int>, source: Source): List<GroupDomain>? = error("not reached")
    }

    /**
     * Both members throw, so the test also shows that presence updates and the summary need no
     * Firestore write or remote fetch.
     */
    private object NoRemote : MvRemoteDataSource {
        override fun sendToFirestore(data: MvFirestoreRequest) = error("not reached")
        override suspend fun getTasks(type: TaskType, assigneeId: Int): BaseResponse<BasePaginationTaskResponse<MvTaskResponse>> =
            error("not reached")
    }

    /**
     * The same Tables instance backs the repository and is read directly by the assertions, so
     * writes made through the use cases are checked where they were stored.
     */
    @Test
    fun entrustedCashIsStoredPerBorrowerAndAddedToTheSummaryTotal() = runBlocking {
        // A fresh fake per test keeps participant edits from leaking between runs.
        val tables = Tables()
        // The repository gets the throwing remote and a local data source over the fake DAO, so
        // every storage call goes through MajelisVisitDao.
        val repository = MvRepositoryImpl(NoRemote, MvLocalDataSourceImpl(tables), DateHelperWrapper())
        // Dispatchers.Unconfined runs the use case's work on the runBlocking thread, with no other
        // thread to wait for.
        val updatePresence = UpdatePresenceMvUseCase(repository, Dispatchers.Unconfined)
        // The repository is passed in two argument positions, so both roles the use case needs are
        // served by the same fake-backed instance.
        val summary = GetMvSummaryUseCase(repository, Officer, Groups, DateHelperWrapper(), repository, Dispatchers.Unconfined)

        // One borrower came to the meeting and entrusted cash for two loans; the other was not met.
        updatePresence(UpdatePresenceMvUseCase.Param(
            taskId = 5, participantId = 11, isAttend = true, reason = "Kumpulan Majelis", entrustCash = true,
            listLoanAmount = listOf(LoanAmountDomain(loanId = 7, cashAmount = 50_000.0), LoanAmountDomain(loanId = 8, cashAmount = 25_000.0)),
        ))
        // The absent borrower gets null loan amounts and entrustCash false, so only participant
        // 11's 75 000 can feed the summary.
        updatePresence(UpdatePresenceMvUseCase.Param(
            taskId = 5, participantId = 12, isAttend = false, reason = "Tidak Bertemu Mitra", entrustCash = false, listLoanAmount = null,
        ))

        // The DAO stores listLoanAmount as a String. Reading it back through toParticipantRequest
        // checks that the loan list survives the trip to storage and back, in order.
        val met = tables.participants.first { it.id == 11 }.toParticipantRequest()
        assertEquals(true, met.presence)
        assertEquals("Kumpulan Majelis", met.reason)
        // The expected pairs are (7, 50 000) and (8, 25 000), exactly as sent. orEmpty turns a
        // lost list into an empty one, so the assertion fails rather than throwing.
        assertEquals(listOf(7 to 50_000.0, 8 to 25_000.0), met.listLoanAmount.orEmpty().map { it.loanId to it.cashAmount })
        // Participant 12's row was updated independently of 11's.
        assertEquals(false, tables.participants.first { it.id == 12 }.presence)

        // Task 5 is the id the fake summary and working status both answer.
        val result = summary(5)
        assertTrue(result is Either.Right)
        // The !! makes a Right holding null fail here rather than at a later field read.
        val total = (result as Either.Right).value!!
        // 100 000 already paid on the bills plus 75 000 entrusted at the meeting.
        assertEquals(175_000f, total.totalPaidLoan)
        // The group name comes from Groups' answer for target 77.
        assertEquals("Majelis Mawar", total.groupName)
        assertEquals("Siti Aminah", total.agentName)
        assertEquals("Cabang Bogor", total.branchName)
    }
}
