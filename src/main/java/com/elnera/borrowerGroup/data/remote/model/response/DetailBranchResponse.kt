package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.DetailBranchDomain
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each SerializedName repeats its property name, so renaming a property keeps the JSON key
 * unchanged; lat and long arrive as Doubles.
 */
@Instrumented
data class DetailBranchResponse(
	@SerializedName("id")
    val id: Int? = null,
	@SerializedName("name")
    val name: String? = null,
	@SerializedName("manager")
    val manager: String? = null,
	@SerializedName("areaId")
    val areaId: Int? = null,
	@SerializedName("areaName")
    val areaName: String? = null,
	@SerializedName("regionId")
    val regionId: Int? = null,
	@SerializedName("regionName")
    val regionName: String? = null,
	@SerializedName("islandId")
    val islandId: Int? = null,
	@SerializedName("islandName")
    val islandName: String? = null,
	@SerializedName("province")
    val province: String? = null,
	@SerializedName("loanTypeRestriction")
    val loanTypeRestriction: String? = null,
	@SerializedName("city")
    val city: String? = null,
	@SerializedName("bankAccountNo")
    val bankAccountNo: String? = null,
	@SerializedName("branchCode")
    val branchCode: String? = null,
	@SerializedName("address")
    val address: String? = null,
    @SerializedName("isFrozen")
    val isFrozen: Boolean? = null,
    @SerializedName("openBranch")
    val openBranch: String? = null,
    @SerializedName("vaRepayment")
    val vaRepayment: String? = null,
    @SerializedName("vaGagalDropping")
    val vaGagalDropping: String? = null,
    @SerializedName("vaPartial")
    val vaPartial: String? = null,
    @SerializedName("branchSavingAccount")
    val branchSavingAccount: String? = null,
    @SerializedName("freezeReason")
    val freezeReason: String? = null,
    @SerializedName("access7pm")
    val access7pm: Boolean? = null,
    @SerializedName("vaMMF")
    val vaMMF: String? = null,
    @SerializedName("vaAMF")
    val vaAMF: String? = null,
    @SerializedName(value = "lat")
    val lat: Double? = null,
    @SerializedName(value = "long")
    val long: Double? = null
){


	// Replaces each null with a fixed fallback: strings become empty, the two flags become false,
	// coordinates become 0.0, and integer ids go through toIntOrZero. A response lacking isFrozen
	// therefore maps to an unfrozen branch, and the domain model cannot tell a missing text field
	// from an empty one.
	fun toDomain(): DetailBranchDomain {
		return DetailBranchDomain(
			id = id.toIntOrZero(),
			name = name ?: "",
			manager = manager ?: "",
			areaId = areaId.toIntOrZero(),
			areaName = areaName ?: "",
			regionId = regionId.toIntOrZero(),
			regionName = regionName ?: "",
			islandId = islandId.toIntOrZero(),
			islandName = islandName ?: "",
			province = province ?: "",
            loanTypeRestriction = loanTypeRestriction ?: "",
			city = city ?: "",
			bankAccountNo = bankAccountNo ?: "",
			branchCode = branchCode ?: "",
            address = address ?: "",
			isFrozen = isFrozen ?: false,
            openBranch = openBranch ?: "",
			vaRepayment = vaRepayment ?: "",
			vaGagalDropping = vaGagalDropping ?: "",
			vaPartial = vaPartial ?: "",
			branchSavingAccount = branchSavingAccount ?: "",
			freezeReason = freezeReason ?: "",
			access7pm = access7pm ?: false,
            vaMMF = vaMMF ?: "",
            vaAMF = vaAMF ?: "",
            lat = lat ?: 0.0,
            long = long ?: 0.0
		)
	}

	companion object {
		val dummy = DetailBranchResponse(
			id = 0,
			name = "",
			manager = "",
			areaId = 0,
			areaName = "",
			regionId = 0,
			regionName = "",
			islandId = 0,
			islandName = "",
			province = "",
            loanTypeRestriction = "NORMAL",
			city = "",
			bankAccountNo = "",
			branchCode = "",
			address = "",
			isFrozen = false,
			openBranch = "",
			vaRepayment = "",
			vaGagalDropping = "",
			vaPartial = "",
			branchSavingAccount = "",
			freezeReason = "",
			access7pm = false,
			vaMMF = "",
			vaAMF = "",
			lat = 0.0,
			long = 0.0
		)
	}

}
