/*
 * Holds fixed payment-method choices for home visits as PaymentMethodDetail values, with a value
 * code, a title, a description and a drawable. The choices are grouped into three lists that are
 * built lazily on first access. Only defaultDetail and the three lists can be read from outside.
 */
package com.elnera.homevisit.helper

import com.elnera.homevisit.R
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail

object HomeVisitHelper {

    /**
     * The builders run only from the lazy delegates below. The private details are declared later
     * in the object, so reading them eagerly at that point would happen before they are
     * initialized.
     */
    private fun buildPrimaryOptions(): List<PaymentMethodDetail> {
        return listOf(defaultDetail, partialRepayment)
    }

    private fun buildSecondaryOptions(): List<PaymentMethodDetail> {
        return listOf(partialPayment, fullPayment)
    }

    private fun buildTertiaryOptions(): List<PaymentMethodDetail> {
        return listOf(partialRepayment, parPayment, dropOut)
    }

    val primaryOptions: List<PaymentMethodDetail> by lazy { buildTertiaryOptions() }

    val secondaryOptions: List<PaymentMethodDetail> by lazy { buildSecondaryOptions() }

    val tertiaryOptions: List<PaymentMethodDetail> by lazy { buildPrimaryOptions() }

    val defaultDetail = PaymentMethodDetail("pilih", "Pilih", "Pilih tipe angsuran", R.drawable.j)

    private val partialRepayment = PaymentMethodDetail(
        PaymentMethod.PARTIAL.value,
        "Partial Repayment",
        "Mitra bayar kurang dari angsuran seharusnya",
        R.drawable.i
    )

    /**
     * This entry shares PaymentMethod.PARTIAL.value with partialRepayment, and fullPayment shares
     * PAR_PAYMENT with parPayment, so a lookup by value alone cannot tell these pairs apart.
     */
    private val partialPayment = PaymentMethodDetail(
        PaymentMethod.PARTIAL.value,
        "Pembayaran sebagian",
        "",
        0
    )

    private val fullPayment = PaymentMethodDetail(
        PaymentMethod.PAR_PAYMENT.value,
        "Pembayaran penuh",
        "",
        0
    )

    private val parPayment = PaymentMethodDetail(
        PaymentMethod.PAR_PAYMENT.value,
        "PAR Payment",
        "Mitra bayar PAR sebelumnya",
        R.drawable.h
    )

    private val dropOut = PaymentMethodDetail(
        PaymentMethod.DROP_OUT.value,
        "Drop Out",
        "Pelunasan namun tak naik plafon",
        R.drawable.g
    )
}
