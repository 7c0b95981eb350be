/*
 * Holds a bank record that Gson can fill by the serialized names and Room can store, and turns it
 * into a BankDomain.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.domain.model.BankDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class PapaBank(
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
     * Each null is passed through a helper: id goes through toIntOrZero, and the three strings
     * through orEmpty, so a null bankName becomes "". The arguments are positional, so their order
     * must match BankDomain's constructor.
     */
    fun toDomain() = BankDomain(
        id.toIntOrZero(), bankName.orEmpty(), bankCode.orEmpty(), midtransCode.orEmpty()
    )
}
