/*
 * Declares the data operations for disbursements. Observe methods return Flows that callers
 * collect for tasks, contracts, summaries and details. Suspend methods insert records and update
 * single fields, most of them keyed by an Int id. The interface enforces no call order, and its
 * two Either-returning calls hand back failures as SuperAppFailure values.
 */
package com.elnera.disbursement.domain.repositories

import arrow.core.Either

import com.elnera.common.base.BaseDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.data.local.model.DetailDisbursementModel
import com.elnera.disbursement.data.remote.request.SubmitDisbursementRequest
import com.elnera.disbursement.domain.model.DisbursementDetailInitial
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursementpublic.data.local.entity.Disbursement
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

/**
 * The deprecation uses the default warning level, so every use is flagged but still compiles.
 */
@Deprecated("coba deprecated aja")
@Instrumented
interface DisbursementRepository {

    fun observeTasks(assigneeId: Int?): Flow<List<TaskView>>

    /**
     * statuses is a list, so one observation can cover several task statuses together with the
     * schedule.
     */
    fun observeTasksBySchedule(assigneeId: Int?, schedule: TaskSchedule, statuses: List<TaskStatus>): Flow<List<TaskView>>

    /**
     * It has the same signature as observeTasks, so only the name tells the two apart at a call
     * site.
     */
    fun observeTasksByAssignee(assigneeId: Int?): Flow<List<TaskView>>

    fun observeContract(contractId: Int): Flow<DisbursementContract?>

    fun observeSummary(disbursementId: Int): Flow<DisbursementSummary?>



    /**
     * Returns a Flow of Int counts, so callers collect it instead of reading the count once.
     */
    fun observeDetailCount(id: Int): Flow<Int>
    suspend fun insertDisbursement(disbursement: Disbursement)

    suspend fun insertDetails(details: List<DisbursementDetail>)

    suspend fun insertContract(contract: DisbursementContract)

    suspend fun insertContracts(contract: List<DisbursementContract>)


    suspend fun getInitialDetails(disbursementId: Int): List<DisbursementDetailInitial>

    suspend fun updateDisbursementFlag(id: Int, flag: Boolean)

    suspend fun updateDisbursementUploaded(id: Int, isUploaded: Boolean)

    suspend fun updateDisbursementStatus(id: Int, status: DisbursementStatus)

    suspend fun updateDisbursementCompletion(id: Int, locationEnabled: Boolean)

    suspend fun updateLocation(disbursementId: Int, location: LocationData, locationTime: String)




    suspend fun getDetailDisbursementModel(id: Int): DetailDisbursementModel?

    suspend fun updateStatusWithNote(
        id: Int, status: DisbursementStatus, note: String
    )

    suspend fun updateNote(id: Int, note: String)
    /**
     * locationEnabled is passed beside the check-in time and location rather than being read from
     * the location itself.
     */
    suspend fun updateCheckIn(
        id: Int, time: String, location: LocationData,
        locationEnabled: Boolean
    )

    /**
     * Takes the reference before the disbursement id, which reverses the id-first order used
     * elsewhere here.
     */
    suspend fun updateReference(reference: String, disbursementId: Int)

    /**
     * Despite the name, it takes no status value; its inputs are selfie, a cancel reason id and
     * the free-text otherReason.
     */
    suspend fun updateStatusWithReason(
        id: Int, selfie: Boolean,
        cancelReasonId: Int,
        otherReason: String
    )

    suspend fun updateRemark(id: Int, remark: String)


    suspend fun updateSignatureState(disbursementId: Int, signature: String, shouldStart: Boolean)

    suspend fun updateConvertStatus(disbursementId: Int, convertStatus: ConvertStatus)
    suspend fun getAttachmentPaths(disbursementId: Int): List<String>
    suspend fun getDisbursementWithDetail(disbursementId: Int): DisbursementWithDetail?
    fun observeDisbursementWithDetail(disbursementId: Int): Flow<DisbursementWithDetail>

    suspend fun fetchDisbursementDetail(id: Int): DetailDisbursementModel?

    fun observeDetailWithContract(id: Int): Flow<DisbursementDetailWithContract?>

    /**
     * Returns an Arrow Either with a SuperAppFailure on the left or a BaseDomain holding a String
     * on the right, so callers must handle both branches.
     */
    suspend fun submitDisbursement(request: SubmitDisbursementRequest): Either<SuperAppFailure, BaseDomain<String>>

    suspend fun updateStatusLabel(disbursementId: Int, label: String)

    /**
     * Uses the same Either shape, with the Int count on the right.
     */
    suspend fun fetchRemoteCount(disbursementId: Int): Either<SuperAppFailure, Int>

    suspend fun deleteDisbursement(disbursementId: Int)
}
