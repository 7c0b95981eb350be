/*
 * Declares the two remote calls for surprise visits, submitting a visit and rescheduling one, each
 * returning a BaseResponse and declared to throw CustomException.
 */
package com.elnera.surprisevisit.data.remote.datasource

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.surprisevisit.data.remote.model.SubmitVisitRequest
import com.elnera.surprisevisit.data.remote.model.SurpriseVisitRescheduleRequest

interface SurpriseVisitRemoteDataSource  {
    @Throws(CustomException::class)
    suspend fun submitVisit(submitVisitRequest: SubmitVisitRequest): BaseResponse<Unit>

    /**
     * The task id travels apart from the body, which holds only the new window and reason.
     */
    @Throws(CustomException::class)
    suspend fun reschedule(
        rescheduleVisitRequest: SurpriseVisitRescheduleRequest,
        taskId: Int
    ): BaseResponse<Unit>
}
