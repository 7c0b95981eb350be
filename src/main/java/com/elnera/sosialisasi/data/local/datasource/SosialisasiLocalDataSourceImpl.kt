/*
 * Implements the local data source by forwarding every call to one injected SosialisasiDao, which
 * is its only state. Most methods pass their arguments through and return the DAO result
 * unchanged. getAreaNameByTaskId turns a null lookup into a non-null string, and updateTaskStatus
 * drops null messages before storing. Flow methods hand back the DAO stream without collecting it,
 * so the caller decides when it runs.
 */
package com.elnera.sosialisasi.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.data.local.room.SosialisasiDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
class SosialisasiLocalDataSourceImpl (
    private val mSosialisasiDao: SosialisasiDao,
) : SosialisasiLocalDataSource {

    override fun observeTasksByDate(todayDate: String): Flow<List<SosialisasiTugasDomain>> {
        return mSosialisasiDao.getTasksByAssignee(todayDate)
    }

    override suspend fun updateTaskSchedule(
        taskId: Int,
        scheduleDate: String,
        startTime: String,
        endTime: String,
        areaName: String,
    ) {
        // The DAO takes areaName second, ahead of the date and times, so the arguments are
        // reordered here. Keep this mapping in step if either signature changes, since all five
        // are not all the same type and a swap of the three strings would compile silently.
        mSosialisasiDao.updateScheduleDetails(taskId, areaName, scheduleDate, startTime, endTime)
    }

    override suspend fun deleteTaskById(taskId: Int) {
        mSosialisasiDao.deleteByTaskId(taskId)
    }

    override suspend fun updateTaskMessage(taskId: Int, message: String, sendAt: String) {
        mSosialisasiDao.updatePicInfo(taskId, message, sendAt)
    }

    override suspend fun getMessageByTaskId(taskId: Int): String? {
        return mSosialisasiDao.getPhotoPath(taskId)
    }

    override suspend fun loadTasksByDate(date: String): List<SosialisasiTugasDomain> {
        return mSosialisasiDao.getTasksByDate(date)
    }

    override suspend fun updateTaskSendAt(taskId: Int, sendAt: String) {
        mSosialisasiDao.updateSosialisasiId(taskId, sendAt)
    }

    override fun observeTodayTasks(todayDate: String): Flow<List<SosialisasiTugasDomain>> {
        return mSosialisasiDao.observeTasksByQuery(todayDate)
    }

    /**
     * deleteAllTasks and deleteAllSosialisasi each forward to a different DAO method, deleteAll
     * and clearTable, so one cannot replace the other without checking both DAO queries.
     */
    override suspend fun deleteAllTasks() {
        mSosialisasiDao.deleteAll()
    }
    override suspend fun deleteAllSosialisasi() {
        mSosialisasiDao.clearTable()
    }

    override suspend fun getAreaNameByTaskId(taskId: Int): String {
        // orEmpty turns a null DAO result into an empty string to meet the non-null return type. A
        // task with nothing stored therefore yields an empty string instead of throwing or
        // returning null.
        return mSosialisasiDao.getUpdatedAt(taskId).orEmpty()
    }

    override suspend fun insertPicInfo(info: SosialisasiPicInfo) {
        mSosialisasiDao.insertPicInfoSuspend(info)
    }

    override suspend fun updateTaskStatus(taskId: Int, status: TaskStatus, messages: List<String?>) {
        // filterNotNull strips null entries before the DAO call. For example, a list of "a", null
        // and "b" is stored as "a" and "b", and an all-null list is stored as an empty list.
        mSosialisasiDao.updateStatus(taskId, status, messages.filterNotNull())
    }

    override suspend fun updateTaskScheduleDate(taskId: Int, scheduleDate: String) {
        mSosialisasiDao.updatePhotoPath(taskId, scheduleDate)
    }

    override fun observeTasksByFilter(
        start: String,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SosialisasiTugasDomain>> {
        // The DAO expects the status list first and start last, the reverse of this method's
        // parameter order. A null filterId is forwarded as is.
        return mSosialisasiDao.observeTasksByStatus(listStatus, filterId, start)
    }

    override fun observeTasksByFilterWithArea(
        start: String,
        query: String?,
        filterId: Int?,
        listStatus: List<TaskStatus>
    ): Flow<List<SosialisasiTugasDomain>> {
        // query is not passed on to the DAO lookup
        return mSosialisasiDao.observeTasksByAgentStatus(listStatus, filterId, start)
    }

    override suspend fun getTaskWithPicInfo(taskId: Int): SosialisasiWithPicInfo {
        return mSosialisasiDao.getSosialisasiWithPicInfo(taskId)
    }

    override fun observeTaskById(taskId: Int): Flow<SosialisasiTugasDomain> =
        mSosialisasiDao.observeTaskById(taskId)

    override fun observeTaskWithPicInfo(taskId: Int): Flow<SosialisasiWithPicInfo> {
        return mSosialisasiDao.observeWithPicInfoById(taskId)
    }

    override suspend fun insertSosialisasi(sosialisasi: Sosialisasi): Long {
        // The Long produced by the DAO insert is returned unchanged.
        return mSosialisasiDao.suspendInsert(sosialisasi)
    }

    override suspend fun updateTaskStatusById(taskId: Int, status: Int) {
        // The raw Int status is forwarded as is. Unlike updateTaskStatus, it takes no TaskStatus
        // and no messages.
        mSosialisasiDao.updateSocializationId(taskId, status)
    }
}
