package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.domain.model.BankDomain
import com.google.gson.annotations.SerializedName

@Entity
data class Bank(
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null,

    @SerializedName("bankName")
    var bankName: String? = null,

    @SerializedName("bankCode")
    var bankCode: String? = null,

    @SerializedName("midtransCode")
    var midtransCode: String? = null
) {
    /**
     * The nullable id goes through toIntOrZero, and each null string becomes an empty string, so
     * BankDomain gets only non-null strings.
     */
    fun toDomain(): BankDomain {
        return BankDomain(
            id.toIntOrZero(),
            bankName.orEmpty(),
            bankCode.orEmpty(),
            midtransCode.orEmpty()
        )
    }
}
