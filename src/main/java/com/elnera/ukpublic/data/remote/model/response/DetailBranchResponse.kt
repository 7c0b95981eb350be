package com.elnera.ukpublic.data.remote.model.response

import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukpublic.domain.model.DetailBranchDomain
import com.google.gson.annotations.SerializedName

/**
 * The serialized names match the property names, including "long". As a Kotlin identifier it needs
 * no escaping.
 */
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

    @SerializedName("lat")
    val lat: Double? = null,

    @SerializedName("long")
    val long: Double? = null,
) {
    // Replaces each null with a fixed fallback: Int ids go through toIntOrZero, Strings become "",
    // the two Booleans become false and the coordinates become 0.0. For example, a response
    // without isFrozen or lat gives false and 0.0.
    fun toDomain(): DetailBranchDomain {
        // The arguments are positional, so their order must match DetailBranchDomain's
        // constructor. Most are Strings, so swapping two of them would still compile but put each
        // value in the wrong field.
        return DetailBranchDomain(
            id.toIntOrZero(),
            name.orEmpty(),
            manager.orEmpty(),
            areaId.toIntOrZero(),
            areaName.orEmpty(),
            regionId.toIntOrZero(),
            regionName.orEmpty(),
            islandId.toIntOrZero(),
            islandName.orEmpty(),
            province.orEmpty(),
            loanTypeRestriction.orEmpty(),
            city.orEmpty(),
            bankAccountNo.orEmpty(),
            branchCode.orEmpty(),
            address.orEmpty(),
            isFrozen ?: false,
            openBranch.orEmpty(),
            vaRepayment.orEmpty(),
            vaGagalDropping.orEmpty(),
            vaPartial.orEmpty(),
            branchSavingAccount.orEmpty(),
            freezeReason.orEmpty(),
            access7pm ?: false,
            vaMMF.orEmpty(),
            vaAMF.orEmpty(),
            lat ?: 0.0,
            long ?: 0.0
        )
    }

    companion object {
        val dummy = DetailBranchResponse(
            0,
            "",
            "",
            0,
            "",
            0,
            "",
            0,
            "",
            "",
            "NORMAL",
            "",
            "",
            "",
            "",
            false,
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            "",
            "",
            0.0,
            0.0
        )
    }
}
