/*
 * Stores one participant row keyed by id, with every other column nullable, and turns it into the
 * two remote request shapes, filling missing text with empty strings; the companion holds sample
 * rows.
 */
package com.elnera.soskomlap.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.soskomlap.data.remote.model.request.KomLapParticipantRequest
import com.elnera.soskomlap.data.remote.model.request.KomLapPicRequest

@Deprecated("")
@Entity
data class SoskomlapParticipant(
    @PrimaryKey val id: Long,
    var taskId: Int? = null,
    var uuid: String? = null,
    var idCardNo: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null,
    var startDate: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var chosenPos: Int? = null,
    var isCompleted: Boolean? = null,
    var isPic: Boolean? = null,
    var isSelfService: Boolean? = null,
) {
    /**
     * Arguments are positional, so their order must match the request constructor; taskId,
     * endTime, chosenPos, isCompleted and isPic are not sent.
     */
    fun toParticipantRequest() = KomLapParticipantRequest(
        name.orEmpty(),
        idCardNo.orEmpty(),
        phoneNumber.orEmpty(),
        startDate.orEmpty(),
        startTime.orEmpty(),
        uuid.orEmpty(),
        isSelfService.toBooleanOrFalse()
    )

    fun toPicRequest() = KomLapPicRequest(
        name.orEmpty(),
        idCardNo.orEmpty(),
        phoneNumber.orEmpty()
    )

    companion object {
        val dummy = SoskomlapParticipant(4040)

        // Copies of dummy with ids 1, 2 and 3, leaving every other field null.
        val dummies = (1..3).map {
            dummy.copy(id = it.toLong())
        }
    }
}
