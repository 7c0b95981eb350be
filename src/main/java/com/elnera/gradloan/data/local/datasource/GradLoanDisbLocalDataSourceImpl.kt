/*
 * Implements the disbursement storage contract by handing each call straight to
 * GraduationLoanDisbursementDao with its arguments unchanged. Nothing is cached or transformed
 * here, so every effect and every result comes from the DAO queries. Some interface names map to
 * DAO methods with other names: delete goes to a reset, a message goes to a reason, and a note
 * goes to a document URL. A maintainer changing behaviour must therefore look at the DAO query,
 * not at this wrapper.
 */
package com.elnera.gradloan.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementDao
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Both DAOs arrive through the constructor, but every override shown here calls disbDao, including
 * saveTask.
 */
@Instrumented
class GradLoanDisbLocalDataSourceImpl(
    private val disbDao: GraduationLoanDisbursementDao,
    private val disbursementTaskDao: GraduationLoanDisbursementTaskDao,
) : GradLoanDisbLocalDataSource {

    override suspend fun saveTask(task: GraduationLoanDisbursementTask) {
        // The task is stored through disbDao.insertTask, so whatever conflict rule that insert
        // declares applies to tasks too.
        disbDao.insertTask(task)
    }

    override suspend fun saveDisbursement(disbursement: GraduationLoanDisbursement) {
        disbDao.insert(disbursement)
    }

    override suspend fun saveContract(contract: GraduationLoanDisbursementContract) {
        disbDao.insertContract(contract)
    }

    override suspend fun saveContracts(contracts: List<GraduationLoanDisbursementContract>) {
        disbDao.insertContracts(contracts)
    }

    override suspend fun getDisbursement(loanId: Int): GraduationLoanDisbursement? {
        return disbDao.findDisbursementSuspend(loanId)
    }

    override suspend fun getContractPaths(loanId: Int): List<String> {
        return disbDao.getContractPaths(loanId)
    }

    /**
     * The expression body returns what resetDisbursement returns, so that call must yield Unit to
     * satisfy the interface. Whether rows are removed or only cleared depends on that query.
     */
    override suspend fun deleteDisbursement(loanId: Int) = disbDao.resetDisbursement(loanId)

    override suspend fun fetchInitial(loanId: Int): GraduationLoanDisbursementInitial? {
        return disbDao.findInitialSuspend(loanId)
    }

    override suspend fun updateConvertStatus(
        loanId: Int, convertStatus: ConvertStatus
    ) {
        disbDao.updateConvertStatus(loanId, convertStatus)
    }

    override suspend fun updateTaskStatus(loanId: Int, status: TaskStatus) {
        disbDao.updateTaskStatus(loanId, status)
    }

    override suspend fun updateStatusAndReason(
        loanId: Int, status: DisbursementStatus, reason: String
    ) {
        disbDao.updateStatusWithReason(loanId, status, reason)
    }

    override suspend fun updateDisbursementStatus(loanId: Int, status: DisbursementStatus) {
        disbDao.updateStatus(loanId, status)
    }

    /**
     * The message is passed as the reason argument of updateReason, and this data source has no
     * separate message setter.
     */
    override suspend fun updateMessage(loanId: Int, message: String) {
        disbDao.updateReason(loanId, message)
    }

    override suspend fun updateLocation(
        loanId: Int, address: String, location: LocationData, isReturn: Boolean
    ) {
        disbDao.updateLocation(loanId, address, location, isReturn)
    }

    /**
     * The note goes to updateDocumentUrl, so it lands wherever that query writes. The expression
     * body means that DAO call must return Unit.
     */
    override suspend fun updateNote(
        loanId: Int, note: String

    ) = disbDao.updateDocumentUrl(loanId, note)

    /**
     * Passes reason and flag in one DAO call, so both change together for the loanId.
     */
    override suspend fun updateFlag(
        loanId: Int, reason: String, flag: Boolean
    ) = disbDao.updateReasonFlag(loanId, reason, flag)

    /**
     * Returns the DAO's Flow without collecting it, so any query work runs only when a caller
     * collects.
     */
    override fun observeDisbursement(loanId: Int): Flow<GraduationLoanDisbursement?> {
        return disbDao.observeDisbursement(loanId)
    }

    override fun observeSummary(loanId: Int): Flow<GraduationLoanDisbursementSummary?> {
        return disbDao.observeSummary(loanId)
    }

    override fun observeContracts(loanId: Int): Flow<GraduationLoanDisbursementContract?> {
        return disbDao.observeContracts(loanId)
    }

    /**
     * The interface's observeWithContracts maps to the DAO's observeDisbursementWithContract.
     */
    override fun observeWithContracts(loanId: Int): Flow<GraduationLoanDisbursementWithContract?> {
        return disbDao.observeDisbursementWithContract(loanId)
    }

}
