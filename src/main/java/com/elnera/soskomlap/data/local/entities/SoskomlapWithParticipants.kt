/*
 * Joins a Soskomlap row with the participant rows sharing its taskId and flattens the pair into
 * the task summary shown in a bottom sheet.
 */
package com.elnera.soskomlap.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.orPendingStatus
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain

@Deprecated("")
data class SoskomlapWithParticipants(
    @Embedded var soskomlap: Soskomlap,
    @Relation(parentColumn = "taskId", entityColumn = "taskId") var participants: List<SoskomlapParticipant>
) {
    /**
     * The participant count is the size of the loaded list, so a task with no matching rows
     * reports 0.
     */
    fun toBottomSheetTaskDomain() = KomLapBottomSheetTaskDomain(
        soskomlap.taskId.toIntOrZero(),
        soskomlap.groupName.orEmpty(),
        soskomlap.startDate.orEmpty(),
        soskomlap.startTime.orEmpty(),
        soskomlap.endTime.orEmpty(),
        participants.size.toIntOrZero(),
        soskomlap.actualLocation.orEmptyLocation(),
        soskomlap.workingStatus.orPendingStatus()
    )

    companion object {
        // Wraps a default Soskomlap with the three sample participants, so the count comes out as
        // 3.
        val dummy = SoskomlapWithParticipants(
            Soskomlap(),
            SoskomlapParticipant.dummies
        )
    }
}
