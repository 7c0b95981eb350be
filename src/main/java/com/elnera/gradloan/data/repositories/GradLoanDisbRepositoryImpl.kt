/*
 * Implements both the module repository and the public repository by passing calls to a local data
 * source, a task DAO and a remote data source. Almost every method reads, writes or observes local
 * rows keyed by agreementId. Task lookup and task location go to the DAO, and the other local work
 * goes through the local data source. Only submitDisbursement reaches the network, and it turns
 * the remote result or any thrown Exception into an Either. The class keeps no state of its own,
 * so the order of writes is up to its callers.
 */
package com.elnera.gradloan.data.repositories

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseResponse
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.data.local.datasource.GradLoanDisbLocalDataSource
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementWithContract
import com.elnera.gradloan.data.local.room.GraduationLoanDisbursementTaskDao
import com.elnera.gradloan.data.remote.datasource.GradLoanRemoteDataSource
import com.elnera.gradloan.data.remote.model.request.GraduationLoanDisbursementRequest
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementInitial
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementSummary
import com.elnera.gradloan.domain.model.GraduationLoanDisbursementTaskLocation
import com.elnera.gradloan.domain.repositories.GradLoanDisbRepository
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.superapppublic.domain.repository.GradLoanDisbRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class GradLoanDisbRepositoryImpl constructor(
    private val gradLoanDisbLocalDataSource: GradLoanDisbLocalDataSource,
    private val graduationLoanDisbursementTaskDao: GraduationLoanDisbursementTaskDao,
    private val remoteDataSource: GradLoanRemoteDataSource
) : GradLoanDisbRepository, GradLoanDisbRepositoryPublic {

    /**
     * Reads the task through the DAO, not the local data source that saveTask writes through. The
     * result is nullable, so callers must handle a missing task.
     */
    override suspend fun getGraduationLoanDisbursement(agreementId: Int): GraduationLoanDisbursementTask? {
        return graduationLoanDisbursementTaskDao.getTaskById(agreementId)
    }

    /**
     * The actual date-time is written with updateNote, the same local call that updateSignature
     * uses, so whichever of the two runs last decides the stored value.
     */
    override suspend fun updateActualDateTime(agreementId: Int, actualDateTime: String) {
        gradLoanDisbLocalDataSource.updateNote(agreementId, actualDateTime)
    }

    override suspend fun updateContractSigned(
        agreementId: Int,
        contractId: String,
        signed: Boolean
    ) {
        // Sets or clears the signed flag for one contract. The contract is found by both
        // agreementId and contractId, so other contracts of the same agreement are left unchanged.
        gradLoanDisbLocalDataSource.updateFlag(agreementId, contractId, signed)
    }

    override suspend fun updateConvertStatus(
        agreementId: Int,
        convertStatus: ConvertStatus
    ) {
        gradLoanDisbLocalDataSource.updateConvertStatus(agreementId, convertStatus)
    }

    /**
     * Hands back the local Flow without changes, and it can emit null.
     */
    override fun observeContracts(agreementId: Int): Flow<GraduationLoanDisbursementContract?> {
        return gradLoanDisbLocalDataSource.observeContracts(agreementId)
    }

    override suspend fun updateSignature(agreementId: Int, message: String) {
        gradLoanDisbLocalDataSource.updateNote(agreementId, message)
    }


    override suspend fun saveTask(task: GraduationLoanDisbursementTask) {
        gradLoanDisbLocalDataSource.saveTask(task)
    }

    /**
     * Despite its name, this removes the whole disbursement for the agreement through
     * deleteDisbursement, not a single contract.
     */
    override suspend fun deleteContract(agreementId: Int) {
        gradLoanDisbLocalDataSource.deleteDisbursement(agreementId)
    }

    override suspend fun updateTaskStatus(agreementId: Int, taskStatus: TaskStatus) {
        gradLoanDisbLocalDataSource.updateTaskStatus(agreementId, taskStatus)
    }

    override suspend fun updateDisbursementStatus(
        agreementId: Int,
        disbursementStatus: DisbursementStatus
    ) {
        gradLoanDisbLocalDataSource.updateDisbursementStatus(agreementId, disbursementStatus)
    }

    override suspend fun updateDisbursementStatusMessage(
        agreementId: Int,
        disbursementStatus: DisbursementStatus,
        disbursementStatusMessage: String
    ) {
        // Writes the status and its message together in one call, unlike updateDisbursementStatus,
        // which changes the status alone.
        gradLoanDisbLocalDataSource.updateStatusAndReason(
            agreementId, disbursementStatus,
            disbursementStatusMessage
        )
    }

    override suspend fun completeDisbursement(
        agreementId: Int,
        address: String,
        locationData: LocationData,
        allValidated: Boolean
    ) {
        // Completion only stores the address, the location and the allValidated flag through
        // updateLocation. No status change or network call happens here.
        gradLoanDisbLocalDataSource.updateLocation(agreementId, address, locationData, allValidated)
    }

    override fun observeSummary(agreementId: Int): Flow<GraduationLoanDisbursementSummary?> {
        return gradLoanDisbLocalDataSource.observeSummary(agreementId)
    }

    /**
     * Bulk counterpart of saveContract further below; both go to the local data source.
     */
    override suspend fun saveContracts(contracts: List<GraduationLoanDisbursementContract>) {
        gradLoanDisbLocalDataSource.saveContracts(contracts)
    }

    override suspend fun getDisbursement(agreementId: Int): GraduationLoanDisbursement? {
        return gradLoanDisbLocalDataSource.getDisbursement(agreementId)
    }

    override fun observeDisbursement(agreementId: Int): Flow<GraduationLoanDisbursement?> {
        return gradLoanDisbLocalDataSource.observeDisbursement(agreementId)
    }

    /**
     * Returns the stored paths for the agreement as a list, which can be empty.
     */
    override suspend fun getContractPaths(agreementId: Int): List<String> {
        return gradLoanDisbLocalDataSource.getContractPaths(agreementId)
    }

    override suspend fun getDisbursementInitial(agreementId: Int): GraduationLoanDisbursementInitial? {
        return gradLoanDisbLocalDataSource.fetchInitial(agreementId)
    }

    override suspend fun saveDisbursement(disbursement: GraduationLoanDisbursement) {
        gradLoanDisbLocalDataSource.saveDisbursement(disbursement)
    }

    override suspend fun saveContract(contract: GraduationLoanDisbursementContract) {
        gradLoanDisbLocalDataSource.saveContract(contract)
    }

    override fun observeDisbursementWithContract(agreementId: Int): Flow<GraduationLoanDisbursementWithContract?> {
        return gradLoanDisbLocalDataSource.observeWithContracts(agreementId)
    }

    override suspend fun saveSignaturePath(agreementId: Int, path: String) {
        // Stores the signature path with updateMessage, which is separate from the updateNote call
        // used by updateSignature.
        gradLoanDisbLocalDataSource.updateMessage(agreementId, path)
    }

    override suspend fun submitDisbursement(request: GraduationLoanDisbursementRequest): Either<SuperAppFailure, BaseDomain<String>> {
        return try {
            Either.Right(
                remoteDataSource.createDisbursementAgreement(request).handleResponse().toDomain()
            )
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    override fun observeTaskLocation(agreementId: Int): Flow<GraduationLoanDisbursementTaskLocation?> {
        // The task location is observed from the DAO, and saveTaskLocation below writes it through
        // the same DAO.
        return graduationLoanDisbursementTaskDao.observeTaskLocation(agreementId)
    }

    override suspend fun saveTaskLocation(
        agreementId: Int,
        locationData: LocationData,
        address: String
    ) {
        // The argument order differs: the DAO takes locationData before address, while
        // completeDisbursement passes address first to the local data source.
        graduationLoanDisbursementTaskDao.updateLocation(agreementId, locationData, address)
    }
}
