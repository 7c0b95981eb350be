/*
 * Carries a beneficiary's name, phone, relation, address and photo URL as a Parcelable, so it can
 * travel in Android Bundles and Intents.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeneficiaryInfoDomain (
    val name: String,
    val phone: String,
    val relationType: String,
    val address : String,
    val photoUrl: String
): Parcelable{
    companion object{
        /**
         * Sample whose fields hold their own names as text.
         */
        val dummy = BeneficiaryInfoDomain(
            "name",
            "phone",
            "relationType",
            "address",
            "photoUrl"
        )
    }
}
