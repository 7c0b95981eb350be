/*
 * Parcelable, Gson-mapped e-wallet config whose two accessors return its flags directly; isValid
 * and workingHour can be changed after parsing.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class EwalletBpValidConfig(
    @SerializedName("is_valid")
    var isValid: Boolean,
    @SerializedName("is_available_ewallet")
    val isAvailableEwallet: Boolean,
    @SerializedName("working_hour")
    var workingHour: WorkingHour? = null
) : Parcelable {
    /**
     * Saving availability depends only on the is_valid flag; workingHour is not checked.
     */
    fun isSavingAvailable(): Boolean {
        return isValid
    }

    fun isWalletAvailable(): Boolean {
        return isAvailableEwallet
    }
}
