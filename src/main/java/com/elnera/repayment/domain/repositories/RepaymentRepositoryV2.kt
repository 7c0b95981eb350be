/*
 * Firestore-backed counterpart to RepaymentRepository. It reads a task as a TaskFirestore holding
 * a typed RepaymentFirestorePayload and a raw JsonObject, either once from a chosen Source or as a
 * live Flow from a ListenSource. It also reads participants, writes task fields, and streams
 * status updates and request submissions wrapped in Either. GetActualLocationUseCase listens
 * through getFlowTaskById when its DPD flag is on.
 */
package com.elnera.repayment.domain.repositories

import arrow.core.Either
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestoreParticipant
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestorePayload
import com.elnera.repayment.data.remote.model.request.RepaymentFirestoreRequest
import com.elnera.repayment.data.remote.model.response.RepaymentFirestoreStatusResponse
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface RepaymentRepositoryV2 {

    /**
     * Source.DEFAULT is the default, and a null result means no task was found.
     */
    suspend fun getTaskById(
            taskId: Int,
            source: Source = Source.DEFAULT
    ): TaskFirestore<RepaymentFirestorePayload, JsonObject>?

    /**
     * Like getTaskById, each emitted task is nullable, so listeners must handle an absent task.
     */
    fun getFlowTaskById(
        taskId: Int,
        source: ListenSource
    ): Flow<TaskFirestore<RepaymentFirestorePayload, JsonObject>?>

    /**
     * listType defaults to TaskType.REPAYMENT.
     */
    suspend fun getParticipantsByTaskId(
        taskId: Int,
        source: Source = Source.DEFAULT,
        listType: TaskType = TaskType.REPAYMENT
    ): List<RepaymentFirestoreParticipant>

    /**
     * This returns Unit and is not suspend, so the caller gets no completion or failure signal
     * from it.
     */
    fun setTaskFields(taskId: Int, fields: Map<String, Any>)

    /**
     * Failures are emitted as Left elements inside the stream.
     */
    suspend fun observeStatusUpdates(): Flow<Either<SuperAppFailure, List<RepaymentFirestoreStatusResponse>>>

    /**
     * On success, the Right carries a nullable Void.
     */
    fun submitRequest(request: RepaymentFirestoreRequest): Flow<Either<SuperAppFailure, Void?>>
}
