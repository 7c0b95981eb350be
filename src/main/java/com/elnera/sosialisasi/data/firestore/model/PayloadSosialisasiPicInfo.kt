/*
 * Holds one PIC's number, name and phone, each nullable and defaulting to null.
 */
package com.elnera.sosialisasi.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadSosialisasiPicInfo(

    val picNumber: Int? = null,

    val picName: String? = null,

    val picPhone: String? = null
) {
    companion object {
        /**
         * A fixed sample instance with all three fields set.
         */
        val dummy = PayloadSosialisasiPicInfo(
            1,
            "Test",
            "08123456789"
        )
    }
}
