/*
 * Carries one history entry whose JSON keys createdAt and creditAmount are read into date and
 * amount. It maps the entry to HistoryPartialDomain with an optional index from the caller.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.HistoryPartialDomain
import com.elnera.borrowerGroup.domain.model.PartialStage
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HistoryPartialResponse(

	@SerializedName("presence")
	val presence: String? = null,

	@SerializedName("createdAt")
	val date: String? = null,

	@SerializedName("creditAmount")
	val amount: Int? = null,

	@SerializedName("stage")
	val stage: String? = null
) {
	/**
	 * Only the exact string "HomeVisit" gives "Home Visit". A null value, any other value, or a
	 * different case such as "homevisit" gives "Kumpulan".
	 */
	private fun mapPresence(presence: String?): String {
		return if(presence == "HomeVisit") {
			"Home Visit"
		} else {
			"Kumpulan"
		}
	}
	/**
	 * A null stage reaches PartialStage.fromString as an empty string.
	 */
	fun toDomainWithIndex(index: Int? = null) = HistoryPartialDomain(
		index = index,
		presence = mapPresence(presence),
		date = date ?: "",
		amount = amount.toIntOrZero(),
		stage = PartialStage.fromString(stage ?: "")
	)
}
