/*
 * Marks a graduation-loan disbursement as failed and then reads its summary back, running the real
 * failure use case, repository and local data source over a hand-written in-memory DAO. Table
 * keeps one row in a MutableStateFlow, so the write made through updateStatusWithReason reaches
 * any collector of the flow that observeSummary maps from it. The update must run before the
 * summary is read, because the summary flow's first value is the row as it stands at that moment.
 * Every other DAO, task DAO and remote member throws if it is reached.
 */
package com.elnera.gradloan.domain

import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.remote.response.ErrorResponse
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.datasource.GradLoanDisbLocalDataSourceImpl
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.data.remote.model.response.GraduationLoanDisbursementTaskResponse
import com.elnera.gradloan.data.repositories.GradLoanDisbRepositoryImpl
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbSummaryUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbFailedUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbFailedUseCaseParam
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.common.data.remote.response.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A disbursement the officer could not make is recorded with its status and reason through the
 * use case, the repository and the local data source, and the summary screen reads it back.
 */
class GraduationLoanFailedDisbursementJobTest {

    /** The disbursement table as the DAO's queries see it; only the members the job reaches are live. */
    private class Table : GraduationLoanDisbursementDao {
        /**
         * The seeded row has task 31, loan 9, status EMPTY and task status IN_PROGRESS. Because
         * the two ids differ, the test shows that the update is matched by loanId while the
         * summary is matched by taskId.
         */
        val row = MutableStateFlow(GraduationLoanDisbursement(
            taskId = 31, loanId = 9, fullName = "Rina Wati", plafond = 3_000_000,
            disbursementStatus = DisbursementStatus.EMPTY, taskStatus = TaskStatus.IN_PROGRESS,
        ))

        /**
         * The row changes only when loanId matches. Any other id leaves it as seeded, and then the
         * assertions on status and reason fail.
         */
        override fun updateStatusWithReason(loanId: Int, status: DisbursementStatus, reason: String) {
            // copy builds a new row. Assigning it to the StateFlow emits that row to the summary
            // flow; only the status and reason change.
            if (row.value.loanId == loanId) row.value = row.value.copy(disbursementStatus = status, reason = reason)
        }
        /**
         * The summary is mapped from the StateFlow on each emission, so first() on it returns the
         * row's current state rather than the seeded one.
         */
        override fun observeSummary(id: Int): Flow<GraduationLoanDisbursementSummary?> = row.map {
            // A task id other than the row's gives null. The test's trailing !! then fails with a
            // NullPointerException instead of an assertion message.
            if (it.taskId != id) null
            else GraduationLoanDisbursementSummary(taskId = it.taskId, loanId = it.loanId, fullName = it.fullName, status = it.disbursementStatus, plafond = it.plafond)
        }

        /**
         * From here down, each member calls error, which throws an IllegalStateException. Its
         * Nothing type satisfies any declared return type, so these members need no real body.
         */
        override fun updateStatus(loanId: Int, status: DisbursementStatus) = error("not reached")
        override fun updateReason(loanId: Int, reason: String) = error("not reached")
        override fun updateLocation(taskId: Int, actualDateTime: String, actualLocation: LocationData, matched: Boolean) = error("not reached")
        override fun updateDocumentUrl(loanId: Int, url: String) = error("not reached")
        override fun resetDisbursement(id: Int) = error("not reached")
        override fun updateConvertStatus(loanId: Int, status: ConvertStatus) = error("not reached")
        override fun updateReasonFlag(loanId: Int, document: String, uploaded: Boolean) = error("not reached")
        override suspend fun findInitialSuspend(taskId: Int): GraduationLoanDisbursementInitial? = error("not reached")
        override suspend fun findDisbursementSuspend(taskId: Int): GraduationLoanDisbursement? = error("not reached")
        override fun observeDisbursementWithContract(loanId: Int): Flow<GraduationLoanDisbursementWithContract?> = error("not reached")
        override fun observeDisbursement(taskId: Int): Flow<GraduationLoanDisbursement?> = error("not reached")
        override suspend fun getContractPaths(loanId: Int): List<String> = error("not reached")
        override fun observeContracts(id: Int): Flow<GraduationLoanDisbursementContract?> = error("not reached")
        override fun updateTaskStatus(taskId: Int, status: TaskStatus) = error("not reached")
        override fun insertTask(data: GraduationLoanDisbursementTask) = error("not reached")
        override fun insertContract(contract: GraduationLoanDisbursementContract) = error("not reached")
        override fun insertContracts(list: List<GraduationLoanDisbursementContract>) = error("not reached")
        override fun insert(obj: GraduationLoanDisbursement): Long = error("not reached")
        override fun insertAll(vararg obj: GraduationLoanDisbursement) = error("not reached")
        override fun insertAll(obj: List<GraduationLoanDisbursement>): List<Long> = error("not reached")
        override fun update(objs: GraduationLoanDisbursement) = error("not reached")
        override fun delete(obj: GraduationLoanDisbursement) = error("not reached")
        override suspend fun suspendInsert(obj: GraduationLoanDisbursement): Long = error("not reached")
        override suspend fun suspendInsertAll(vararg obj: GraduationLoanDisbursement) = error("not reached")
        override suspend fun suspendInsertAll(obj: List<GraduationLoanDisbursement>) = error("not reached")
        override suspend fun insertWithIgnore(obj: GraduationLoanDisbursement): Long = error("not reached")
        override suspend fun insertAllWithIgnore(obj: Array<out GraduationLoanDisbursement>) = error("not reached")
        override suspend fun suspendUpdate(objs: GraduationLoanDisbursement) = error("not reached")
        override suspend fun suspendDelete(obj: GraduationLoanDisbursement) = error("not reached")
    }

    /**
     * The same task DAO object goes both into the local data source and into the repository. Every
     * member throws, so the failure path is expected to read or write no task rows.
     */
    private object NoTasks : GraduationLoanDisbursementTaskDao {
        override fun getTaskById(taskId: Int): GraduationLoanDisbursementTask? = error("not reached")
        override fun observeTaskLocation(taskId: Int): Flow<GraduationLoanDisbursementTaskLocation?> = error("not reached")
        override fun updateLocation(taskId: Int, location: LocationData, address: String) = error("not reached")
        override fun insert(obj: GraduationLoanDisbursementTask): Long = error("not reached")
        override fun insertAll(vararg obj: GraduationLoanDisbursementTask) = error("not reached")
        override fun insertAll(obj: List<GraduationLoanDisbursementTask>): List<Long> = error("not reached")
        override fun update(objs: GraduationLoanDisbursementTask) = error("not reached")
        override fun delete(obj: GraduationLoanDisbursementTask) = error("not reached")
        override suspend fun suspendInsert(obj: GraduationLoanDisbursementTask): Long = error("not reached")
        override suspend fun suspendInsertAll(vararg obj: GraduationLoanDisbursementTask) = error("not reached")
        override suspend fun suspendInsertAll(obj: List<GraduationLoanDisbursementTask>) = error("not reached")
        override suspend fun insertWithIgnore(obj: GraduationLoanDisbursementTask): Long = error("not reached")
        override suspend fun insertAllWithIgnore(obj: Array<out GraduationLoanDisbursementTask>) = error("not reached")
        override suspend fun suspendUpdate(objs: GraduationLoanDisbursementTask) = error("not reached")
        override suspend fun suspendDelete(obj: GraduationLoanDisbursementTask) = error("not reached")
    }

    /**
     * Both remote calls throw, so recording a failure is expected to stay local, with no network
     * request.
     */
    private object NoRemote : GradLoanRemoteDataSource {
        override suspend fun getAgreementList(id: Int): BaseResponse<List<GraduationLoanDisbursementTaskResponse>> = error("not reached")
        override suspend fun createDisbursementAgreement(request: GraduationLoanDisbursementRequest): NetworkResponse<BaseResponse<String>, ErrorResponse> =
            error("not reached")
    }

    /**
     * Builds the chain from nothing in each run, so no row state carries over between tests.
     */
    @Test
    fun aFailedDisbursementKeepsItsReasonAndTheSummaryShowsTheFailure() = runBlocking {
        val table = Table()
        // The repository gets the data source built over the Table, the same NoTasks object, and
        // the remote source that throws.
        val repository = GradLoanDisbRepositoryImpl(GradLoanDisbLocalDataSourceImpl(table, NoTasks), NoTasks, NoRemote)

        // The use case is invoked like a function with its parameter. Dispatchers.Unconfined runs
        // its work on runBlocking's thread until the first suspension, so here the write has
        // landed in the row by the time the call returns.
        UpdateGradLoanDisbFailedUseCase(repository, Dispatchers.Unconfined)(
            UpdateGradLoanDisbFailedUseCaseParam(loanId = 9, status = DisbursementStatus.FAILED, reason = "Mitra pindah alamat")
        )

        // Reads the row straight from the table, so this check does not depend on the summary path
        // working.
        assertEquals(DisbursementStatus.FAILED, table.row.value.disbursementStatus)
        // The reason is stored exactly as passed, with no trimming or mapping.
        assertEquals("Mitra pindah alamat", table.row.value.reason)
        // getOrNull()!! throws if the use case returned a failure. first() takes the StateFlow's
        // current value, and the second !! throws if the summary was null.
        val summary = GetGradLoanDisbSummaryUseCase(repository, Dispatchers.Unconfined)(31).getOrNull()!!.first()!!
        // The summary's status comes from disbursementStatus, so it shows the FAILED written above
        // rather than the seeded EMPTY.
        assertEquals(DisbursementStatus.FAILED, summary.status)
        assertEquals("Rina Wati", summary.fullName)
        // The plafond passes through unchanged from the seeded row; 3_000_000 is Kotlin's
        // underscore literal for 3000000.
        assertEquals(3_000_000, summary.plafond)
    }
}
