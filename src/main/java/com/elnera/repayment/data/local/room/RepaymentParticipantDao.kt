/*
 * Room DAO for per-participant repayment data: each RepaymentParticipantEntity row is written by
 * id, either whole through updateParticipant or in column groups through the UPDATE queries, and
 * read back alone or joined to Participants on the shared id. The sum queries keep only cash
 * participants, those whose neobankDate and paymentChannel are null or blank after TRIM. They
 * return Flows that emit again when either table changes.
 */
package com.elnera.repayment.data.local.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elnera.common.base.BaseDao
import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan
import kotlinx.coroutines.flow.Flow

/**
 * The queries that RepaymentParticipantDao_Impl runs, declared as it implements them. A
 * RepaymentParticipantEntity row shares its id with the Participants row of the same loan.
 */
@Dao
interface RepaymentParticipantDao : BaseDao<RepaymentParticipantEntity> {

    /**
     * Updates every given row in one transaction.
     */
    @Transaction
    suspend fun saveParticipantsInTransaction(list: List<RepaymentParticipantEntity>) {
        // Each row goes through updateParticipant, which matches by primary key; since the method
        // runs in one transaction, an exception on any row rolls back the earlier ones.
        list.forEach { updateParticipant(it) }
    }

    /**
     * Not a suspend function, so it blocks the calling thread; Room rejects such calls on the main
     * thread unless the database allows it.
     */
    @Query("UPDATE RepaymentParticipantEntity SET facePath = :facePath, isFaceMatched = :isFaceMatched, isFaceUploaded = :isFaceUploaded WHERE id = :participantId")
    fun setParticipantState(participantId: Int, facePath: String, isFaceMatched: Boolean, isFaceUploaded: Boolean)

    /**
     * Writes the mortality path, death date and upload flag together, and blocks like
     * setParticipantState.
     */
    @Query("UPDATE RepaymentParticipantEntity SET mortalityPath = :mortalityPath, deathDate = :deathDate, isMortalityUploaded = :isMortalityUploaded WHERE id = :participantId")
    fun setParticipantAttendance(participantId: Int, mortalityPath: String, isMortalityUploaded: Boolean, deathDate: String)

    /**
     * Deletes every participant row of every task.
     */
    @Query("DELETE FROM RepaymentParticipantEntity")
    suspend fun clearAllParticipants()

    @Query("DELETE FROM RepaymentParticipantEntity WHERE id = :taskId")
    suspend fun clearParticipants(taskId: Int)

    @Query("SELECT id FROM RepaymentParticipantEntity WHERE taskId = :loanId")
    suspend fun getRemainingParticipantIds(loanId: Int): List<Int>

    /**
     * Loan ids of the task's participants that pay in cash (no neobank date, no payment channel).
     */
    @Query(
        """
        SELECT p.participantId
        FROM Participants p
        WHERE p.taskId = :loanId 
            AND (p.neobankDate is null OR TRIM(p.neobankDate) = '')
            AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')
        """
    )
    /**
     * TRIM makes blank strings count as empty, so a neobankDate of spaces still counts as cash;
     * RepaymentDao.getParticipantIdsWithoutPaymentChannel accepts only a null neobankDate.
     */
    suspend fun getParticipantIds(loanId: Int): List<Int>

    /**
     * Returns every participant of the task, joined on the shared id, with aliases matching
     * RepaymentParticipantWithoutLoan: isPresence as presence, paymentType as type and
     * p.participantId as loanId.
     */
    @Query("SELECT rp.id, rp.isPresence as `presence`, rp.causeOfAbsence, rp.paymentType as `type`, rp.presenceLoan, rp.paidInstallment, rp.partialRepayment, rp.frequency, rp.reason, rp.delegationCustomerNumber, rp.representativeDetail, rp.isFaceUploaded AS `isFaceUploaded`, rp.isFaceMatched AS `isFaceMatched`, rp.facePath AS `facePath`, rp.isMortalityUploaded AS `isMortalityUploaded`, rp.mortalityPath AS `mortalityPath`, rp.deathDate AS `deathDate`, rp.dropOutForm AS `dropOutForm`, rp.isQrMatched AS `isQrMatched`, rp.isPayLater, rp.reasonPartnerCondition, rp.reasonBusinessCondition, rp.reasonPartnersAbilityToPay, rp.paymentLocation, p.paymentChannel, p.neobankDate, p.participantId as `loanId`, rp.isPaid FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE p.taskId = :taskId ")
    suspend fun getParticipantsWithoutLoan(taskId: Int): List<RepaymentParticipantWithoutLoan>

    /**
     * All loan ids of the task, with no check of presence or payment channel.
     */
    @Query("SELECT p.participantId FROM Participants p WHERE p.taskId = :loanId")
    suspend fun getPresentParticipantIds(loanId: Int): List<Int>

    /**
     * Sum of paidInstallment plus partialRepayment over cash participants; COALESCE gives 0 when
     * no row matches. A row where either column is null adds nothing: paid 2 and partial null
     * makes that row's sum null, which SUM skips.
     */
    @Query("SELECT COALESCE(SUM(rp.paidInstallment + rp.partialRepayment), 0) totalSum FROM RepaymentParticipantEntity rp JOIN Participants p ON p.id = rp.id WHERE rp.taskId = :taskId AND (p.neobankDate is null OR TRIM(p.neobankDate) = '') AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')")
    fun observeParticipantCount(taskId: Int): Flow<Int>

    @Query(
        """
        SELECT COALESCE(SUM(rp.paidInstallment + rp.partialRepayment), 0) totalSum
        FROM RepaymentParticipantEntity rp
        JOIN Participants p ON rp.id = p.id
        WHERE rp.taskId = :taskId
                AND (p.neobankDate is null OR TRIM(p.neobankDate) = '')
                AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')
        """
    )
    /**
     * Same query and result as observeParticipantCount, written on several lines.
     */
    fun observeParticipantTotal(taskId: Int): Flow<Int>

    /**
     * Sum of failedInstallment over the same cash participants, 0 when none match.
     */
    @Query("SELECT COALESCE(SUM(rp.failedInstallment), 0) totalSum FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE rp.taskId = :taskId AND (p.neobankDate is null OR TRIM(p.neobankDate) = '') AND (p.paymentChannel is null OR TRIM(p.paymentChannel) = '')")
    fun observePresentCount(taskId: Int): Flow<Int>

    /**
     * count: participants present without an absence cause plus those absent with one;
     * numOfParticipants: all the task's rows.
     */
    @Query("SELECT SUM((SELECT COUNT(*) WHERE rp.isPresence = 1 AND (rp.causeOfAbsence = ''OR rp.causeOfAbsence is null )) + (SELECT COUNT(*) WHERE rp.isPresence = 0 AND (rp.causeOfAbsence != '' AND rp.causeOfAbsence is not null))) AS `count`, COUNT(rp.id) AS `numOfParticipants` FROM RepaymentParticipantEntity rp JOIN Participants p ON rp.id = p.id WHERE rp.taskId = :taskId")
    fun observeAttendanceCount(taskId: Int): Flow<AttendanceCount>

    /**
     * Sets only isQrMatched for one row by id.
     */
    @Query("UPDATE RepaymentParticipantEntity SET isQrMatched = :isQrMatched WHERE id = :id")
    suspend fun setParticipantsActive(id: Int, isQrMatched: Boolean)

    /**
     * Replaces the whole stored drop-out form list of the row.
     */
    @Query("UPDATE RepaymentParticipantEntity SET dropOutForm = :dropOutForm WHERE id = :id")
    suspend fun saveDropOutForms(id: Int, dropOutForm: List<DropOutFormValue>)

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM RepaymentParticipantEntity WHERE id = :id")
    suspend fun getParticipantById(id: Int): RepaymentParticipantEntity?

    /**
     * Presence, absence cause and payment place of one participant.
     */
    @Query("UPDATE RepaymentParticipantEntity SET isPresence = :isPresence, causeOfAbsence = :causeOfAbsence, paymentLocation = :paymentLocation WHERE id = :id")
    suspend fun updateAttendance(id: Int, isPresence: Boolean, causeOfAbsence: String, paymentLocation: String)

    /**
     * Every parameter is written as given, so passing null clears that column rather than keeping
     * it; presence, face and mortality columns are not touched.
     */
    @Query("UPDATE RepaymentParticipantEntity SET paidInstallment = :paidInstallment, representativeDetail = :representativeDetail, paymentType = :paymentType, partialRepayment = :partialRepayment, reason = :reason, frequency = :frequency, failedInstallment = :failedInstallment, presenceLoan = :presenceLoan, isPaid = :isPaid, isPayLater = :isPayLater, reasonPartnerCondition = :reasonPartnerCondition, reasonBusinessCondition = :reasonBusinessCondition, reasonPartnersAbilityToPay = :reasonPartnersAbilityToPay, paymentLocation = :paymentLocation, delegationCustomerNumber = :delegationCustomerNumber WHERE id = :id")
    suspend fun updateParticipantDetails(
        id: Int,
        paidInstallment: Int?,
        representativeDetail: List<RepresentativeDetail>?,
        paymentType: String?,
        partialRepayment: Int?,
        reason: Int?,
        frequency: Int?,
        failedInstallment: Int?,
        presenceLoan: String?,
        isPaid: Boolean?,
        isPayLater: Boolean?,
        reasonPartnerCondition: String?,
        reasonBusinessCondition: String?,
        reasonPartnersAbilityToPay: String?,
        paymentLocation: String?,
        delegationCustomerNumber: String?
    )

    /**
     * Matches by primary key and writes every column of the entity; with no matching row nothing
     * changes and no error is raised.
     */
    @Update
    suspend fun updateParticipant(participant: RepaymentParticipantEntity)
}
