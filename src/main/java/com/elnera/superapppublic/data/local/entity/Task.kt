package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskDomain
import com.elnera.superapppublic.domain.model.TaskDomainV2
import kotlin.random.Random

/**
 * Only id, type and status are required to build a task. Every other column has a default of null,
 * except isSchedulePlan, which defaults to false.
 */
@Entity
@Deprecated("")
data class Task(
    @PrimaryKey
    var id: Int = 0,
    var type: TaskType,
    var assigneeType: String? = null,
    var assigneeId: Int? = null,
    var targetType: TargetType? = null,
    var targetId: Int? = null,
    var startDateTime: String? = null,
    var endDateTime: String? = null,
    var scheduledLocation: LocationData? = null,
    var actualLocation: LocationData? = null,
    var isLocationMatched: Boolean? = null,
    var actualDateTime: String? = null,
    var status: TaskStatus,
    var schedules: List<Schedule>? = null,
    var participants: List<Participants>? = null,
    var statusHistory: List<StatusHistory>? = null,
    var createdAt: String? = null,
    var creatorType: String? = null,
    var creatorId: Int? = null,
    var updatedAt: String? = null,
    var deletedAt: String? = null,
    var address: String? = null,
    var isAbsenAll: Boolean? = null,
    var isKetuaAll: Boolean? = null,
    var isSignAll: Boolean? = null,
    var isTaskSuccess: Int? = null,
    var isTaskNew: Boolean? = null,
    var isQuestionDone: Boolean? = null,
    var isJadwalDone: Boolean? = null,
    var uuid: String? = null,
    var gagalDropping: Int? = null,
    var totalPencairan: Int? = null,
    var formtr: String? = null,
    var expiryDateTime: String? = null,
    var borrowerName: String? = null,
    var borrowerAddress: String? = null,
    var borrowerJobAddress: String? = null,
    var borrowerAddressGeotagging: LocationData? = null,
    var borrowerJobAddressGeotagging: LocationData? = null,
    var majelisName: String? = null,
    var plafond: Int? = null,
    var photoKTP: String? = null,
    var photoKTPPJ: String? = null,
    var photoKK: String? = null,
    var rejectedCause: String? = null,
    var documentId: Long? = null,
    var validationStage: String? = null,
    var isSchedulePlan: Boolean = false,
    var tags: List<TaskTag>? = null,
    var score: Int? = null
) {

    // Nullable strings become "", nullable lists become empty lists, and a missing targetType
    // becomes TargetType.SURVEY. Missing scheduledLocation and actualLocation both become
    // LocationData(0.0, 0.0). Some columns are not carried into TaskDomain: expiryDateTime, the
    // borrower fields, majelisName, plafond, the photo fields, rejectedCause, documentId and
    // validationStage.
    fun toDomain(): TaskDomain {
        return TaskDomain(
            id = id.toIntOrZero(),
            type = type,
            assigneeType = assigneeType ?: "",
            assigneeId = assigneeId.toIntOrZero(),
            targetType = targetType ?: TargetType.SURVEY,
            targetId = targetId.toIntOrZero(),
            startDateTime = startDateTime ?: "",
            endDateTime = endDateTime ?: "",
            scheduledLocation = scheduledLocation ?: LocationData(0.0, 0.0),
            actualLocation = actualLocation ?: LocationData(0.0, 0.0),
            isLocationMatched = isLocationMatched.toBooleanOrFalse(),
            actualDateTime = actualDateTime ?: "",
            status = status,
            schedules = schedules ?: listOf(),
            participants = participants ?: listOf(),
            statusHistory = statusHistory ?: listOf(),
            createdAt = createdAt ?: "",
            creatorType = creatorType ?: "",
            creatorId = creatorId.toIntOrZero(),
            updatedAt = updatedAt ?: "",
            deletedAt = deletedAt ?: "",
            address = address ?: "",
            isAbsenAll = isAbsenAll.toBooleanOrFalse(),
            isKetuaAll = isKetuaAll.toBooleanOrFalse(),
            isSignAll = isSignAll.toBooleanOrFalse(),
            isTaskSuccess = isTaskSuccess.toIntOrZero(),
            isTaskNew = isTaskNew.toBooleanOrFalse(),
            isQuestionDone = isQuestionDone.toBooleanOrFalse(),
            isJadwalDone = isJadwalDone.toBooleanOrFalse(),
            uuid = uuid ?: "",
            gagalDropping = gagalDropping.toIntOrZero(),
            totalPencairan = totalPencairan.toIntOrZero(),
            formtr = formtr ?: "",
            isSchedulePlan = isSchedulePlan.toBooleanOrFalse(),
            tags = tags ?: listOf(),
            score = score.toIntOrZero()
        )
    }

    fun toDomainV2(): TaskDomainV2 {
        // Participants are converted one by one. A null participant list gives an empty list, not
        // null.
        val participantDomain = participants?.map { participant -> participant.toParticipantDomainV2() } ?: listOf()
        return TaskDomainV2(
            id = id,
            type = type,
            assigneeType = assigneeType ?: "",
            assigneeId = assigneeId.toIntOrZero(),
            targetType = targetType ?: TargetType.SURVEY,
            targetId = targetId.toIntOrZero(),
            startDateTime = startDateTime ?: "",
            endDateTime = endDateTime ?: "",
            scheduledLocation = scheduledLocation ?: LocationData(0.0, 0.0),
            status = status,
            participants = participantDomain,
            createdAt = createdAt ?: "",
            creatorType = creatorType ?: "",
            creatorId = creatorId.toIntOrZero(),
            updatedAt = updatedAt ?: "",
            deletedAt = deletedAt ?: "",
            tags = tags ?: listOf()
        )
    }

    companion object {
        /**
         * A single instance created once with only the required fields set. All other columns keep
         * their null or false defaults.
         */
        val dummyV2 = Task(
            id = 1,
            type = TaskType.HOME_VISIT,
            status = TaskStatus.COMPLETED
        )

        /**
         * Holds three copies of dummyV2 with ids 1, 2 and 3. The copies are taken once, when the
         * companion object is initialized, so later changes to dummyV2's var fields do not reach
         * them.
         */
        val dummiesV2 = (1..3).map { dummyV2.copy(id = it) }

        /**
         * A getter, so every read builds a new list and draws a new random value.
         */
        val dummies: List<Task>
            get() {
                // one random value shared by the ids and the borrower name
                val nextInt = Random.nextInt(10)
                // The list holds exactly one task. Random.nextInt(10) gives 0 to 9. For example, a
                // draw of 7 sets id, assigneeId and targetId to 7 and borrowerName to "test
                // borrowerName 7". Two reads can return tasks with the same id.
                return listOf(
                    Task(
                        id = nextInt,
                        type = TaskType.HOME_VISIT,
                        assigneeType = "AGENT",
                        assigneeId = nextInt,
                        targetType = TargetType.LOAN,
                        targetId = nextInt,
                        status = TaskStatus.COMPLETED,
                        schedules = listOf(),
                        participants = Participants.dummies,
                        statusHistory = listOf(),
                        updatedAt = "2022-05-27T07:52:44+07:00",
                        expiryDateTime = "2022-05-27T07:52:44+07:00",
                        borrowerName = "test borrowerName $nextInt",
                        borrowerAddress = "test borrowerAddress",
                        borrowerJobAddress = "test borrowerJobAddress",
                        borrowerAddressGeotagging = LocationData(0.0, 0.0),
                        borrowerJobAddressGeotagging = LocationData(0.0, 0.0),
                        majelisName = "test majelisName",
                        plafond = 5000000
                    )
                )
            }

        /**
         * The caller chooses the assignee fields. Everything else is fixed: id 1, type UK, status
         * IN_PROGRESS, empty start and end times, and Participants.dummies.
         */
        fun getDummy(
            assigneeType: String? = null,
            assigneeId: Int? = null
        ): Task {
            return Task(
                id = 1,
                type = TaskType.UK,
                assigneeType = assigneeType,
                assigneeId = assigneeId,
                startDateTime = "",
                endDateTime = "",
                status = TaskStatus.IN_PROGRESS,
                schedules = listOf(),
                participants = Participants.dummies,
                statusHistory = listOf()
            )
        }

        /**
         * Same shape as getDummy, but with type SV and a fixed targetId of 12345.
         */
        fun getDummyForSV(
            assigneeType: String? = null,
            assigneeId: Int? = null
        ): Task {
            // A new DateHelperWrapper formats startDateTime at each call, so two tasks built at
            // different moments can have different start times.
            return Task(
                id = 1,
                type = TaskType.SV,
                assigneeType = assigneeType,
                assigneeId = assigneeId,
                targetId = 12345,
                startDateTime = DateHelperWrapper().formatEpoch(),
                endDateTime = "",
                status = TaskStatus.IN_PROGRESS,
                schedules = listOf(),
                participants = Participants.dummies,
                statusHistory = listOf()
            )
        }
    }
}
