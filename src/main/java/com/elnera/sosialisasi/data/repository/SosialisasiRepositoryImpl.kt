/*
 * Serves sosialisasi task data by passing each call either to a local data source (tasks, PIC
 * info, notes, statuses) or to a remote data source (queued image uploads, the Firestore listener
 * and submission). Most methods are one-line delegations, and the names often differ from the data
 * source methods they call, so check the pairing before changing one. The class holds no state of
 * its own beyond the injected dependencies. Only observeTasksBySchedule and observeFirestoreDomain
 * do work beyond delegating: one turns a schedule into a date range and picks a query, and the
 * other reads the user type and wraps each response.
 */
package com.elnera.sosialisasi.data.repository

import arrow.core.Either
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.datasource.SosialisasiLocalDataSource
import com.elnera.sosialisasi.data.local.domain.SosialisasiFirestoreDomain
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.entities.Sosialisasi
import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.data.remote.datasource.SosialisasiRemoteDataSource
import com.elnera.sosialisasi.data.remote.model.SosialisasiFirestoreResponse
import com.elnera.sosialisasi.data.remote.model.SosialisasiRequest
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.elnera.superapppublic.data.local.datasource.AuthLocalDataSourcePublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Instrumented
class SosialisasiRepositoryImpl(
    private val localDataSource: SosialisasiLocalDataSource,
    private val remoteDataSource: SosialisasiRemoteDataSource,
    private val authLocalDataSourcePublic: AuthLocalDataSourcePublic,
    private val dateHelperWrapper: DateHelperWrapper
) : SosialisasiRepository {
    override suspend fun insertSosialisasiRecord(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        sosialisasiId: Int
    ) {
        Timber.d("uploadSosialisasiImageInBackground: upload sosialisasi image using work manager")
        // Only hands the file details to enqueueImageUpload; this method does not wait for or
        // report the upload result.
        remoteDataSource.enqueueImageUpload(
            fileName,
            imgPath,
            targetFolder,
            taskId,
            sosialisasiId
        )
    }

    override fun observeFirestoreDomain(): Flow<Either<SuperAppFailure, SosialisasiFirestoreDomain>> {
        // The user type is read once, when the flow is built, so a later change of user type does
        // not affect a flow that is already being collected.
        return remoteDataSource.listenSosialisasiFirestore(authLocalDataSourcePublic.getUserType())
            .map<SosialisasiFirestoreResponse, Either<SuperAppFailure, SosialisasiFirestoreDomain>> {
                // Every response is wrapped as Right, so this mapping never emits Left; an
                // exception thrown upstream passes through map without being caught here.
                Either.Right(it.toDomain())
            }
    }

    /**
     * Status and note are written together in a single updateTaskMessage call.
     */
    override suspend fun updateTaskNote(taskId: Int, status: String, note: String) =
        localDataSource.updateTaskMessage(taskId, status, note)

    override suspend fun getTaskTitle(taskId: Int): String {
        return localDataSource.getAreaNameByTaskId(taskId)
    }

    override suspend fun getTaskDocumentId(taskId: Int): String {
        // A null message becomes an empty string, so callers cannot tell a missing value from an
        // empty one.
        return localDataSource.getMessageByTaskId(taskId).orEmpty()
    }

    override fun observeTasksBySchedule(
        userId: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<SosialisasiTugasDomain>> {
        // The range is computed for every schedule, but the WITHOUT_SCHEDULE branch uses only its
        // startDate.
        val range = taskSchedule.toDateRange(dateHelperWrapper)
        return when (taskSchedule) {
            // WITHOUT_SCHEDULE queries from the start date alone, without the area variant; every
            // other schedule uses the area query bounded by both range ends.
            TaskSchedule.WITHOUT_SCHEDULE -> localDataSource.observeTasksByFilter(
                range.startDate,
                userId,
                listTaskStatus
            )

            else -> localDataSource.observeTasksByFilterWithArea(
                range.startDate,
                range.endDate,
                userId,
                listTaskStatus
            )
        }
    }

    override fun observeTasksByKeyword(todayDate: String) =
        localDataSource.observeTodayTasks(todayDate)


    override fun observeTasks(todayDate: String) = localDataSource.observeTasksByDate(todayDate)

    /**
     * newStatus is forwarded unchanged to updateTaskSendAt.
     */
    override suspend fun updateTaskField(taskId: Int, newStatus: String) =
        localDataSource.updateTaskSendAt(taskId, newStatus)

    /**
     * Tasks are matched on their schedule date by this value.
     */
    override suspend fun getTasksByField(date: String) =
        localDataSource.loadTasksByDate(date)

    override suspend fun deleteTaskById(taskId: Int) = localDataSource.deleteTaskById(taskId)

    /**
     * Returns the Long produced by the local insert, unchanged.
     */
    override suspend fun addSosialisasi(sosialisasi: Sosialisasi): Long {
        return localDataSource.insertSosialisasi(sosialisasi)
    }

    override suspend fun getSosialisasiWithPicInfo(taskId: Int): SosialisasiWithPicInfo {
        return localDataSource.getTaskWithPicInfo(taskId)
    }

    override suspend fun insertPicInfo(picInfo: SosialisasiPicInfo) {
        localDataSource.insertPicInfo(picInfo)
    }

    override fun observeTaskById(taskId: Int): Flow<SosialisasiTugasDomain> {
        return localDataSource.observeTaskById(taskId)
    }

    override fun observeSosialisasiWithPicInfo(taskId: Int): Flow<SosialisasiWithPicInfo> {
        return localDataSource.observeTaskWithPicInfo(taskId)
    }

    override suspend fun updatePicNumber(taskId: Int, picNumber: Int) {
        // picNumber is passed as the second argument of updateTaskStatusById.
        localDataSource.updateTaskStatusById(taskId, picNumber)
    }

    override suspend fun updateTaskDetails(
        taskId: Int,
        scheduleDate: String,
        startTime: String,
        endTime: String,
        areaName: String
    ) {
        localDataSource.updateTaskSchedule(taskId, scheduleDate, startTime, endTime, areaName)
    }

    override suspend fun updateTaskStatus(taskId: Int, status: TaskStatus, messages: List<String>) {
        // Status and messages are written in one call, so they are updated together.
        localDataSource.updateTaskStatus(taskId, status, messages)
    }

    override suspend fun submitSosialisasi(request: SosialisasiRequest): Flow<Either<SuperAppFailure, Void?>> {
        // The remote flow is returned as is; success carries Void?, so a Right has no payload.
        return remoteDataSource.submitSosialisasiFirestore(request)
    }
}
