/*
 * Pairs a labeled metric value with a flag saying whether it is a percentage. A companion builds a
 * fixed sample list.
 */
package com.elnera.superapp.domain.model

data class MitraQuality(
    val label: String,
    val currentNumber: Double,
    val isPercentage: Boolean
) {
    companion object {
        /**
         * Returns six hard-coded sample metrics. Only "Rata-Rata Kehadiran" (86.25) and "Repayment
         * Rate" (80.0) have isPercentage set to true.
         */
        fun dummies():List<MitraQuality> {
            val dummy =  mutableListOf(
                MitraQuality(
                "Total Mitra",
                145.0,
                false
                ),
                MitraQuality(
                "Mitra Selalu Hadir",
                76.0,
                false
                ),
                MitraQuality(
                "Mitra PAR",
                95.0,
                false
                ),
                MitraQuality(
                "Rata-Rata Kehadiran",
                86.25,
                true
                ),
                MitraQuality(
                "Mitra NPL",
                81.0,
                false
                ),
                MitraQuality(
                "Repayment Rate",
                80.0,
                true
                )
            )

            // A new list is built on every call, so changes one caller makes never reach later
            // callers.
            return dummy
        }
    }
}
