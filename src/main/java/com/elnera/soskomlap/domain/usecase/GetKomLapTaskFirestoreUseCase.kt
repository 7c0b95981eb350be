/*
 * Turns the repository's task stream for one date window into a list of TaskView results. The
 * window's start and end come from dateHelperWrapper. On each emission, every completed task first
 * has its locally stored photo handed to the old repository's saveTask. Each task then gets its
 * end time recomputed from its start. An error from the repository stream is replaced by an empty
 * list, so collectors receive Right(empty) rather than a Left.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.firestore.model.PayloadKomLapModel
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.threeten.bp.format.DateTimeFormatter

@Deprecated("")
class GetKomLapTaskFirestoreUseCase constructor(
    private val repository: KomLapRepository,
    private val oldRepository: SoskomlapRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlow<GetKomLapTaskFirestoreUseCaseParam, List<TaskView>>(dispatcher) {

    private suspend fun uploadKomLapImage(taskView: TaskView){
        // Uploads are grouped by target, so all photos for one targetId share a folder.
        val  folder =  "komite_lapang/${taskView.targetId}"
        val fileName =  "${dateHelperWrapper.formatTimestamp()}_FotoKomiteLapang_${taskView.title}.jpeg"
        // The lookup reads only the local cache. A missing documentId is passed as an empty
        // string, and a null result leaves photoPath empty, so nothing is uploaded.
        val task = repository.getTaskById(taskView.documentId ?: "", Source.CACHE)
        val photoPath = (task?.payload as PayloadKomLapModel?)?.photoPath ?: ""
        // Only local photos are uploaded; remote URLs are already stored
        val shouldUpload = photoPath.isNotNullOrEmpty().isTrue() && !photoPath.startsWith("http")
        if (shouldUpload) oldRepository.saveTask(
            fileName,
            photoPath,
            folder,
            taskView.taskId,
            taskView.targetId.toIntOrZero(),
            taskView.documentId
        )
    }

    override fun execute(param: GetKomLapTaskFirestoreUseCaseParam): Flow<Either<SuperAppFailure, List<TaskView>>> {
        // Both bounds are computed once per execute call, not on each emission.
        val start = dateHelperWrapper.formatDateFromParts()
        val end = dateHelperWrapper.formatDateFromParts(23, 59, 59)
        // catch sits before map, so it handles only errors from getTasks. Failures from uploading
        // or date parsing inside map still reach the collector.
        return repository.getTasks(start, end, param.source).catch { emit(emptyList()) }.map { data ->
            data.map { task ->
                if (TaskStatus.isCompleted(task.status)){
                    // Uploads run one after another inside map. Because of this, a completed task
                    // with a local photo is sent again on every emission of the stream.
                    uploadKomLapImage(task)
                }
                // The start string is normalized first so it can be parsed with the strict ISO
                // offset format.
                val parsedStartMoved = dateHelperWrapper.normalizeDate(task.startDateTime)
                val offsetDateTime = dateHelperWrapper.parseOffsetDateTimeWithFormat(
                    parsedStartMoved,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME
                )
                // The end time is always start plus 30 minutes, e.g. 09:45 gives 10:15.
                task.copy(endDateTime = offsetDateTime.plusMinutes(30).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }.right()
        }
    }

}
