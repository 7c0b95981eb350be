/*
 * Pairs a loan's bill metadata with its deductions, each null when Firestore omits it.
 */
package com.elnera.superapppublic.data.model

data class LoanMetadataFirestore(
    val bills: MetaDataBillsFirestore? = null,
    val deductions: List<DeductionFirestore>? = null
)
