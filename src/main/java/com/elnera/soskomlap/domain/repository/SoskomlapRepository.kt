/*
 * Declares a task store with two groups of calls. Participant and task records are saved, updated,
 * deleted and observed as Flows, and task status and messages are set. A second group pushes data
 * to Firestore or a remote service, and each of those calls reports its outcome as an Either of
 * SuperAppFailure or an empty success.
 */
package com.elnera.soskomlap.domain.repository

import arrow.core.Either
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.domain.KomLapFirestoreDomain
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.data.local.entities.Soskomlap
import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.elnera.soskomlap.data.remote.model.request.KomLapFirestoreRequest
import com.elnera.soskomlap.data.remote.model.request.PreSurveyRequest
import com.elnera.soskomlap.data.remote.model.request.SoskomlapRequest
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Deprecated with an empty message, so compiler warnings at call sites name no replacement.
 */
@Deprecated("")
@Instrumented
interface SoskomlapRepository {
    suspend fun saveSoskomlap(soskomlap: Soskomlap)
    suspend fun insertParticipant(participant: SoskomlapParticipant)
    suspend fun updateParticipant(participant: SoskomlapParticipant)
    /**
     * Takes a Long participant id, the type DeleteSoskomlapParticipantUseCaseParam carries, while
     * the remark and uuid calls below take Int ids.
     */
    suspend fun deleteParticipant(participantId: Long)
    suspend fun getParticipantById(participantId: Long): SoskomlapParticipant?
    suspend fun updateParticipantStatus(taskId: Int, note: String)
    suspend fun updateParticipantRemark(id: Int, remark: String)
    suspend fun getParticipantUuid(id: Int): String?
    fun observeParticipantChecks(taskId: Int): Flow<List<Boolean>?>
    suspend fun saveTask(fileName: String, imgPath: String, targetFolder: String, taskId: Int, agentId: Int, soskomlapId: String?)
    fun observeTasksByFilter(userId: Int?, filterType: TaskSchedule, selectedStatuses: List<TaskStatus>):  Flow<List<SoskomlapTugasDomain>>
    fun observeSoskomlapWithParticipants(id: Int): Flow<SoskomlapWithParticipants?>
    suspend fun getSoskomlapWithParticipants(id: Int): SoskomlapWithParticipants?
    suspend fun updateTaskStatus(taskId: Int, status: TaskStatus, messages: List<String>)
    suspend fun getDocumentId(taskId: Int): String?
    fun observeTasksByGroup(todayDate: String): Flow<List<SoskomlapTugasDomain>>
    suspend fun getSoskomlapsByDocument(documentId: String): List<SoskomlapWithParticipants>

    /**
     * This call suspends before it returns its Flow, so the caller must already be in a coroutine.
     * A Void? result carries only success or a SuperAppFailure.
     */
    suspend fun syncKomLapToFirestore(request: KomLapFirestoreRequest): Flow<Either<SuperAppFailure, Void?>>
    fun observeKomLapFirestore(): Flow<Either<SuperAppFailure, KomLapFirestoreDomain>>

    /**
     * Unlike syncKomLapToFirestore, these calls are not suspend functions. They can be called
     * outside a coroutine, and only collecting the Flow needs one.
     */
    fun createSoskomlap(request: SoskomlapRequest): Flow<Either<SuperAppFailure, Void?>>
    fun submitPreSurvey(request: PreSurveyRequest): Flow<Either<SuperAppFailure, Void?>>
}
