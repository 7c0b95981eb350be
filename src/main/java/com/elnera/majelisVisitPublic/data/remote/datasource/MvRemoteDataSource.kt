/*
 * Remote data contract with two operations: a fire-and-forget write to Firestore and a suspending
 * fetch of tasks by type and assignee.
 */
package com.elnera.majelisVisitPublic.data.remote.datasource

import com.elnera.common.base.BasePaginationTaskResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.TaskType
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.data.remote.model.response.MvTaskResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MvRemoteDataSource {

    /**
     * Returns Unit and does not suspend, so callers get no completion or failure result.
     */
    fun sendToFirestore(data: MvFirestoreRequest)

    suspend fun getTasks(
        type: TaskType,
        assigneeId: Int
    ): BaseResponse<BasePaginationTaskResponse<MvTaskResponse>>

}
