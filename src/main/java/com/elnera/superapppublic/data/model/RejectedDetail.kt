/*
 * Pairs an optional key with its rejection message, both defaulting to null.
 */
package com.elnera.superapppublic.data.model

data class RejectedDetail(
    val key: String? = null,
    val message: String? = null
)
