/*
 * Holds one bank record parsed by Gson under its SerializedName keys, with every field nullable,
 * and converts it into the local Bank entity for storage.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.entity.Bank
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BankResponse(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("bankName")
    var bankName: String? = null,

    @SerializedName("bankCode")
    var bankCode: String? = null,

    @SerializedName("midtransCode")
    var midtransCode: String? = null
) {
    /**
     * Each null name or code becomes an empty string through orEmpty, and the id is passed through
     * toIntOrZero.
     */
    fun toEntity() = Bank(
        id = this.id.toIntOrZero(),
        bankName = this.bankName.orEmpty(),
        bankCode = this.bankCode.orEmpty(),
        midtransCode = this.midtransCode.orEmpty()
    )
}
