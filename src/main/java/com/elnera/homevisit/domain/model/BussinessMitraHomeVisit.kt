/*
 * Serializable holder for a business's name and address parts, with every field optional and null
 * by default.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Instrumented
data class BussinessMitraHomeVisit(
    val bussinessName : String? =null,
    val address: String? =null,
    val subdistrict: String? =null,
    val district: String? =null,
    val city: String? =null,
    val province: String? =null,
    val zipCode: String? =null
): Serializable {
    companion object{
        val dummy = BussinessMitraHomeVisit()
        /**
         * Gives the same all-null content as dummy, but each call builds a new instance, while
         * dummy is one shared object.
         */
        fun empty() = BussinessMitraHomeVisit(
            bussinessName = null,
            address = null,
            subdistrict = null,
            district = null,
            city = null,
            province = null,
            zipCode = null
        )
    }
}
