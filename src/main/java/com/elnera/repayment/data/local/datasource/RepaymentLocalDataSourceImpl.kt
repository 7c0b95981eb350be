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
 * Every method hands off to exactly one injected collaborator and adds no transaction, caching or
 * mapping of its own. Any call that must be atomic across several writes has to be grouped by the
 * caller or inside the DAO.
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

    override suspend fun insertParticipants(list: List<RepaymentParticipantEntity>) {
        repaymentParticipantDao.updateParticipantsPresence(list)
    }

    override suspend fun saveParticipant(participant: RepaymentParticipantEntity) {
        repaymentParticipantDao.insertWithIgnore(participant)
    }

    override suspend fun updateParticipants(list: List<ParticipantUpdate>) {
        participantsDaoPublic.updateParticipants(list)
    }

    override suspend fun saveDropOutForm(uid: Int, value: List<DropOutFormValue>) {
        repaymentParticipantDao.saveDropOutForms(taskId = uid, dropOutForms = value)
    }

    override suspend fun setActive(uid: Int, isActive: Boolean) {
        repaymentParticipantDao.setParticipantsActive(uid, activeStatus = isActive)
    }


    // ================= UPDATE =================

    override suspend fun updateRepaymentStatus(id: Int, status: TaskStatus?) {
        newRepaymentDao.updateTaskStatus(id, status)
    }


    override suspend fun updateSyncState(
            uid: Int,
            rawData: String,
            isParticipantAttendDone: Boolean,
            isSynced: Boolean
    ) {
        repaymentParticipantDao.setParticipantState(uid, rawData, isParticipantAttendDone, isSynced)
    }


    override suspend fun updateRemarks(id: Int, remarks: String) {
        newRepaymentDao.updateRepaymentStatus(id, remarks)
    }

    override suspend fun updateRepaymentDate(id: Int, date: String) {
        newRepaymentDao.updateRepaymentRemark(id, date)
    }


    override suspend fun updateRepaymentName(id: Int, name: String) {
        newRepaymentDao.updateRepaymentNote(id, name)
    }


    /**
     * Only the fields listed below are passed on. Any other value set on the entity is not written
     * by this call, so a new editable column on RepaymentParticipantEntity must also be added here
     * or its edits are lost.
     */
    override suspend fun updateParticipant(participant: RepaymentParticipantEntity) {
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

    // ================= DELETE =================
    override suspend fun deleteAll() {
        // These are two separate DAO calls run in this order. If the first throws, the second
        // never runs and the participant rows stay in place.
        newRepaymentDao.clearAll()
        repaymentParticipantDao.clearAllParticipants()
    }

    override suspend fun deleteRepayment(id: Int) {
        repaymentParticipantDao.clearParticipants(id)
    }


    override suspend fun deleteParticipants(id: Int) {
        newRepaymentDao.markSynced(id)
    }


    // ================= GET ONCE =================
    override suspend fun getRepaymentById(id: Int): RepaymentWithTask? =
            newRepaymentDao.getRepaymentWithTask(id)

    /**
     * The return type is non-null, unlike getRepaymentById. Callers get no null to check for a
     * missing id, so that case depends entirely on the DAO.
     */
    override suspend fun getRepaymentDetail(id: Int): DetailRepaymentModel =
            newRepaymentDao.getRepaymentDetail(id)

    override suspend fun getParticipantById(id: Int): RepaymentParticipantEntity? =
            repaymentParticipantDao.getParticipantById(id)


    override suspend fun getPendingRepaymentIds(ownerId: Int): List<Int> =
            newRepaymentDao.getRepaymentIds(ownerId)

    override suspend fun getParticipantIds(repaymentId: Int): List<Int> =
            repaymentParticipantDao.getParticipantIds(repaymentId)

    override suspend fun getRemainingParticipantIds(repaymentId: Int): List<Int> =
            repaymentParticipantDao.getRemainingParticipantIds(repaymentId)

    override suspend fun getPresentParticipantIds(repaymentId: Int): List<Int> =
            repaymentParticipantDao.getPresentParticipantIds(repaymentId)


    /**
     * This method is not suspend either. The question list is read from the asset manager
     * synchronously on the calling thread, each time it is called.
     */
    override fun getDropOutQuestions(): List<DropOutQuestionEntity> =
            repaymentAssetManager.getDropOutQuestions()


    // ================= OBSERVE =================
    override fun observeRepaymentsByDate(
            start: String,
            search: String?,
            participantId: Int?
    ): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeRepaymentsByDate(start, search, participantId)



    override fun observeRepaymentsWithTasksDate(
            start: String,
            participantId: Int?,
            listStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>> =
            newRepaymentDao.observeRepaymentsV2ByStatus(listStatus, participantId, start)

    /**
     * The search string is forwarded as given, including null.
     */
    override fun observeRepaymentsWithTasks(start: String, search: String?): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeRepaymentsWithTasks(start, search)

    override fun observeRepaymentsWithTasksByStatusDate(
            start: String,
            search: String?,
            participantId: Int?,
            listStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>> =
            newRepaymentDao.observeRepaymentsV2Filtered(listStatus, participantId, start, search ?: "")

    override fun observeRepaymentsWithTasksByStatus(
            start: String,
            search: String?,
            participantId: Int?
    ): Flow<List<RepaymentWithTask>> =
            newRepaymentDao.observeRepaymentsWithTasksByStatus(start, search, participantId)



    override fun observeParticipantCount(repaymentId: Int): Flow<Int> =
            repaymentParticipantDao.observeParticipantCount(repaymentId)

    override fun observeTotalParticipants(repaymentId: Int): Flow<Int> =
            repaymentParticipantDao.observePresentCount(repaymentId)

    override fun observeAttendanceResult(repaymentId: Int): Flow<Int> =
            repaymentParticipantDao.observeParticipantTotal(repaymentId)

    override fun observeAttendanceStats(repaymentId: Int): Flow<AttendanceCount> =
            repaymentParticipantDao.observeAttendanceCount(repaymentId)

    override fun observeParticipantsByRepayment(repaymentId: Int): Flow<List<RepaymentBorrowerModel>> =
            newRepaymentDao.observeBorrowers(repaymentId)


    /**
     * Payment channels come from the shared participants DAO, not the repayment participant DAO.
     */
    override suspend fun getPaymentChannels(repaymentId: Int): List<ParticipantPaymentChannel> =
            participantsDaoPublic.getPaymentChannels(repaymentId)


    override suspend fun getParticipantsWithoutLoan(repaymentId: Int): List<RepaymentParticipantWithoutLoan> =
            repaymentParticipantDao.getParticipantsWithoutLoan(repaymentId)

    // ================= Location =================
    override suspend fun updateCurrentLocation(uid: Int, location: LocationData, status: Boolean) {
        // The parameter is named uid here but is passed as the DAO's repaymentId argument.
        newRepaymentDao.updateLocation(repaymentId = uid, remark = location, status = status)
    }

    /**
     * The flow emits null while the repayment has no stored location, and again whenever the
     * stored value becomes null.
     */
    override fun observeCurrentLocation(repaymentId: Int): Flow<LocationData?> {
        return newRepaymentDao.observeLocation(repaymentId = repaymentId)
    }

    override fun getRepaymentNote(id: Int): Flow<String?> {
        return newRepaymentDao.observeRepaymentCode(repaymentId = id)
    }

    override suspend fun getCodeRepayment(id: Int): String? {
        return newRepaymentDao.getRepaymentCode(id)
    }

    /**
     * These ids also come from the shared participants DAO, keyed by the given id.
     */
    override suspend fun getSynccedIds(id: Int): List<Int> {
        return participantsDaoPublic.getParticipantIds(id)
    }

    /**
     * This method is not suspend, so the DAO write runs synchronously on whatever thread calls it.
     * The suspend methods here instead leave dispatching to the coroutine machinery.
     */
    override fun updateParticipantInfo(
            uid: Int,
            mortalityPath: String,
            isAttendanceDone: Boolean,
            deathDate: String
    ) {
        return repaymentParticipantDao.setParticipantAttendance(
            uid = uid,
            mortalityPath = mortalityPath,
            isAttendanceDone = isAttendanceDone,
            deathDate = deathDate
        )
    }

    override suspend fun updatePaymentDetails(
            uid: Int,
            isTransferUpdated: Boolean,
            transferStatus: String,
            transferError: String) {
        repaymentParticipantDao.updateParticipantStatus(
            uid = uid,
            isTransferUpdated = isTransferUpdated,
            transferStatus = transferStatus,
            transferError = transferError
        )
    }


}
