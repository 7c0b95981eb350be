/*
 * Implements the local data source by forwarding each call to the injected SoskomlapDao, with no
 * caching, threading or mapping of its own. Every override calls exactly one DAO method and
 * sometimes renames the arguments on the way. Suspend methods stay suspend, so the DAO decides
 * where the work runs. Flow methods return the DAO's Flow unchanged, so every emission comes
 * straight from the DAO.
 */
package com.elnera.soskomlap.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.elnera.soskomlap.data.local.room.SoskomlapDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Implementation For Local DataSource
 *
 */
@Instrumented
class SoskomlapLocalDataSourceImpl(
    private val mSoskomlapDao: SoskomlapDao
) : SoskomlapLocalDataSource {
    override suspend fun insertTask(
        soskomlap: Soskomlap
    ) {
        mSoskomlapDao.insert(obj = soskomlap)
    }

    /**
     * The task name is read through the DAO's title query, and a null result is passed back
     * unchanged.
     */
    override suspend fun getTaskName(
        taskId: Int
    ): String? = mSoskomlapDao.getSoskomlapTitle(
        taskId = taskId
    )

    override suspend fun getTaskWithParticipants(
        taskId: Int
    ): SoskomlapWithParticipants? {
        return mSoskomlapDao.getSoskomlapWithParticipants(taskId)
    }

    override fun observeTaskWithParticipants(
        taskId: Int
    ): Flow<SoskomlapWithParticipants?> {
        return mSoskomlapDao.observeSoskomlapWithParticipants(taskId)
    }

    /**
     * The todayDate argument is handed to the DAO as its date argument, and the DAO's Flow is
     * returned as is.
     */
    override fun observeTasksByDate(
        todayDate: String
    ): Flow<List<SoskomlapTugasDomain>> = mSoskomlapDao.getTasksByUserId(date = todayDate)

    override suspend fun getTasksWithParticipantsByDate(
        date: String
    ): List<SoskomlapWithParticipants>? {
        return mSoskomlapDao.getSoskomlapsWithParticipants(date)
    }

    /**
     * The area name comes from the DAO's code query for the same task id, and null passes straight
     * through.
     */
    override suspend fun getTaskAreaName(
        taskId: Int
    ): String? = mSoskomlapDao.getSoskomlapCode(
        taskId = taskId
    )

    override suspend fun insertParticipant(
        participant: SoskomlapParticipant
    ) {
        mSoskomlapDao.insertParticipant(participant = participant)
    }

    override suspend fun updateParticipant(
        participant: SoskomlapParticipant
    ) {
        mSoskomlapDao.updateParticipant(participant = participant)
    }

    override suspend fun updateTaskNote(
        taskId: Int,
        note: String
    ) {
        mSoskomlapDao.updateParticipantRole(
            id = taskId,
            role = note
        )
    }

    override suspend fun deleteParticipantById(
        id: Long
    ) {
        mSoskomlapDao.deleteSoskomlapById(id = id)
    }

    /**
     * The return type is inferred from the DAO call, so it follows whatever getParticipantById
     * declares.
     */
    override suspend fun getParticipantById(
        id: Long
    ) = mSoskomlapDao.getParticipantById(id = id)

    /**
     * Attendance is exposed as the DAO's stream of completion flags for this task id.
     */
    override fun observeParticipantAttendance(
        taskId: Int
    ): Flow<List<Boolean>> = mSoskomlapDao.observeCompletionFlags(
        taskId = taskId
    )

    override suspend fun updateTaskMessage(
        taskId: Int,
        message: String
    ) {
        mSoskomlapDao.updateParticipantName(
            id = taskId,
            name = message
        )
    }

    /**
     * listStatus is passed as statuses, filterId as agentId and start as date, and a null filterId
     * is handed on as null.
     */
    override fun observeFilteredTasks(
        start: String,
        keyword: String?,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SoskomlapTugasDomain>> = mSoskomlapDao.observeFilteredTasks(
        statuses = listStatus,
        agentId = filterId,
        date = start
    )

    /**
     * The argument mapping is the same as in observeFilteredTasks but uses the DAO's status-based
     * query.
     */
    override fun observeTasksByStatus(
        start: String,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SoskomlapTugasDomain>> = mSoskomlapDao.observeTasksByStatus(
        statuses = listStatus,
        agentId = filterId,
        date = start
    )

    /**
     * The messages list is handed to the DAO as statusHistory in the same call that sets the new
     * status.
     */
    override suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
        messages: List<String>
    ) {
        mSoskomlapDao.updateTaskStatus(
            taskId = taskId,
            status = status,
            statusHistory = messages
        )
    }

    override suspend fun deleteAllTasks() {
        mSoskomlapDao.deleteAllSoskomlaps()
    }

    /**
     * This runs independently of deleteAllTasks, so clearing everything needs both calls.
     */
    override suspend fun deleteAllParticipants() {
        mSoskomlapDao.deleteAllParticipants()
    }

}
