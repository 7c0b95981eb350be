/*
 * Carries a bill projection as Gson parses it from a server response, with every field nullable,
 * and converts it to the domain model.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.BillProjectionDomain
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BillProjectionResponse(

	@field:SerializedName("billedAmount")
	val billedAmount: Int?,

	@field:SerializedName("bills")
	val bills: List<BillInfoResponse>?,

	@field:SerializedName("scheduledAt")
	val scheduledAt: String?
) {
	fun toDomain() : BillProjectionDomain {
		// A null bills list becomes an empty list and a null scheduledAt becomes an empty string,
		// so the domain model gets no null for either.
		return BillProjectionDomain(
			billedAmount = billedAmount.toIntOrZero(),
			bills = bills?.map { it.toDomain() } ?: listOf(),
			scheduledAt = scheduledAt.orEmpty()
		)
	}
}
