/*
 * Carries the fields sent when editing a participant; neobankDate and paymentChannel default to
 * null.
 */
package com.elnera.superapppublic.domain.model

data class ParticipantUpdate(
        val id: Int,
        val taskId: Int,
        val neobankDate: String? = null,
        val paymentChannel: String? = null,
        val updatedAt: String,
        val tags: List<String>
)
