/*
 * Holds one visit outcome, defaulting to zero, false and an empty type.
 */
package com.elnera.homevisit.domain.model

data class HomeVisitTaskResult(
    val taskId: Int = 0,
    val isPresence: Boolean = false,
    val paidInstallment: Int = 0,
    val installmentType: String = ""
)
