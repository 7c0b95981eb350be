/*
 * Holds a rejection message and its detail list, both null by default.
 */
package com.elnera.superapppublic.data.model

data class RejectedReason(
    val message: String? = null,
    val data: List<RejectedDetail>? = null
)
