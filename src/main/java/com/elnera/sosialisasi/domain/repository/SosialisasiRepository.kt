/*
 * Declares the task storage contract for sosialisasi work, keyed by an Int task id. Suspend calls
 * read or write once, while the Flow-returning calls let callers follow a task, a task with its
 * pic entries, or the Firestore domain as these change. Only observeFirestoreDomain and
 * submitSosialisasi wrap their results in Either with SuperAppFailure; the other calls return
 * plain values or nothing. getTaskDocumentId maps an Int task id to the String document id that
 * Firestore-side code uses.
 */
package com.elnera.sosialisasi.domain.repository

import arrow.core.Either
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.domain.SosialisasiFirestoreDomain
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.data.remote.model.SosialisasiRequest
import kotlinx.coroutines.flow.Flow

/**
 * Suppressed because this interface gathers many task operations in one place.
 */
@Suppress("ComplexInterface")
interface SosialisasiRepository {

    suspend fun addSosialisasi(sosialisasi: Sosialisasi): Long

    /**
     * The date is a String, so its format must match the format the implementation stores.
     */
    fun observeTasks(todayDate: String): Flow<List<SosialisasiTugasDomain>>

    suspend fun getTasksByField(date: String): List<SosialisasiTugasDomain>

    fun observeTaskById(id: Int): Flow<SosialisasiTugasDomain>

    /**
     * messages is a list, so a single status change can carry several notes.
     */
    suspend fun updateTaskStatus(
        taskId: Int,
        status: TaskStatus,
        messages: List<String>
    )

    /**
     * Only the id and one String value are given, so the implementation alone decides which field
     * changes.
     */
    suspend fun updateTaskField(
        id: Int,
        newValue: String
    )

    /**
     * The date and times are plain Strings, so their formats are fixed by agreement between caller
     * and implementation, not by their types.
     */
    suspend fun updateTaskDetails(
        taskId: Int,
        scheduleDate: String,
        startTime: String,
        endTime: String,
        areaName: String
    )

    suspend fun deleteTaskById(id: Int)

    suspend fun updatePicNumber(id: Int, newValue: Int)

    /**
     * The arguments are passed on to the image upload in this order.
     */
    suspend fun insertSosialisasiRecord(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        sosialisasiId: Int
    )

    suspend fun insertPicInfo(
        picInfo: SosialisasiPicInfo
    )

    /**
     * Returns null when there is no record for taskId, while the Flow from observeTaskById has
     * non-null elements.
     */
    suspend fun getSosialisasiWithPicInfo(taskId: Int): SosialisasiWithPicInfo?

    fun observeSosialisasiWithPicInfo(taskId: Int): Flow<SosialisasiWithPicInfo?>

    /**
     * Observe sosialisasi tasks by schedule and status
     */
    fun observeTasksBySchedule(
        userId: Int?,
        schedule: TaskSchedule,
        status: List<TaskStatus>
    ): Flow<List<SosialisasiTugasDomain>>

    /**
     * Observe sosialisasi domain from firestore
     */
    fun observeFirestoreDomain(): Flow<Either<SuperAppFailure, SosialisasiFirestoreDomain>>

    /**
     * Update a tasks complete,cancel, redo reason
     */
    suspend fun updateTaskNote(taskId: Int, reason: String, role: String)

    /**
     * Search sosialisasi with keyword
     */
    fun observeTasksByKeyword(
        keyword: String
    ): Flow<List<SosialisasiTugasDomain>>

    /**
     * Submit sosialisasi
     * @param sosialisasiRequest the request data
     */
    suspend fun submitSosialisasi(
        sosialisasiRequest: SosialisasiRequest
    ): Flow<Either<SuperAppFailure, Void?>>

    /**
     * Get document field
     */
    suspend fun getTaskDocumentId(taskId: Int): String

    /**
     * Declared non-null, so a task without a title still needs a String result from the
     * implementation.
     */
    suspend fun getTaskTitle(taskId: Int): String
}
