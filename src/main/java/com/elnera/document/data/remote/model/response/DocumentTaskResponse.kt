/*
 * Holds one document task as parsed by Gson from a server response and turns it into the local
 * Document entity. Every property is nullable with a null default, so a key missing from the JSON
 * leaves that property null instead of failing the parse. toEntity is the only step that reads
 * these values.
 */
package com.elnera.document.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.document.data.local.entities.Document
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The SerializedName annotations target the backing fields, which Gson reads. The JSON key
 * "status" lands in incomingStatus, not in a property named status.
 */
@Instrumented
data class DocumentTaskResponse(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("assigneeId")
	var assigneeId: Int? = null,

	@field:SerializedName("assigneeType")
	var assigneeType: String? = null,

	@field:SerializedName("targetId")
	var targetId: Int? = null,

	@field:SerializedName("targetType")
	var targetType: String? = null,

	@field:SerializedName("status")
	var incomingStatus: TaskStatus? = null,

	@field:SerializedName("expiryDateTime")
	var expiryDateTime: String? = null,

	@field:SerializedName("plafond")
	var plafond: String? = null,

	@field:SerializedName("borrowerName")
	var borrowerName: String? = null,

	@field:SerializedName("borrowerAddress")
	var borrowerAddress: String? = null,

	@field:SerializedName("borrowerJobAddress")
	var borrowerJobAddress: String? = null,

	@field:SerializedName("borrowerAddressGeotagging")
	var borrowerAddressGeotagging: LocationData? = null,

	@field:SerializedName("borrowerJobAddressGeotagging")
	var borrowerJobAddressGeotagging: LocationData? = null,

	@field:SerializedName("majelisName")
	var majelisName: String? = null,

	@field:SerializedName("photoKTP")
	var photoKTP: String? = null,

	@field:SerializedName("photoKTPPJ")
	var photoKTPPJ: String? = null,

	@field:SerializedName("photoKK")
	var photoKK: String? = null,

	@field:SerializedName("updatedAt")
	var updatedAt: String? = null

	) {
	/**
	 * Builds a Document that only the entity keeps. Ids go through toIntOrZero, and text fields
	 * become empty strings via orEmpty. Status and both geotagging locations pass through as they
	 * are and may stay null.
	 */
	fun toEntity(): Document {
		// Some names change here: targetId becomes loanId, borrowerName becomes name, and
		// borrowerAddressGeotagging becomes scheduledLocation. For example, a response with
		// borrowerName absent yields a Document whose name is an empty string.
		return Document(
			taskId = id.toIntOrZero(),
			loanId = targetId.toIntOrZero(),
			assigneeId = assigneeId.toIntOrZero(),
			workingStatus = incomingStatus,
			expiryDateTime = expiryDateTime.orEmpty(),
			plafond = plafond.orEmpty(),
			name = borrowerName.orEmpty(),
			address = borrowerAddress.orEmpty(),
			majelisName = majelisName.orEmpty(),
			scheduledLocation = borrowerAddressGeotagging,
			updatedAt = updatedAt.orEmpty(),
			borrowerJobAddress = borrowerJobAddress.orEmpty(),
			borrowerJobAddressGeotagging = borrowerJobAddressGeotagging
			)
	}
}
