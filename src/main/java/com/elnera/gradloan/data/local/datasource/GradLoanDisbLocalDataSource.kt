/*
 * Declares the local storage operations for graduation loan disbursements, each keyed by an
 * integer loanId. Its members save the task, the disbursement and its contracts, read stored
 * values once, update single fields, and observe stored data. The suspend members finish one read
 * or write before they return. The observe members are plain functions that return Flows, so
 * callers collect them instead of awaiting a result. Nullable results leave callers to handle a
 * loanId that has nothing stored.
 */
package com.elnera.gradloan.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface GradLoanDisbLocalDataSource {

    suspend fun saveTask(task: GraduationLoanDisbursementTask)

    suspend fun saveDisbursement(disbursement: GraduationLoanDisbursement)

    suspend fun saveContract(contract: GraduationLoanDisbursementContract)

    suspend fun saveContracts(contracts: List<GraduationLoanDisbursementContract>)

    /**
     * Returns a nullable value, so callers must handle a loanId that has no stored disbursement.
     */
    suspend fun getDisbursement(loanId: Int): GraduationLoanDisbursement?

    suspend fun getContractPaths(loanId: Int): List<String>

    suspend fun deleteDisbursement(loanId: Int)

    suspend fun fetchInitial(loanId: Int): GraduationLoanDisbursementInitial?

    suspend fun updateMessage(
        loanId: Int,
        message: String
    )

    suspend fun updateConvertStatus(
        loanId: Int,
        convertStatus: ConvertStatus
    )

    suspend fun updateTaskStatus(
        loanId: Int,
        status: TaskStatus
    )

    suspend fun updateStatusAndReason(loanId: Int, status: DisbursementStatus, reason: String)

    suspend fun updateDisbursementStatus(
        loanId: Int,
        status: DisbursementStatus
    )

    /**
     * The address and location are passed together with isReturn, so one call writes all of them
     * for the loan.
     */
    suspend fun updateLocation(
        loanId: Int,
        address: String,
        location: LocationData,
        isReturn: Boolean
    )

    suspend fun updateNote(
        loanId: Int,
        note: String
    )

    suspend fun updateFlag(loanId: Int, reason: String, flag: Boolean)

    fun observeDisbursement(loanId: Int): Flow<GraduationLoanDisbursement?>

    fun observeSummary(loanId: Int): Flow<GraduationLoanDisbursementSummary?>

    /**
     * Emits at most one nullable contract, not a list; all contracts of a loan come through
     * observeWithContracts.
     */
    fun observeContracts(loanId: Int): Flow<GraduationLoanDisbursementContract?>

    fun observeWithContracts(loanId: Int): Flow<GraduationLoanDisbursementWithContract?>
    
}
