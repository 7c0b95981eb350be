/*
 * Backs the data source with the Retrofit API and a Firestore collection. Task fetches cover one
 * schedule date, request a single page and are unwrapped by handleResponse. Firestore writes are
 * asynchronous, and failures are only logged at debug level.
 */
package com.elnera.majelisVisitPublic.data.remote.datasource

import com.elnera.common.base.BasePaginationTaskResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.common.helper.DateHelper
import com.elnera.majelisVisitPublic.data.remote.apiservice.MajelisVisitApi
import com.elnera.majelisVisitPublic.data.remote.model.request.MvFirestoreRequest
import com.elnera.majelisVisitPublic.data.remote.model.response.MvTaskResponse
import com.google.firebase.firestore.CollectionReference
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class MvRemoteDataSourceImpl(
    private val mvApi: MajelisVisitApi,
    private val repaymentFirestore: CollectionReference
) : MvRemoteDataSource {

    private fun logError(e: Exception) {
        Timber.d(e)
    }

    override fun sendToFirestore(data: MvFirestoreRequest) {
        // The task id string names the document, and set replaces its whole content, so a repeated
        // taskId overwrites the earlier write.
        repaymentFirestore.document(data.taskId.toString()).set(data).addOnFailureListener {
            logError(it)
        }
    }

    override suspend fun getTasks(
        type: TaskType,
        assigneeId: Int
    ): BaseResponse<BasePaginationTaskResponse<MvTaskResponse>> {
        // The same date string is passed as both from and until, so the query covers that single
        // date.
        val date = DateHelper.getDateOffset()
        // The enum constant name becomes taskTypes, and only page 1 is requested, holding up to
        // 1000 tasks.
        return mvApi.getTasksV2(
            type.name,
            assigneeId,
            fromScheduleTime = date,
            untilScheduleTime = date,
            page = 1,
            limit = 1000
        ).handleResponse()
    }

}
