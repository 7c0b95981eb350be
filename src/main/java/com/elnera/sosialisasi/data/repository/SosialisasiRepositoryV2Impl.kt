/*
 * Exposes one repository over sosialisasi tasks, where almost every call is handed to either the
 * Firestore data source or the remote data source, which only enqueues image uploads.
 * observePayloadWithPicInfo and fetchPicInfo are the two methods that reshape data. The first maps
 * each emitted Firestore task into a domain payload with formatted dates and a committee time
 * range. The second picks out one PIC from a fetched task. The date helper is used only by
 * observePayloadWithPicInfo, to parse and format dates and times.
 */
package com.elnera.sosialisasi.data.repository

import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.sosialisasi.data.firestore.datasource.SosialisasiFirestoreDataSource
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.data.remote.datasource.SosialisasiRemoteDataSource
import com.elnera.sosialisasi.domain.model.PayloadSosialisasiDomain
import com.elnera.sosialisasi.domain.model.PayloadWithPicInfo
import com.elnera.sosialisasi.domain.model.PicInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class SosialisasiRepositoryV2Impl(
    private val sosialisasiFirestoreDataSource: SosialisasiFirestoreDataSource,
    private val remoteDataSource: SosialisasiRemoteDataSource,
    private val dateHelperWrapper: DateHelperWrapper
) : SosialisasiRepositoryV2 {

    override suspend fun fetchTaskFirestore(
        path: String,
        source: Source
    ): TaskFirestore<PayloadSosialisasi, JsonObject>? {
        return sosialisasiFirestoreDataSource.getTask(path, source)
    }

    override fun observeTaskFirestoreById(
        id: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadSosialisasi, JsonObject>?> {
        return sosialisasiFirestoreDataSource.observeTask(id, source)
    }

    override fun saveTask(taskFirestore: TaskFirestore<PayloadSosialisasi, JsonObject>) {
        sosialisasiFirestoreDataSource.saveTask(taskFirestore)
    }

    override fun observeTasks(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskFirestore<PayloadSosialisasi, JsonObject>>> {
        return sosialisasiFirestoreDataSource.getTasks(startAt, endAt)
    }

    override fun deleteTask(id: String) {
        sosialisasiFirestoreDataSource.deleteTask(id)
    }

    override fun createTaskFirestore(taskFirestore: TaskFirestore<PayloadSosialisasi, JsonObject>) {
        // Creation is forwarded to the data source's updateTask, not to its saveTask, which is the
        // one saveTask uses.
        sosialisasiFirestoreDataSource.updateTask(taskFirestore)
    }

    override fun observePayloadWithPicInfo(
        id: String,
        source: ListenSource
    ): Flow<PayloadWithPicInfo> {
        // The mapping runs once per emitted task, so every Firestore change yields a new
        // PayloadWithPicInfo. A null task still emits a value, with null fields and an empty PIC
        // list.
        return sosialisasiFirestoreDataSource.observeTask(id, source).map { taskFirestore ->
            val payload = taskFirestore?.payload
            // A payload or PIC list that is absent gives an empty list, so the mapping below
            // always produces a list.
            val sosialisasiPicInfos = payload?.picInfo ?: listOf()
            val startDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.startDateTime)
            val endDate = dateHelperWrapper.parseLegacyDate(taskFirestore?.endDateTime)
            // The committee end time is the schedule time plus 30 minutes, written as HH:mm, so
            // "09:00" gives "09:30". It is computed even when the schedule time is empty.
            val scheduleEndTime = dateHelperWrapper.parseTimeString(
                payload?.komiteLapangInfo?.scheduleTime.orEmpty(),
            ).plusMinutes(30).format(DateTimeFormatter.ofPattern("HH:mm"))
            // A start or end date that is missing or does not parse gives an empty string
            // instead of a formatted date.
            val dateStartPattern = startDate?.let { dateHelperWrapper.formatLegacyDate(it) }.orEmpty()
            val dateEndPattern = endDate?.let { dateHelperWrapper.formatLegacyDate(it) }.orEmpty()
            // The empty-string fallback is what lets komLapTime become null, because the formatted
            // range is built only when this value is non-empty.
            val scheduleTime = payload?.komiteLapangInfo?.scheduleTime ?: ""

            // komLapTime is null when the komite schedule time is empty, otherwise "start -
            // end", for example "09:00 - 09:30". message holds the rejection
            // message, or nothing when there is no rejection reason.
            val payloadDomain = PayloadSosialisasiDomain(
                areaName = payload?.areaName,
                numberParticipant = payload?.numberParticipant,
                scheduleDate = payload?.scheduleDate,
                scheduleTime = payload?.scheduleTime,
                startTime = dateStartPattern,
                endTime = dateEndPattern,
                actualLocation = payload?.actualLocation,
                actualDateTime = payload?.actualDateTime,
                photoPath = payload?.photoPath,
                komLapParticipant = payload?.komiteLapangInfo?.numberParticipant,
                komLapDate = payload?.komiteLapangInfo?.scheduleDate,
                komLapTime = if (scheduleTime.isEmpty()) null else "$scheduleTime - $scheduleEndTime",
                group = taskFirestore?.payload?.group,
                status = taskFirestore?.status,
                message = listOfNotNull(taskFirestore?.rejectedReason?.message),
                updatedAt = taskFirestore?.updatedAt,
                rejectedDetail = taskFirestore?.rejectedReason?.data,
            )

            // Each stored PIC becomes a domain PicInfo with the same number, name and phone, in
            // the stored order.
            val picInfoDomains = sosialisasiPicInfos.map { sosialisasiPicInfo ->
                PicInfo(
                    picNumber = sosialisasiPicInfo.picNumber,
                    picName = sosialisasiPicInfo.picName,
                    picPhone = sosialisasiPicInfo.picPhone
                )
            }

            // The payload and the PIC list are emitted together, so both always describe the same
            // task snapshot.
            PayloadWithPicInfo(
                payload = payloadDomain,
                picInfo = picInfoDomains
            )
        }
    }

    override suspend fun updateTaskPayload(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: String,
        sosialisasiId: Int
    ) {
        // No Firestore write happens here. All five arguments go to the remote data source's
        // upload queue, and the call returns once enqueueing is done.
        remoteDataSource.enqueueImageUploadForTask(fileName, imgPath, targetFolder, taskId, sosialisasiId)
    }

    override fun deleteFields(documentId: String, fields: List<String>) {
        // The given field names are handed to the data source's updatePhotoPaths for the document
        // with this id.
        sosialisasiFirestoreDataSource.updatePhotoPaths(documentId, fields)
    }

    /**
     * Never returns null. When the task or a PIC whose picNumber equals the given one is absent,
     * the result has picNumber 0 and an empty name and phone.
     */
    override suspend fun fetchPicInfo(documentId: String, picNumber: Int, source: Source): PicInfo {
        // documentId is passed straight through as the task path.
        val task = sosialisasiFirestoreDataSource.getTask(documentId, source)
        // Only the first PIC with a matching number is used, so any later duplicates with the same
        // number are ignored.
        val sosialisasiPicInfo = task
            ?.payload
            ?.picInfo
            ?.firstOrNull { it.picNumber == picNumber }

        // toIntOrZero turns a missing match into 0, and orEmpty turns the missing name and phone
        // into empty strings.
        return PicInfo(
            picNumber = sosialisasiPicInfo?.picNumber.toIntOrZero(),
            picName = sosialisasiPicInfo?.picName.orEmpty(),
            picPhone = sosialisasiPicInfo?.picPhone.orEmpty()
        )
    }
}
