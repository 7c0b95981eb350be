package com.elnera.gradloan.data.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.elnera.common.base.BaseDao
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
@Dao
interface GraduationLoanDisbursementDao:BaseDao<GraduationLoanDisbursement> {

    /**
     * Every update below leaves the table unchanged, with no error, when no row has the given id.
     * The non-suspend ones block, so Room rejects them on the main thread.
     */
    @Query("UPDATE glms_disbursement SET status = :status WHERE id = :disbursementId")
    fun updateStatus(disbursementId: Int, status: DisbursementStatus)


    @Query("UPDATE glms_disbursement SET reason = :reason WHERE id = :disbursementId")
    fun updateReason(disbursementId: Int, reason: String)

    @Query("UPDATE glms_disbursement SET photo_url = :photoUrl, location = :location, is_mocking = :isLive WHERE id = :disbursementId")
    fun updateLocation(disbursementId: Int, photoUrl: String, location: LocationData, isLive: Boolean)

    @Query("UPDATE glms_disbursement SET status = :status, reason = :reason WHERE id = :disbursementId")
    fun updateStatusWithReason(disbursementId: Int, status: DisbursementStatus, reason: String)

    /**
     * This matches the agreement row whose id equals the given disbursement id.
     */
    @Query("UPDATE glms_agreement SET loa_document_url = :loaDocumentUrl WHERE id = :disbursementId")
    fun updateDocumentUrl(disbursementId: Int, loaDocumentUrl: String)

    /**
     * Photo and coordinates become empty strings while amount, partner and handler become NULL.
     * Status and reason are left as they are.
     */
    @Query("UPDATE glms_disbursement SET photo_url = '', latitude = '', longitude = '', " +
            "total_disb_amount = NULL, disb_partner_name = NULL, disb_handler = NULL WHERE id = :disbursementId")
    fun resetDisbursement(disbursementId: Int)

    @Query("UPDATE glms_agreement SET convertStatus = :status WHERE id = :disbursementId")
    fun updateConvertStatus(disbursementId: Int, status: ConvertStatus)

    @Query("UPDATE glms_disbursement SET reason = :reason, is_open = :flag WHERE id = :disbursementId")
    fun updateReasonFlag(disbursementId: Int, reason: String, flag: Boolean)



    /**
     * The aliases must match the summary's property names for Room to map the columns. The Flow
     * emits again whenever glms_disbursement changes.
     */
    @Query("SELECT id as disbursementId, date as disbursementDate, status, open_date as openDate, end_date as endDate, agreementId FROM glms_disbursement WHERE id = :disbursementId")
    fun observeSummary(disbursementId: Int): Flow<GraduationLoanDisbursementSummary>

    /**
     * agreementId fills both loanId and disbursementLoaNum. Returns null when no row matches.
     */
    @Query("SELECT id as disbursementId, agreementId as loanId, agreementId as disbursementLoaNum, status, handlerName, participantId FROM glms_disbursement WHERE id = :disbursementId")
    suspend fun getDisbursementInitial(disbursementId: Int) : GraduationLoanDisbursementInitial?

    @Query("SELECT * FROM glms_disbursement WHERE id = :disbursementId")
    suspend fun getDisbursement(disbursementId: Int): GraduationLoanDisbursement?

    @Query("SELECT * FROM glms_disbursement WHERE id = :disbursementId")
    fun observeDisbursementWithContract(disbursementId: Int): Flow<GraduationLoanDisbursementWithContract?>

    @Query("SELECT * FROM glms_disbursement WHERE id = :disbursementId")
    fun observeDisbursement(disbursementId: Int): Flow<GraduationLoanDisbursement?>

    /**
     * The list is empty when no agreement matches, and elements are null where the URL column is
     * null.
     */
    @Query("SELECT loa_document_url FROM glms_agreement WHERE id = :disbursementId")
    suspend fun getDocumentUrls(disbursementId: Int): List<String?>

    /**
     * The return type holds one object, so Room maps only the first matching contract row.
     */
    @Query("SELECT * FROM glms_contract WHERE disbursementId = :disbursementId")
    fun observeContracts(disbursementId: Int): Flow<GraduationLoanDisbursementContract?>



    /**
     * Matches the gl_disbursement_task row's own id.
     */
    @Query("UPDATE gl_disbursement_task SET status = :status WHERE id = :disbursementId")
    fun updateTaskStatus(disbursementId: Int, status: TaskStatus)

    /**
     * Room's default conflict strategy aborts, so inserting an existing primary key throws.
     */
    @Insert
    fun insertTask(task: GraduationLoanDisbursementTask)


    @Insert
    fun insertContract(contract: GraduationLoanDisbursementContract)

    @Insert
    fun insertContracts(contracts: MutableList<GraduationLoanDisbursementContract>)
}
