/*
 * Turns free-text strings into codes through three independent lookups. One maps a payment method
 * to a 0 or 1 type, one maps a reason text to a number, and one maps a payment-method label to an
 * upper-case code. Input that matches nothing gives 0 or the empty result, never an exception.
 */
package com.elnera.repaymentPublic.utils

import com.elnera.repaymentPublic.data.local.enums.PaymentMethod

import java.util.Locale

object TypeTranslator {

    /**
     * The input is lowercased with Locale.ROOT and compared with each enum value as it stands, so
     * it matches only lowercase values. PAR and "meninggal" give 0; TR1, TR2, NORMAL, PARTIAL and
     * TITIP_MITRA give 1; anything else falls through to 0.
     */
    fun getPaymentMethodType(paymentMethod: String) : Int {
        val result : Int = 0

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.PAR.value) {
            return 0
        }

        if (paymentMethod.lowercase(Locale.ROOT) == "meninggal") {
            return 0
        }

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.TR1.value) {
            return 1
        }

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.TR2.value) {
            return 1
        }

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.NORMAL.value) {
            return 1
        }

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.PARTIAL.value) {
            return 1
        }

        if (paymentMethod.lowercase(Locale.ROOT) == PaymentMethod.TITIP_MITRA.value) {
            return 1
        }

        return result
    }

    /**
     * Matching is exact and case-sensitive, so "kabur" gives 0 while "Kabur" gives 20. No text
     * maps to 13, 14 or 21 to 24.
     */
    fun getReasonCode(reason : String) : Int {
        val result : Int = when (reason) {
            "Memiliki pembiayaan dari tempat lain" -> 1
            "Tidak diizinkan suami" -> 2
            "Tidak berminat lagi" -> 3
            "Rumah jauh dari tempat kumpulan" -> 4
            "Sakit berkepanjangan" -> 5
            "Pindah rumah" -> 6
            "Meninggal" -> 7
            "Bekerja sehingga tidak bisa hadir" -> 8
            "Telat membayar" -> 9
            "Sering tidak hadir" -> 10
            "Kekeluargaan di majelis kurang" -> 11
            "Jumlah mitra kurang dari 10 (Mitra Lanjutan)" -> 12
            "(PAR) Usaha merugi" -> 15
            "(PAR) Masalah keluarga" -> 16
            "(PAR) Sakit" -> 17
            "Usaha bangkrut" -> 18
            "Masalah keluarga" -> 19
            "Kabur" -> 20
            "(PAR) Masalah sesama mitra" -> 25
            "(PAR) Pindah rumah" -> 26
            "Masalah sesama mitra" -> 27
            "Mitra kerja" -> 28
            else -> 0
        }

        return result
    }

    /**
     * Exact, case-sensitive match on the label. Several labels share one code: PAR_NORMAL and PAR
     * give "PAR", the three drop-out values give "DROPOUT", and the data-error text and
     * TANPA_ANGSURAN give "TANPA-ANGSURAN". Any unlisted label returns result unchanged.
     */
    fun toDisplayCode(label: String) : String {
        val result = ""

        when(label) {
            PaymentMethod.BAYAR_LEBIH.value -> return "BAYAR_LEBIH"
            "Tanpa Angsuran (Data Error)" -> return "TANPA-ANGSURAN"
            "Meninggal" -> return "MENINGGAL"
            PaymentMethod.TR1.value -> return "TR1"
            PaymentMethod.TR2.value -> return "TR2"
            PaymentMethod.TITIP_MITRA.value -> return "TITIP"
            PaymentMethod.PAR_NORMAL.value -> return "PAR"
            PaymentMethod.PAR.value -> return "PAR"
            PaymentMethod.PARTIAL.value -> return "PARTIAL"
            PaymentMethod.NORMAL.value -> return "NORMAL"
            PaymentMethod.PELDIN.value -> return "END-EARLY"
            PaymentMethod.PAR_PAYMENT.value -> return "PAR_PAYMENT"
            PaymentMethod.DROP_OUT.value -> return "DROPOUT"
            PaymentMethod.DROP_OUT_AMARTHA.value -> return "DROPOUT"
            PaymentMethod.DROP_OUT_SELF.value -> return "DROPOUT"
            PaymentMethod.TANPA_ANGSURAN.value -> return "TANPA-ANGSURAN"
        }

        return result
    }
}
