/*
 * Pairs a title with a list of instruction entries held as HTML strings.
 */
package com.elnera.superapppublic.domain.model

data class PaymentInstructionList(
    val title: String,
    val instructionListInHtml: List<String>
)
