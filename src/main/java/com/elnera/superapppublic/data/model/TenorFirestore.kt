package com.elnera.superapppublic.data.model

/**
 * Firestore representation of a tenor.
 */
data class TenorFirestore(
    val unit: String? = null,
    val value: Int? = null
)
