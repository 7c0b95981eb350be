/*
 * Builds the payment method detail entries. Each entry pairs a PaymentMethod value with a title, a
 * description and a drawable. Every call constructs a new PaymentMethodDetail, so callers can
 * change an entry or put it in a list without affecting other callers' entries.
 */
package com.elnera.repayment.helper

import com.elnera.repayment.R
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail

object RepaymentHelper {

    fun bayarLebihDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.BAYAR_LEBIH.value,
            "Bayar Lebih",
            "Mitra bayar lebih dari angsuran seharusnya",
            R.drawable.n
        )
    }

    fun dropOutDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.DROP_OUT.value,
            "Drop Out",
            "Pelunasan namun tak naik plafon",
            R.drawable.o
        )
    }

    fun normalDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.NORMAL.value,
            "Normal",
            "Mitra membayar penuh angsuran",
            R.drawable.p
        )
    }

    fun parPaymentDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.PAR_PAYMENT.value,
            "PAR Payment",
            "Mitra bayar PAR sebelumnya",
            R.drawable.q
        )
    }

    fun partialDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.PARTIAL.value,
            "Partial Repayment",
            "Mitra bayar kurang dari angsuran seharusnya",
            R.drawable.r
        )
    }

    fun pelunasanDiniDetail(): PaymentMethodDetail {
        return PaymentMethodDetail(
            PaymentMethod.PELDIN.value,
            "Pelunasan Dini",
            "Mitra pelunasan lebih cepat",
            R.drawable.s
        )
    }

    fun pilihDetail(): PaymentMethodDetail {
        // Uses the literal "pilih" in place of a PaymentMethod value, so its key is not one of the
        // enum values that the other entries use.
        return PaymentMethodDetail("pilih", "Pilih", "Pilih tipe angsuran", R.drawable.t)
    }

    /**
     * Appends one Tanggung Renteng entry whose value is TR1 when isJanjiBayarAktif is true and TR2
     * otherwise; the texts and drawable are the same in both cases.
     */
    fun addTanggungRenteng(list: MutableList<PaymentMethodDetail>, isJanjiBayarAktif: Boolean) {
        list.add(PaymentMethodDetail(
            (if (isJanjiBayarAktif) PaymentMethod.TR1 else PaymentMethod.TR2).value,
            "Tanggung Renteng",
            "Angsuran dibayar teman satu majelisnya",
            R.drawable.u
        ))
    }

}
