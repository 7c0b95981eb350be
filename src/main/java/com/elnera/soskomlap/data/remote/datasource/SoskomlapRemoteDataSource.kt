/*
 * Declares the remote operations for Soskomlap tasks: sending reports, pre-surveys and photos, and
 * reading task data back. Most results arrive as a Flow of Either, with SuperAppFailure on the
 * left and a Void? success on the right.
 */
package com.elnera.soskomlap.data.remote.datasource

import arrow.core.Either

import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.remote.model.request.KomLapFirestoreRequest
import com.elnera.soskomlap.data.remote.model.request.PreSurveyRequest
import com.elnera.soskomlap.data.remote.model.request.SoskomlapRequest
import com.elnera.soskomlap.data.remote.model.response.KomLapFirestoreResponse
import com.elnera.soskomlap.data.remote.model.response.SoskomlapFirestoreResponse

import kotlinx.coroutines.flow.Flow

@Deprecated("")
interface SoskomlapRemoteDataSource {

    /**
     * This is a suspend function that returns a Flow, so the caller must be in a coroutine and
     * must still collect the Flow.
     */
    suspend fun sendKomLapToFirestore(request: KomLapFirestoreRequest): Flow<Either<SuperAppFailure, Void?>>

    /**
     * Returns nothing, so success or failure is not reported through the return value. soskomlapId
     * may be null.
     */
    suspend fun submitSoskomlapData(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        agentId: Int,
        soskomlapId: String?
    )


    fun submitPreSurvey(body: PreSurveyRequest): Flow<Either<SuperAppFailure, Void?>>

    fun submitSoskomlap(
        body: SoskomlapRequest
    ): Flow<Either<SuperAppFailure, Void?>>

    /**
     * Emits responses directly, without the Either wrapping that the other operations use.
     */
    fun fetchKomLapFirestoreData(documentId: Int): Flow<KomLapFirestoreResponse>
    suspend fun getSoskomlapTaskFirestore(): Flow<Either<SuperAppFailure, List<SoskomlapFirestoreResponse>>>

}
