/*
 * Keeps the oldest late bill's time as an unparsed string, null when absent.
 */
package com.elnera.superapppublic.data.model

data class MetaDataBillsFirestore(
    val oldestBillLateAt: String? = null
)
