/*
 * Sends each remote call through SurpriseVisitKrakendApi and passes the raw reply to
 * handleResponse, which turns it into the BaseResponse the caller gets. This class adds no logic
 * beyond that forwarding. The @Throws marks only inform Java callers, since Kotlin does not check
 * them.
 */
package com.elnera.surprisevisit.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.utils.CustomException
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest
import com.elnera.surprisevisit.data.remote.service.SurpriseVisitKrakendApi

class SurpriseVisitRemoteDataSourceImpl(
    private val serviceKrakend: SurpriseVisitKrakendApi
) :SurpriseVisitRemoteDataSource{
    @Throws(CustomException::class)
    override suspend fun submitVisit(submitVisitRequest: SubmitVisitRequest): BaseResponse<Unit> =
        serviceKrakend.submitVisit(submitVisitRequest).handleResponse()

    /**
     * updateTaskSchedule takes the taskId first, the reverse of this method's argument order.
     */
    @Throws(CustomException::class)
    override suspend fun reschedule(
        rescheduleVisitRequest: SurpriseVisitRescheduleRequest,
        taskId: Int
    ): BaseResponse<Unit> =
        serviceKrakend.updateTaskSchedule(taskId,rescheduleVisitRequest).handleResponse()


}
