/*
 * Serves withdrawal data by combining the local DAO, a remote withdrawal API and a media upload
 * data source. Local queries return Flows from the DAO, so callers see new lists whenever the
 * underlying rows change. Local writes set the row's updated-at value from
 * DateHelperWrapper.formatEpoch(). Remote calls handle failure in one of three ways: submission is
 * declared to throw CustomException, image upload folds the exception into a BaseResponse message,
 * and media upload returns it as Either.Left.
 */
package com.elnera.tarikdana.repositories

import arrow.core.Either
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.toDateRange
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.extensions.toErrorMessage
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapppublic.data.remote.datasource.UploadRemoteDataSource
import com.elnera.superapppublic.data.remote.model.request.Base64UploadMediaFileRequest
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.elnera.superapppublic.domain.model.UrlDomain
import com.elnera.tarikdana.data.local.entity.Withdrawal
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTask
import com.elnera.tarikdana.data.local.entity.WithdrawalWithTaskV2
import com.elnera.tarikdana.data.local.model.DetailWithdrawalDataModel
import com.elnera.tarikdana.data.local.room.WithdrawalDao
import com.elnera.tarikdana.data.remote.service.WithdrawalKrakendApi
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Instrumented
class WithdrawalRepositoryImpl(
    private val withdrawalDao: WithdrawalDao,
    private val withdrawalKrakendApi: WithdrawalKrakendApi,
    private val uploadRemoteDataSource: UploadRemoteDataSource,
    private val dateHelperWrapper: DateHelperWrapper
) : WithdrawalRepository {

    override fun getWithdrawalWithTaskV2ByStatus(
        id: Int?,
        taskSchedule: TaskSchedule,
        listTaskStatus: List<TaskStatus>
    ): Flow<List<WithdrawalWithTaskV2>> {
        // The schedule sets the date window, and WITHOUT_SCHEDULE uses a DAO query that takes only
        // the start date.
        val range = taskSchedule.toDateRange(dateHelperWrapper)
        return when (taskSchedule) {
            TaskSchedule.WITHOUT_SCHEDULE -> withdrawalDao.getWithdrawalFilteredTaskWithoutSchedule(listTaskStatus, id, range.startDate)
            else -> withdrawalDao.getWithdrawalFilteredTaskRangeSchedule(listTaskStatus, id, range.startDate, range.endDate)
        }
    }

    override suspend fun loadDetailWithdrawal(id: Int): DetailWithdrawalDataModel? {
        return withdrawalDao.getDetailWithdrawal(id)
    }

    override suspend fun saveWithdrawal(withdrawal: Withdrawal) {
        // Whatever status the caller set is replaced with FINISHED, and copy leaves the passed
        // object unchanged.
        withdrawalDao.suspendUpdate(
            withdrawal.copy(
                status = TaskStatus.FINISHED,
                updatedAt = dateHelperWrapper.formatEpoch()
            )
        )
    }

    override suspend fun reservationWithdrawal(taskId: Int) {
        // The insert and the follow-up updates run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val nowMillis = dateHelperWrapper.formatEpoch()
            // A fresh row starts as IN_PROGRESS, and the fallback updates reuse the same timestamp
            // so both paths record an identical updated-at value.
            val withdrawal = Withdrawal(taskId = taskId, status = TaskStatus.IN_PROGRESS, updatedAt = nowMillis)
            // When an existing row makes the insert get ignored, the returned id is not positive
            // and the next branch runs instead.
            val rowId = withdrawalDao.insertWithIgnore(withdrawal)
            // Row already exists: mark the existing one as in progress instead
            if (rowId <= 0L) {
                withdrawalDao.updateWorkingStatus(taskId, TaskStatus.IN_PROGRESS)
                withdrawalDao.updateWorkingUpdatedAt(taskId, nowMillis)
            }
        }
    }

    /**
     * This member is not part of the interface, so callers need the concrete type, and
     * handleResponse turns API errors into the declared exception.
     */
    @Throws(CustomException::class)
    suspend fun submitWithdrawal(withdrawal: Withdrawal): BaseResponse<String> {
        return withdrawalKrakendApi.submitWithdrawal(withdrawal).handleResponse()
    }


    override fun getWithdrawalWithTaskToday(
        start: String,
        end: String,
    ): Flow<List<WithdrawalWithTask>> {
        // Passes the start and end strings to the DAO unchanged.
        return withdrawalDao.getWithdrawalWithTaskToday(start, end)
    }


    override fun getWithdrawalWithTaskTodayPrio(
        start: String,
        end: String,
    ): Flow<List<WithdrawalWithTask>> {
        // Same date window as the non-priority query, but served by its own DAO query.
        return withdrawalDao.getWithdrawalWithTaskTodayPrio(start, end)
    }

    suspend fun uploadImage(
        request: Base64UploadMediaFileRequest,
    ): BaseResponse<UrlResponse> {
        return try {
            uploadRemoteDataSource.uploadImage(request)
        } catch (exception: Exception) {
            // Only the message is filled in, so every other BaseResponse field keeps its default
            // value.
            BaseResponse(message = exception.toSuperAppFailure().message.toErrorMessage())
        }
    }

    suspend fun uploadMediaFile(
        fileName: String,
        filePath: String,
        type: ContentType,
        buttonName: String?
    ): Either<SuperAppFailure, UrlDomain> {
        return try {
            // The button name is sent as the upload path argument.
            val response = uploadRemoteDataSource.uploadMediaFile(filePath = filePath, fileName = fileName, contentType = type, path = buttonName)
            // If the response has null data, the !! throws, the catch below handles it, and the
            // result becomes Either.Left instead of a crash.
            Either.Right(UrlDomain(urlPath = response.data!!.url))
        } catch (exception: Exception) {
            Either.Left(exception.toSuperAppFailure())
        }
    }
}
