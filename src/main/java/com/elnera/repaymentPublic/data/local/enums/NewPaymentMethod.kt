/*
 * Maps each repayment method key to the type code sent to the backend and a display label. Several
 * keys share one code: three drop-out keys map to "DROPOUT", and PAR and PAR_NORMAL both map to
 * "PAR". findByValue turns a key back into an entry, and getButtonText builds a button label.
 */
package com.elnera.repaymentPublic.data.local.enums

enum class NewPaymentMethod(
    val value: String,
    val backendType: String,
    val displayName: String
) {
    NORMAL("normal", "NORMAL", "Normal"),
    DROP_OUT("dropout", "DROPOUT", "Drop Out"),
    DROP_OUT_AMARTHA("dropout_amartha", "DROPOUT", "Drop Out"),
    DROP_OUT_SELF("dropout_sendiri", "DROPOUT", "Drop Out"),
    BAYAR_LEBIH("bayar_lebih", "BAYAR_LEBIH", "Bayar Lebih"),
    PAR_PAYMENT("par_payment", "PAR_PAYMENT", "PAR Payment"),
    PAR("par", "PAR","PAR"),
    PAR_NORMAL("par_normal", "PAR", "PAR"),
    TITIP_MITRA("titip_mitra_lain", "TITIP", "Titip"),
    TR1("tanggung_renteng_1", "TR1", "Tanggung Renteng"),
    TR2("tanggung_renteng_2", "TR2", "Tanggung Renteng"),
    PARTIAL("partial_repayment", "PARTIAL", "Partial"),
    PELDIN("pelunasan_dini", "END-EARLY", "Pelunasan Dini"),
    TANPA_ANGSURAN("tanpa_angsuran", "TANPA-ANGSURAN", "Tanpa Angsuran"),
    MENINGGAL("meninggal", "MENINGGAL", "Meninggal");

    fun getButtonText(integer: Int? = null): String {
        return when (this) {
            PELDIN -> "LUNAS DINI"
            // Appends the given number to the shared code, so getButtonText(3) on PAR or
            // PAR_NORMAL gives "PAR 3". Every entry other than PELDIN returns its backendType
            // unchanged.
            PAR, PAR_NORMAL -> "$backendType $integer"
            else -> backendType
        }
    }

    companion object {
        /**
         * Only the argument is lowercased, so "Par_Normal" finds PAR_NORMAL. An unknown key
         * returns null.
         */
        fun findByValue(value: String): NewPaymentMethod? {
            return entries.find { it.value == value.lowercase() }
        }
    }
}
