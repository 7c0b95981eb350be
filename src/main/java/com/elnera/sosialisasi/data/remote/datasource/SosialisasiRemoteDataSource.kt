/*
 * Declares the remote operations for sosialisasi tasks: queueing an image upload, writing one task
 * request, and observing task updates for one assignee as an open stream.
 */
package com.elnera.sosialisasi.data.remote.datasource

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.remote.model.SosialisasiFirestoreResponse
import com.elnera.sosialisasi.data.remote.model.SosialisasiRequest
import kotlinx.coroutines.flow.Flow

interface SosialisasiRemoteDataSource {

    suspend fun enqueueImageUpload(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: Int,
        sosialisasiId: Int
    )

    /**
     * Same as enqueueImageUpload, but takes taskId as text.
     */
    suspend fun enqueueImageUploadForTask(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: String,
        sosialisasiId: Int
    )

    suspend fun submitSosialisasiFirestore(request: SosialisasiRequest): Flow<Either<SuperAppFailure, Void?>>

    /**
     * Keeps emitting until the collector stops.
     */
    fun listenSosialisasiFirestore(assigneeId: Int): Flow<SosialisasiFirestoreResponse>
}
