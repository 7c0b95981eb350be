/*
 * Holds one participant as read from Firestore, with every field nullable, and maps it to
 * ParticipantKomLap. @JvmField exposes the is-prefixed Booleans as plain public fields.
 */
package com.elnera.soskomlap.data.firestore.model

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.soskomlap.domain.model.ParticipantKomLap

data class ParticipantKomLapModel(

	val idCard: String? = null,

	val name: String? = null,

	val phone: String? = null,

	val scheduleDate: String? = null,

	val scheduleTime: String? = null,

	@JvmField
	val isSelfService: Boolean? = null,

	val uuid: String? = null,

	@JvmField
	val isPic: Boolean? = null
) {
	/**
	 * Strings fall back to empty and isPic goes through toBooleanOrFalse. isSelfService passes
	 * through still nullable, so an unknown value stays distinct from false.
	 */
	fun toDomain() = ParticipantKomLap(
		idCard = idCard.orEmpty(),
		name = name.orEmpty(),
		phone = phone.orEmpty(),
		scheduleDate = scheduleDate.orEmpty(),
		scheduleTime = scheduleTime.orEmpty(),
		isSelfService = isSelfService,
		uuid = uuid.orEmpty(),
		isPic = isPic.toBooleanOrFalse()
	)
}
