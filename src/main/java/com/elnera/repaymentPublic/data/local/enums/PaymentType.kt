/*
 * Payment type keys with display names. The keys match those in the method enums, but the
 * drop-out, plain PAR, tanpa angsuran and meninggal entries are absent.
 */
package com.elnera.repaymentPublic.data.local.enums

enum class PaymentType(val value: String, val displayName: String) {
    NORMAL("normal", "Normal"),
    BAYAR_LEBIH("bayar_lebih", "Bayar Lebih"),
    PAR_PAYMENT("par_payment", "PAR Payment"),
    PAR_NORMAL("par_normal", "PAR Normal"),
    TITIP_MITRA("titip_mitra_lain", "Titip Mitra"),
    TR1("tanggung_renteng_1", "Tanggung Renteng 1"),
    TR2("tanggung_renteng_2", "Tanggung Renteng 2"),
    PARTIAL("partial_repayment", "Partial"),
    PELDIN("pelunasan_dini", "Pelunasan Dini");
}
