/*
 * Collects a repository flow of Firestore task updates and writes the matching changes into local
 * task data. For a COMPLETED item, execute updates the pic number and calls uploadSurveyImage,
 * which may insert a record for the image. For a REJECT item, it updates the pic number and the
 * task status, but only when sendAt is after the value from getTaskTitle. Items with any other
 * status are ignored.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isDateAfter
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.domain.SosialisasiFirestoreDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ListenSosialisasiFirestoreUseCase(
    private val repository: SosialisasiRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutParam<Nothing?>(dispatcher) {
    /**
     * Builds the folder and file name from the domain item. For example, socializationId 12 and
     * areaName Timur give folder sosialisasi/12 and a name ending in _FotoSosialisasi_Timur.jpeg.
     */
    private suspend fun uploadSurveyImage(domain: SosialisasiFirestoreDomain) {
        val folderPath = "sosialisasi/${domain.socializationId}"
        val fileName = "${dateHelperWrapper.formatTimestamp()}_FotoSosialisasi_${domain.areaName}.jpeg"
        // The value stored under the task id is used as the image source; nothing is inserted when
        // it is null or empty.
        val remoteUrl = repository.getTaskDocumentId(domain.localTaskId)
        // Only local paths are uploaded; values already starting with "http" are remote
        if (remoteUrl != null && remoteUrl.isNotNullOrEmpty() && !remoteUrl.startsWith("http")) {
            repository.insertSosialisasiRecord(
                fileName,
                remoteUrl,
                folderPath,
                domain.localTaskId,
                domain.socializationId
            )
        }
    }

    override suspend fun execute(): Either<SuperAppFailure, Nothing?> {
        // Collecting runs until the flow ends, so Right(null) is returned only after
        // observeFirestoreDomain completes. Items whose getOrNull() is null are skipped.
        repository.observeFirestoreDomain().collect { domainEither ->
            val domain = domainEither.getOrNull() ?: return@collect
            when (domain.status) {
                // This branch returns before the shared updateTaskStatus call below, so a
                // completed item changes only the pic number and the image record.
                TaskStatus.COMPLETED -> {
                    repository.updatePicNumber(domain.localTaskId, domain.socializationId)
                    uploadSurveyImage(domain)
                    return@collect
                }
                TaskStatus.REJECT -> {
                    val taskTitle = repository.getTaskTitle(domain.localTaskId.toIntOrZero())
                    // A rejection whose sendAt does not pass isDateAfter against the stored value
                    // is dropped without any writes.
                    if (domain.sendAt.isDateAfter(taskTitle)) {
                        repository.updatePicNumber(domain.localTaskId, domain.socializationId)
                    } else {
                        return@collect
                    }
                }
                else -> return@collect
            }
            // Only the REJECT branch reaches this call; a null message is sent as an empty list.
            repository.updateTaskStatus(
                domain.localTaskId,
                domain.status,
                domain.message ?: listOf()
            )
        }
        return Either.Right(null)
    }
}
