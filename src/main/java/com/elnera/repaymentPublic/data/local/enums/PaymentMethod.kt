/*
 * Deprecated list of repayment method keys, each with a display label, plus a drop-out check. NONE
 * has an empty key and, through the else branch, an empty display name.
 */
package com.elnera.repaymentPublic.data.local.enums

@Deprecated("")
enum class PaymentMethod(val value: String) {
    NONE(""),
    NORMAL("normal"),
    DROP_OUT("dropout"),
    DROP_OUT_AMARTHA("dropout_amartha"),
    DROP_OUT_SELF("dropout_sendiri"),
    BAYAR_LEBIH("bayar_lebih"),
    PAR_PAYMENT("par_payment"),
    PAR("par"),
    PAR_NORMAL("par_normal"),
    TITIP_MITRA("titip_mitra_lain"),
    TR1("tanggung_renteng_1"),
    TR2("tanggung_renteng_2"),
    PARTIAL("partial_repayment"),
    PELDIN("pelunasan_dini"),
    TANPA_ANGSURAN("tanpa_angsuran");

    val displayName: String
        get() = when (this) {
            NORMAL -> "Normal"
            DROP_OUT -> "Drop Out"
            DROP_OUT_AMARTHA -> "Drop Out Amartha"
            DROP_OUT_SELF -> "Drop Out Sendiri"
            BAYAR_LEBIH -> "Bayar Lebih"
            PAR_PAYMENT -> "PAR Payment"
            PAR -> "PAR"
            PAR_NORMAL -> "PAR Normal"
            TITIP_MITRA -> "Titip Mitra"
            TR1 -> "Tanggung Renteng"
            TR2 -> "Tanggung Renteng"
            PARTIAL -> "Partial"
            PELDIN -> "Pelunasan Dini"
            TANPA_ANGSURAN -> "Tanpa Angsuran"
            else -> ""
        }

    companion object {

        /**
         * True only for the three drop-out entries. Every other entry, NONE included, gives false.
         */
        fun isDropOut(type: PaymentMethod) = type in arrayOf(
            DROP_OUT,
            DROP_OUT_AMARTHA,
            DROP_OUT_SELF
        )

        /**
         * Declared inside the companion, so callers must import it to use it. A null receiver
         * yields an empty string; otherwise the result is the constant's name, such as
         * "PAR_NORMAL", not its value.
         */
        fun PaymentMethod?.toStringOrEmpty(): String {
            return this?.toString() ?: ""
        }
    }
}
