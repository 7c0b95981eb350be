/*
 * Declares local storage for repayments, their participants, drop-out forms, sync state and task
 * counters. Values that screens keep watching are returned as Flow and are not suspend. One-shot
 * reads and writes are suspend functions. Ids are Int throughout, and only insertRepayment returns
 * a Long.
 */
package com.elnera.repayment.data.local.datasource

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.repayment.data.local.entity.AttendanceCount
import com.elnera.repayment.data.local.entity.DetailRepaymentModel
import com.elnera.repayment.data.local.entity.RepaymentEntity
import com.elnera.repayment.data.local.entity.RepaymentParticipantEntity
import com.elnera.repayment.data.local.entity.RepaymentWithTask
import com.elnera.repayment.data.local.entity.RepaymentWithTaskV2
import com.elnera.repayment.domain.model.RepaymentBorrowerModel
import com.elnera.superapppublic.data.local.domain.ParticipantPaymentChannel
import com.elnera.superapppublic.data.local.entity.DropOutQuestionEntity
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.ParticipantUpdate
import com.elnera.superapppublic.domain.model.RepaymentParticipantWithoutLoan
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Local data source for Repayment feature.
 */
@Instrumented
interface RepaymentLocalDataSource {
    // Repayment Queries
    fun observeRepaymentsByQuery(query: String, filter: String, statusId: Int?): Flow<List<RepaymentWithTask>>
    /**
     * Nullable, so callers must handle a repayment that is not stored.
     */
    suspend fun getRepaymentDetail(id: Int): DetailRepaymentModel?
    suspend fun getRepaymentCode(id: Int): String?
    fun observeRepaymentsFiltered(query: String, filter: String, statusId: Int?): Flow<List<RepaymentWithTask>>
    suspend fun getRepaymentWithTask(id: Int): RepaymentWithTask?
    fun getDropOutQuestions(): List<DropOutQuestionEntity>
    /**
     * getMemberIds and getLoanIds both map one repayment id to a list of Int ids and can return an
     * empty list.
     */
    suspend fun getMemberIds(id: Int): List<Int>
    suspend fun getLoanIds(id: Int): List<Int>

    // Repayment Mutations
    suspend fun insertRepayment(repayment: RepaymentEntity): Long
    suspend fun updateRepaymentName(id: Int, code: String)
    suspend fun updateRemarks(id: Int, remarks: String)
    /**
     * The location and its validity flag are passed together, so validity is decided by the
     * caller.
     */
    suspend fun updateLocation(id: Int, location: LocationData, isValid: Boolean)
    suspend fun setActive(id: Int, active: Boolean)
    /**
     * Removes one repayment by id, while deleteAll takes no key; participants have their own
     * deleteParticipants call.
     */
    suspend fun deleteRepayment(id: Int)
    suspend fun deleteAll()

    // Participant Queries & Mutations
    fun observeBorrowers(id: Int): Flow<List<RepaymentBorrowerModel>>
    /**
     * Looked up by loanId rather than by repayment id, and null when there is no match.
     */
    suspend fun getParticipant(loanId: Int): RepaymentParticipantEntity?
    suspend fun getBorrowerIds(id: Int): List<Int>
    /**
     * The only mutation here that is not suspend, so it can be called outside a coroutine.
     */
    fun updateParticipantInfo(id: Int, value: String, options: Boolean, reason: String)
    /**
     * insertParticipants takes full entities, while updateParticipants takes a list of
     * ParticipantUpdate values.
     */
    suspend fun insertParticipants(participants: List<RepaymentParticipantEntity>)
    suspend fun updateParticipants(updates: List<ParticipantUpdate>)
    /**
     * saveParticipant and updateParticipant both accept a whole RepaymentParticipantEntity rather
     * than individual fields.
     */
    suspend fun saveParticipant(participant: RepaymentParticipantEntity)
    suspend fun updateParticipant(participant: RepaymentParticipantEntity)

    // Participants & Payment
    suspend fun getParticipantsWithoutLoan(id: Int): List<RepaymentParticipantWithoutLoan>
    suspend fun deleteParticipants(id: Int)
    /**
     * Returns payment channels for an id as a plain list, so an empty result means none are
     * stored.
     */
    suspend fun getPaymentChannels(id: Int): List<ParticipantPaymentChannel>

    // Drop Out Mutations
    suspend fun saveDropOutForm(id: Int, values: List<DropOutFormValue>)
    /**
     * The date is passed as a String, as are the date bounds in the V2 queries.
     */
    suspend fun updateRepaymentDate(id: Int, date: String)

    // Sync Queries & Mutations
    suspend fun getPendingIds(id: Int): List<Int>
    /**
     * Pairs with getPendingIds; both return participant-level Int ids for a given id.
     */
    suspend fun getSyncedIds(id: Int): List<Int>
    /**
     * Keyed by participantId, unlike most methods here, which take a repayment id. local and
     * savedAll are separate flags.
     */
    suspend fun updateSyncState(participantId: Int, line: String, local: Boolean, savedAll: Boolean)

    // V2 Queries
    fun observeRepaymentsWithTasksFiltered(
        beforeDate: String,
        afterDate: String,
        agentId: Int?,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>>

    /**
     * Unlike observeRepaymentsWithTasksFiltered, this takes no afterDate bound. agentId may be
     * null here too.
     */
    fun observeRepaymentsWithTasks(
        beforeDate: String,
        agentId: Int?,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<RepaymentWithTaskV2>>

    /**
     * The count Flows, including task and participant counts, emit non-null Int values.
     */
    fun observeOverdueCount(id: Int): Flow<Int>
    fun observeRepaymentsBySearch(query: String, filter: String): Flow<List<RepaymentWithTask>>
    fun observeAttendanceCount(id: Int): Flow<AttendanceCount>
    /**
     * observeLocation and observeNote emit nullable values, so collectors must handle null.
     */
    fun observeLocation(id: Int): Flow<LocationData?>
    fun observeTaskCount(id: Int): Flow<Int>
    fun observeParticipantCount(id: Int): Flow<Int>
    fun observeNote(id: Int): Flow<String?>

    // Generic Task Update
    suspend fun updateTaskStatus(id: Int, status: TaskStatus?)

    // Payment Details
    suspend fun updatePaymentDetails(id: Int, isPresence: Boolean, absenceCause: String, paymentLocation: String)
}
