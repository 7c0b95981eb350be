/*
 * Holds one participant's identity, contact and schedule data, and is Parcelable so it can travel
 * between Android components. Its uuid serves as the diff identity for list updates, and
 * isCompleted reports whether the required fields are filled in. The derived members carry
 * Firestore's Exclude annotation.
 */
package com.elnera.soskomlap.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.isTrue
import com.google.firebase.firestore.Exclude
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantKomLap(
    val idCard: String,
    val name: String,
    val phone: String,
    val scheduleDate: String,
    val scheduleTime: String,
    @JvmField val isSelfService: Boolean?,
    val uuid: String,
    @JvmField val isPic: Boolean,
) : Parcelable, IdentifiableDiffCallback {
    companion object {
        /**
         * A sample instance: its isSelfService is null, so isCompleted returns false for it.
         */
        val dummy = ParticipantKomLap(
            idCard = "0123123",
            name = "Jane Doe",
            phone = "(555) 010-0199",
            scheduleDate = "appareat",
            scheduleTime = "appareat",
            isSelfService = null,
            uuid = "pharetra",
            isPic = false
        )
    }

    /**
     * Two participants with the same uuid count as the same item in diffing, even if other fields
     * differ.
     */
    @get:Exclude
    override val identifier: Any get() = uuid

    // Self-service participants don't need a schedule date and time.
    @Exclude
    fun isCompleted() = idCard.isNotEmpty() && name.isNotEmpty() && phone.isNotEmpty() && isSelfService != null &&
        uuid.isNotEmpty() && (isSelfService.isTrue() || (scheduleDate.isNotEmpty() && scheduleTime.isNotEmpty()))
}
