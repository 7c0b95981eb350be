/*
 * Implements the repayment module's local data source by forwarding calls to injected DAOs or to
 * an asset manager, with no logic of its own. Repayment-task rows go through the repayment DAO and
 * per-borrower rows through the participant DAO. Shared participant data, such as updates, synced
 * ids and payment channels, goes through the public participants DAO. Methods are grouped as
 * inserts, updates, deletes, one-shot reads and Flow-returning observers. No state is held beyond
 * the collaborators, so any ordering between calls is up to the caller.
 */
package com.elnera.repayment.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.data.local.RepaymentAssetManager
import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.data.local.entity.DetailRepaymentModel
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2
import com.elnera.repayment.data.local.room.RepaymentDao
import com.elnera.repayment.data.local.room.RepaymentParticipantDao
import com.elnera.repayment.domain.model.RepaymentBorrowerModel
import com.elnera.repaymentPublic.data.local.room.CashOpnameDao
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel
import com.elnera.superapppublic.data.local.entity.DropOutQuestionEntity
import com.elnera.superapppublic.data.local.room.LoanDaoPublic
import com.elnera.superapppublic.data.local.room.ParticipantsDaoPublic
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * All collaborators come from the caller, so threading and transaction behaviour depend on the
 * injected DAOs rather than on this class.
 */
@Instrumented
class RepaymentLocalDataSourceImpl(
    private val newRepaymentDao: RepaymentDao,
    private val repaymentParticipantDao: RepaymentParticipantDao,
    private val participantsDaoPublic: ParticipantsDaoPublic,
    private val repaymentAssetManager: RepaymentAssetManager,
    private val cashOpnameDao: CashOpnameDao,
    private val loanDaoPublic: LoanDaoPublic
) : RepaymentLocalDataSource {

    // ================= INSERT =================
    override suspend fun insertRepayment(repayment: RepaymentEntity): Long =
            newRepaymentDao.insertWithIgnore(repayment)

    /**
     * Rewrites each given participant row, all in one transaction.
     */
    override suspend fun insertParticipants(participants: List<RepaymentParticipantEntity>) {
        repaymentParticipantDao.saveParticipantsInTransaction(participants)
    }

    /**
     * Single rows go through insertWithIgnore, unlike lists, which go through
     * saveParticipantsInTransaction.
     */
    override suspend fun saveParticipant(participant: RepaymentParticipantEntity) {
        repaymentParticipantDao.insertWithIgnore(participant)
    }

    /**
     * Updates go to the shared public participants DAO, not to the repayment participant DAO used
     * by the neighbouring writes.
     */
    override suspend fun updateParticipants(updates: List<ParticipantUpdate>) {
        participantsDaoPublic.updateParticipants(updates)
    }

    /**
     * Named arguments map id and the whole values list onto the DAO's id and dropOutForm
     * parameters in one call.
     */
    override suspend fun saveDropOutForm(id: Int, values: List<DropOutFormValue>) {
        repaymentParticipantDao.saveDropOutForms(id = id, dropOutForm = values)
    }

    /**
     * The active flag reaches the DAO as its isQrMatched argument.
     */
    override suspend fun setActive(id: Int, active: Boolean) {
        repaymentParticipantDao.setParticipantsActive(id, isQrMatched = active)
    }


    // ================= UPDATE =================

    override suspend fun updateTaskStatus(id: Int, status: TaskStatus?) {
        // A null status is passed to the DAO unchanged.
        newRepaymentDao.updateTaskStatus(id, status)
    }

    /**
     * The DAO call below is positional, so participantId, line, local and savedAll must stay in
     * the same order as setParticipantState's parameters.
     */
    override suspend fun updateSyncState(
            participantId: Int,
            line: String,
            local: Boolean,
            savedAll: Boolean
    ) {
        repaymentParticipantDao.setParticipantState(participantId, line, local, savedAll)
    }

    /**
     * The remarks text is forwarded to the DAO's updateRepaymentStatus.
     */
    override suspend fun updateRemarks(id: Int, remarks: String) {
        newRepaymentDao.updateRepaymentStatus(id, remarks)
    }

    /**
     * The date string is forwarded to the DAO's updateRepaymentRemark.
     */
    override suspend fun updateRepaymentDate(id: Int, date: String) {
        newRepaymentDao.updateRepaymentRemark(id, date)
    }

    /**
     * The code string is forwarded to the DAO's updateRepaymentNote.
     */
    override suspend fun updateRepaymentName(id: Int, code: String) {
        newRepaymentDao.updateRepaymentNote(id, code)
    }

    override suspend fun updateParticipant(participant: RepaymentParticipantEntity) {
        // Passes participant.id as the key plus fifteen fields copied from the entity. Any field
        // added to the entity must also be listed here to reach the DAO.
        repaymentParticipantDao.updateParticipantDetails(
            id = participant.id,
            paidInstallment = participant.paidInstallment,
            representativeDetail = participant.representativeDetail,
            paymentType = participant.paymentType,
            partialRepayment = participant.partialRepayment,
            reason = participant.reason,
            frequency = participant.frequency,
            failedInstallment = participant.failedInstallment,
            presenceLoan = participant.presenceLoan,
            isPaid = participant.isPaid,
            isPayLater = participant.isPayLater,
            reasonPartnerCondition = participant.reasonPartnerCondition,
            reasonBusinessCondition = participant.reasonBusinessCondition,
            reasonPartnersAbilityToPay = participant.reasonPartnersAbilityToPay,
            paymentLocation = participant.paymentLocation,
            delegationCustomerNumber = participant.delegationCustomerNumber
        )
    }

    /**
     * isValid reaches the DAO as isLocationMatched, alongside the location for the same task id.
     */
    override suspend fun updateLocation(id: Int, location: LocationData, isValid: Boolean) {
        newRepaymentDao.updateLocation(taskId = id, location = location, isLocationMatched = isValid)
    }

    /**
     * Not suspend: the DAO write runs synchronously on whatever thread calls it.
     */
    override fun updateParticipantInfo(id: Int, value: String, options: Boolean, reason: String) {
        // Maps value to mortalityPath, options to isMortalityUploaded and reason to deathDate.
        repaymentParticipantDao.setParticipantAttendance(
            participantId = id,
            mortalityPath = value,
            isMortalityUploaded = options,
            deathDate = reason
        )
    }

    override suspend fun updatePaymentDetails(
            id: Int,
            isPresence: Boolean,
            absenceCause: String,
            paymentLocation: String
    ) {
        // Positional call: isPresence, absenceCause and paymentLocation must match
        // updateAttendance's parameter order.
        repaymentParticipantDao.updateAttendance(id, isPresence, absenceCause, paymentLocation)
    }

    // ================= DELETE =================
    override suspend fun deleteAll() {
        // Repayments are cleared first and participants second, as two separate calls with no
        // transaction here. If the second call throws, repayment rows are already gone while
        // participant rows remain.
        newRepaymentDao.clearAll()
        repaymentParticipantDao.clearAllParticipants()
    }

    override suspend fun deleteRepayment(id: Int) {
        // Forwards the id to the participant DAO's clearParticipants.
        repaymentParticipantDao.clearParticipants(id)
    }

    override suspend fun deleteParticipants(id: Int) {
        // Forwards the id to the repayment DAO's markSynced.
        newRepaymentDao.markSynced(id)
    }


    // ================= GET ONCE =================
    override suspend fun getRepaymentWithTask(id: Int): RepaymentWithTask? =
            newRepaymentDao.getRepaymentWithTask(id)

    /**
     * The nullable result is returned to the caller as is, with no fallback.
     */
    override suspend fun getRepaymentDetail(id: Int): DetailRepaymentModel? =
            newRepaymentDao.getRepaymentDetail(id)

    /**
     * The nullable code string is returned to the caller without a default.
     */
    override suspend fun getRepaymentCode(id: Int): String? =
            newRepaymentDao.getRepaymentCode(id)

    /**
     * The loanId argument is used as the key for getParticipantById.
     */
    override suspend fun getParticipant(loanId: Int): RepaymentParticipantEntity? =
            repaymentParticipantDao.getParticipantById(loanId)

    /** Loan ids of the task's cash-paying participants without a payment channel. */
    override suspend fun getPendingIds(id: Int): List<Int> =
            newRepaymentDao.getParticipantIdsWithoutPaymentChannel(id)

    /**
     * Ids come from the participant DAO's getParticipantIds for the given id.
     */
    override suspend fun getBorrowerIds(id: Int): List<Int> =
            repaymentParticipantDao.getParticipantIds(id)

    /**
     * Ids come from getRemainingParticipantIds for the given id.
     */
    override suspend fun getMemberIds(id: Int): List<Int> =
            repaymentParticipantDao.getRemainingParticipantIds(id)

    /** Loan ids of all the task's participants. */
    override suspend fun getLoanIds(id: Int): List<Int> =
            repaymentParticipantDao.getPresentParticipantIds(id)

    /**
     * These ids come from the shared participants DAO, keyed by the given id.
     */
    override suspend fun getSyncedIds(id: Int): List<Int> =
            participantsDaoPublic.getParticipantIds(id)

    /**
     * Neither suspend nor a DAO read: the questions come from the asset manager on the calling
     * thread.
     */
    override fun getDropOutQuestions(): List<DropOutQuestionEntity> =
            repaymentAssetManager.getDropOutQuestions()

    /**
     * Channels are read from the shared public participants DAO.
     */
    override suspend fun getPaymentChannels(id: Int): List<ParticipantPaymentChannel> =
            participantsDaoPublic.getPaymentChannels(id)

    /**
     * Rows are returned as RepaymentParticipantWithoutLoan models straight from the participant
     * DAO.
     */
    override suspend fun getParticipantsWithoutLoan(id: Int): List<RepaymentParticipantWithoutLoan> =
            repaymentParticipantDao.getParticipantsWithoutLoan(id)


    // ================= OBSERVE =================
    override fun observeRepaymentsByQuery(query: String, filter: String, statusId: Int?): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeRepayments(query, filter, statusId)

    /**
     * Takes the same arguments as observeRepaymentsByQuery but reads the DAO's
     * observeScoredRepayments.
     */
    override fun observeRepaymentsFiltered(query: String, filter: String, statusId: Int?): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeScoredRepayments(query, filter, statusId)

    /**
     * Only query and filter are forwarded, to observeRepaymentsWithTaskByDate; there is no status
     * argument.
     */
    override fun observeRepaymentsBySearch(query: String, filter: String): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeRepaymentsWithTaskByDate(query, filter)

    /**
     * Arguments are reordered for the DAO: status list first, then agentId, beforeDate and
     * afterDate.
     */
    override fun observeRepaymentsWithTasksFiltered(
            beforeDate: String,
            afterDate: String,
            agentId: Int?,
            listTaskStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>> =
            newRepaymentDao.observeRepaymentsV2Filtered(listTaskStatus, agentId, beforeDate, afterDate)

    /**
     * Like the filtered variant but with no afterDate: the status list, agentId and beforeDate are
     * passed in that order.
     */
    override fun observeRepaymentsWithTasks(
            beforeDate: String,
            agentId: Int?,
            listTaskStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>> =
            newRepaymentDao.observeRepaymentsV2(listTaskStatus, agentId, beforeDate)

    /**
     * Borrowers for the task id are observed through the repayment DAO.
     */
    override fun observeBorrowers(id: Int): Flow<List<RepaymentBorrowerModel>> =
            newRepaymentDao.observeBorrowers(id)

    /** Paid plus partial amounts of the task's cash-paying participants. */
    override fun observeParticipantCount(id: Int): Flow<Int> =
            repaymentParticipantDao.observeParticipantCount(id)

    /**
     * The count comes from the participant DAO's observeParticipantTotal.
     */
    override fun observeOverdueCount(id: Int): Flow<Int> =
            repaymentParticipantDao.observeParticipantTotal(id)

    /** Failed installments of the task's cash-paying participants. */
    override fun observeTaskCount(id: Int): Flow<Int> =
            repaymentParticipantDao.observePresentCount(id)

    /**
     * Emits AttendanceCount values exactly as the participant DAO produces them.
     */
    override fun observeAttendanceCount(id: Int): Flow<AttendanceCount> =
            repaymentParticipantDao.observeAttendanceCount(id)

    /**
     * The flow emits null while the repayment has no stored location.
     */
    override fun observeLocation(id: Int): Flow<LocationData?> =
            newRepaymentDao.observeLocation(id)

    /**
     * The note flow comes from the DAO's observeRepaymentCode and may emit null.
     */
    override fun observeNote(id: Int): Flow<String?> =
            newRepaymentDao.observeRepaymentCode(id)
}
