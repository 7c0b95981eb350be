/*
 * Holds one task as Gson parses it from JSON and turns it into the local Task entity. Gson fills
 * each field from the key in its SerializedName annotation. Callers then run toEntity on one
 * response, or toEntities on a list, to get Task objects; every field is copied across unchanged.
 * The companion also builds fixed sample responses through getDummy and getDummies. No state is
 * shared between calls, and the only order needed is to parse before converting.
 */
package com.elnera.superapppublic.data.remote.model.response

import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.entity.Participants
import com.elnera.superapppublic.data.local.entity.Schedule
import com.elnera.superapppublic.data.local.entity.StatusHistory
import com.elnera.superapppublic.data.local.entity.Task
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.random.Random

/**
 * Each property is filled from the JSON key named in its SerializedName annotation; type is read
 * from either the type key or the taskType key. Only type and status have no default, so building
 * one in Kotlin needs both. Every other field starts as null, except id, which starts at 0. The
 * inline comments group the fields under the UK, Dropping and Common headings, and toEntity keeps
 * that same grouping.
 */
@Instrumented
data class TaskResponse(
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0,
    @SerializedName(value = "type", alternate = ["taskType"])
    var type: TaskType, //Task Type
    @SerializedName("assigneeType")
    var assigneeType: String? = null,
    @SerializedName("assigneeId")
    var assigneeId: Int? = null,
    @SerializedName("targetType")
    var targetType: TargetType? = null,
    @SerializedName("targetId")
    var targetId: Int? = null,
    @SerializedName("startDateTime")
    var startDateTime: String? = null,
    @SerializedName("endDateTime")
    var endDateTime: String? = null,
    @SerializedName("scheduledLocation")
    var scheduledLocation: LocationData? = null,
    @SerializedName("actualLocation")
    var actualLocation: LocationData? = null,
    @SerializedName("isLocationMatched")
    var isLocationMatched: Boolean? = null,
    @SerializedName("actualDateTime")
    var actualDateTime: String? = null,
    @SerializedName("status")
    var status: TaskStatus, //Task Status
    @SerializedName("schedules")
    var schedules: List<Schedule>? = null,
    @SerializedName("participants")
    var participants: List<Participants>? = null,
    @SerializedName("statusHistory")
    var statusHistory: List<StatusHistory>? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("creatorType")
    var creatorType: String? = null,
    @SerializedName("creatorId")
    var creatorId: Int? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("deletedAt")
    var deletedAt: String? = null,
//	UK
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("isAbsenAll")
    var isAbsenAll: Boolean? = null,
    @SerializedName("isKetuaAll")
    var isKetuaAll: Boolean? = null,
    @SerializedName("isSignAll")
    var isSignAll: Boolean? = null,
    @SerializedName("isTaskSuccess")
    var isTaskSuccess: Int? = null,
    @SerializedName("isTaskNew")
    var isTaskNew: Boolean? = null,
    @SerializedName("isQuestionDone")
    var isQuestionDone: Boolean? = null,
    @SerializedName("isJadwalDone")
    var isJadwalDone: Boolean? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
// Dropping
    @SerializedName("gagalDropping")
    var gagalDropping: Int? = null,
    @SerializedName("totalPencairan")
    var totalPencairan: Int? = null,
    @SerializedName("formtr")
    var formtr: String? = null,
// Common
    @SerializedName("expiryDateTime")
    var expiryDateTime: String? = null,
    @SerializedName("borrowerName")
    var borrowerName: String? = null,
    @SerializedName("borrowerAddress")
    var borrowerAddress: String? = null,
    @SerializedName("borrowerJobAddress")
    var borrowerJobAddress: String? = null,
    @SerializedName("borrowerAddressGeotagging")
    var borrowerAddressGeotagging: LocationData? = null,
    @SerializedName("borrowerJobAddressGeotagging")
    var borrowerJobAddressGeotagging: LocationData? = null,
    @SerializedName("majelisName")
    var majelisName: String? = null,
    @SerializedName("plafond")
    var plafond: Int? = null,
    @SerializedName("photoKTP")
    var photoKTP: String? = null,
    @SerializedName("photoKTPPJ")
    var photoKTPPJ: String? = null,
    @SerializedName("photoKK")
    var photoKK: String? = null,
) {
    // The two mapping helpers are extension functions declared inside the companion. A caller must
    // bring them into scope, for example by importing them from TaskResponse.Companion, before it
    // can write response.toEntity() or list.toEntities().
    companion object {
        fun List<TaskResponse>.toEntities(): List<Task> {
            // Keeps the order and size of the input list, and an empty list gives an empty list.
            // Each element is converted on its own through toEntity, so any change to the field
            // mapping belongs there, not here.
            return this.map { it.toEntity() }
        }

        fun TaskResponse.toEntity(): Task {
            // Passes every property by name into the Task constructor with no conversion,
            // defaulting or validation, so null values stay null in the entity. A field added to
            // TaskResponse reaches Task only if it is also added here and to Task. The named
            // arguments keep the mapping correct even if either class reorders its parameters.
            return Task(
                id = this.id,
                type = this.type,
                assigneeType = this.assigneeType,
                assigneeId = this.assigneeId,
                targetType = this.targetType,
                targetId = this.targetId,
                startDateTime = this.startDateTime,
                endDateTime = this.endDateTime,
                scheduledLocation = this.scheduledLocation,
                actualLocation = this.actualLocation,
                isLocationMatched = this.isLocationMatched,
                actualDateTime = this.actualDateTime,
                status = this.status,
                schedules = this.schedules,
                participants = this.participants,
                statusHistory = this.statusHistory,
                createdAt = this.createdAt,
                creatorType = this.creatorType,
                creatorId = this.creatorId,
                updatedAt = this.updatedAt,
                deletedAt = this.deletedAt,
                //UK
                address = this.address,
                isAbsenAll = this.isAbsenAll,
                isKetuaAll = this.isKetuaAll,
                isSignAll = this.isSignAll,
                isTaskSuccess = this.isTaskSuccess,
                isTaskNew = this.isTaskNew,
                isQuestionDone = this.isQuestionDone,
                isJadwalDone = this.isJadwalDone,
                uuid = this.uuid,
                //Dropping
                gagalDropping = this.gagalDropping,
                totalPencairan = this.totalPencairan,
                formtr = this.formtr,
                //Common
                expiryDateTime = this.expiryDateTime,
                borrowerName = this.borrowerName,
                borrowerAddress = this.borrowerAddress,
                borrowerJobAddress = this.borrowerJobAddress,
                borrowerAddressGeotagging = this.borrowerAddressGeotagging,
                borrowerJobAddressGeotagging = this.borrowerJobAddressGeotagging,
                majelisName = this.majelisName,
                plafond = this.plafond,
                photoKTP = this.photoKTP,
                photoKTPPJ = this.photoKTPPJ,
                photoKK = this.photoKK,
            )
        }

        fun getDummy(): TaskResponse {
            // Sets only id 1, type UK and status IN_PROGRESS. The schedule, participant and
            // history lists are empty rather than null, and every other field keeps its null
            // default.
            return TaskResponse(
                id = 1,
                type = TaskType.UK,
                status = TaskStatus.IN_PROGRESS,
                schedules = emptyList(),
                participants = emptyList(),
                statusHistory = emptyList()
            )
        }

        fun getDummies(): List<TaskResponse> {
            // nextInt(10) yields a value from 0 to 9, and the same value is reused for id,
            // assigneeId and targetId and inside borrowerName. For example, with rand equal to 3
            // the result has id 3, assigneeId 3, targetId 3 and borrowerName test borrowerName 3.
            // The value is drawn once per call, so two separate calls can return the same id.
            val rand = Random.nextInt(10)
            // Returns a list that holds exactly one DOCUMENT_INSURANCE task with PENDING status,
            // aimed at a LOAN target and assigned to an AGENT. Both geotag locations use zero
            // coordinates, and plafond is 5000000. Each time field other than updatedAt and
            // expiryDateTime is null, and the three photo fields are null as well.
            return listOf(
                TaskResponse(
                    id = rand,
                    type = TaskType.DOCUMENT_INSURANCE,
                    assigneeType = "AGENT",
                    assigneeId = rand,
                    targetType = TargetType.LOAN,
                    targetId = rand,
                    startDateTime = null,
                    endDateTime = null,
                    scheduledLocation = null,
                    actualLocation = null,
                    isLocationMatched = null,
                    actualDateTime = null,
                    status = TaskStatus.PENDING,
                    schedules = emptyList(),
                    participants = emptyList(),
                    statusHistory = emptyList(),
                    updatedAt = "2022-05-27T07:52:44+07:00",
                    expiryDateTime = "2022-05-27T07:52:44+07:00",
                    //Common
                    borrowerName = "test borrowerName $rand",
                    borrowerAddress = "test borrowerAddress",
                    borrowerJobAddress = "test borrowerJobAddress",
                    borrowerAddressGeotagging =  LocationData(0.000000, 0.000000),
                    borrowerJobAddressGeotagging = LocationData(0.000000, 0.000000),
                    majelisName = "test majelisName",
                    plafond = 5000000,
                    photoKTP = null,
                    photoKTPPJ = null,
                    photoKK = null,
                )
            )
        }
    }
}
