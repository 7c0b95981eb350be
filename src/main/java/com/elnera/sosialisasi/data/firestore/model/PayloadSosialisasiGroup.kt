/*
 * Firestore form of a sosialisasi group with nullable fields, plus a conversion to the
 * SosialisasiGroupDomain model.
 */
package com.elnera.sosialisasi.data.firestore.model

import com.elnera.sosialisasi.data.local.domain.SosialisasiGroupDomain
import com.elnera.sosialisasi.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadSosialisasiGroup(
    val type: ProductType? = null,
    val name: String? = null,
    val scheduleDay: String? = null,
    val scheduleTime: String? = null,
) {
    /**
     * Fills gaps with defaults: a null type becomes ProductType.MODAL and null strings become
     * empty, so name = null yields name "".
     */
    fun toDomain() = SosialisasiGroupDomain(
        type = type ?: ProductType.MODAL,
        name = this.name.orEmpty(),
        scheduleDay = this.scheduleDay.orEmpty(),
        scheduleTime = this.scheduleTime.orEmpty()
    )

    companion object {
        val dummy = PayloadSosialisasiGroup(
            type = ProductType.MODAL,
            name = "Test",
            scheduleDay = "Senin",
            scheduleTime = "11.00 - 11.30"
        )
    }
}
