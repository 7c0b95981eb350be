/*
 * A plain data holder pairing a payment name with its list of DetailPayment entries.
 */
package com.elnera.superapppublic.domain.model

data class StepPayment(
    val paymentName: String,
    val detail: List<DetailPayment>
)
