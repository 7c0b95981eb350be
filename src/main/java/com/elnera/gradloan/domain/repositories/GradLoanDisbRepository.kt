/*
 * Declares the data operations behind each step of a disbursement task: initial data, summary,
 * location, contracts, signature and confirmation. Reads come either as one-shot suspend calls
 * with nullable results or as Flows that callers collect to follow changes. Writes are suspend
 * calls. Most members are keyed by the Int task id, but saveTask, saveContract, saveContracts,
 * saveDisbursement and submitDisbursement take whole objects instead.
 */
package com.elnera.gradloan.domain.repositories

import arrow.core.Either

import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask

import kotlinx.coroutines.flow.Flow

/**
 * Use cases in this module receive it through their constructors, and it declares no default
 * method bodies.
 */
interface GradLoanDisbRepository {


    /* Disbursement Initial */
    suspend fun getDisbursementInitial(taskId: Int): GraduationLoanDisbursementInitial?
    suspend fun saveTask(task: GraduationLoanDisbursementTask)
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus)

    /* Disbursement Summary */
    fun observeSummary(taskId: Int): Flow<GraduationLoanDisbursementSummary?>

    /* Disbursement Location */
    fun observeTaskLocation(taskId: Int): Flow<GraduationLoanDisbursementTaskLocation?>
    /**
     * Time is a plain String here, as in updateActualDateTime and completeDisbursement, and the
     * interface fixes no format for it.
     */
    suspend fun saveTaskLocation(taskId: Int, actualLocation: LocationData, actualDateTime: String)
    suspend fun updateActualDateTime(taskId: Int, actualDateTime: String)

    /* Disbursement Contract */
    fun observeDisbursementWithContract(taskId: Int): Flow<GraduationLoanDisbursementWithContract?>
    /**
     * Yields one nullable contract per task, even though saveContracts takes a list.
     */
    fun observeContracts(taskId: Int): Flow<GraduationLoanDisbursementContract?>
    suspend fun saveContract(contract: GraduationLoanDisbursementContract)
    suspend fun saveContracts(signatures: List<GraduationLoanDisbursementContract>)
    /**
     * Selects the contract by both the Int task id and a String contract id.
     */
    suspend fun updateContractSigned(taskId: Int, contractId: String, isSigned: Boolean)
    /**
     * Takes only the task id, with no contract id; DeleteGradLoanDisbContractUseCase calls it.
     */
    suspend fun deleteContract(taskId: Int)

    /* Signature */
    suspend fun updateSignature(taskId: Int, signaturePath: String)
    suspend fun saveSignaturePath(taskId: Int, signaturePath: String)
    /**
     * The return type is a non-null list, so having no paths can only show up as an empty list;
     * GetGradLoanDisbContractPathUseCase passes it on unchanged.
     */
    suspend fun getContractPaths(taskId: Int): List<String>

    /* Confirmation */
    fun observeDisbursement(taskId: Int): Flow<GraduationLoanDisbursement?>
    suspend fun saveDisbursement(signatures: GraduationLoanDisbursement)
    suspend fun getDisbursement(taskId: Int): GraduationLoanDisbursement?
    suspend fun updateConvertStatus(taskId: Int, status: ConvertStatus)
    suspend fun updateDisbursementStatus(taskId: Int, status: DisbursementStatus)
    suspend fun updateDisbursementStatusMessage(taskId: Int, status: DisbursementStatus, message: String)
    /**
     * This is the only member with an error value: a failure comes back as Left with a
     * SuperAppFailure rather than as a null result.
     */
    suspend fun submitDisbursement(disbursementRequest: GraduationLoanDisbursementRequest): Either<SuperAppFailure, BaseDomain<String>>
    /**
     * CompleteGradLoanDisbStatusUseCase calls this only after both task statuses are set to
     * FINISHED.
     */
    suspend fun completeDisbursement(taskId: Int, actualDateTime: String, actualLocation: LocationData, isLocationMatched: Boolean)

}
