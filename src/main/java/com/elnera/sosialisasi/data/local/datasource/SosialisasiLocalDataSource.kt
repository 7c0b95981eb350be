/*
 * Declares the local storage contract for sosialisasi tasks and their PIC info, covering one-shot
 * reads, continuous reads, writes and deletes. Each method returning a Flow is a plain function
 * whose stream the caller collects. Every other member is a suspend function and must be called
 * from a coroutine.
 */
package com.elnera.sosialisasi.data.local.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface SosialisasiLocalDataSource {

    fun observeTasksByDate(todayDate: String): Flow<List<SosialisasiTugasDomain>>

    suspend fun updateTaskSchedule(taskId: Int, scheduleDate: String, startTime: String, endTime: String, areaName: String)

    suspend fun deleteTaskById(taskId: Int)

    suspend fun updateTaskMessage(taskId: Int, message: String, sendAt: String)

    suspend fun getMessageByTaskId(taskId: Int): String?

    suspend fun loadTasksByDate(date: String): List<SosialisasiTugasDomain>

    suspend fun updateTaskSendAt(taskId: Int, sendAt: String)

    fun observeTodayTasks(todayDate: String): Flow<List<SosialisasiTugasDomain>>

    suspend fun deleteAllTasks()

    suspend fun deleteAllSosialisasi()

    /**
     * Returns a non-null String, so an implementation must supply a value even when nothing is
     * stored for the task.
     */
    suspend fun getAreaNameByTaskId(taskId: Int): String

    suspend fun insertPicInfo(info: SosialisasiPicInfo)

    /**
     * The list type allows null entries, so callers may pass them.
     */
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus, messages: List<String?>)

    suspend fun updateTaskScheduleDate(taskId: Int, scheduleDate: String)

    fun observeTasksByFilter(start: String, filterId: Int?, listStatus: List<TaskStatus>): Flow<List<SosialisasiTugasDomain>>

    fun observeTasksByFilterWithArea(start: String, query: String?, filterId: Int?, listStatus: List<TaskStatus>): Flow<List<SosialisasiTugasDomain>>

    suspend fun getTaskWithPicInfo(taskId: Int): SosialisasiWithPicInfo

    fun observeTaskById(taskId: Int): Flow<SosialisasiTugasDomain>

    fun observeTaskWithPicInfo(taskId: Int): Flow<SosialisasiWithPicInfo>

    suspend fun insertSosialisasi(sosialisasi: Sosialisasi): Long

    suspend fun updateTaskStatusById(taskId: Int, status: Int)
}
