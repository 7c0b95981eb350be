/*
 * Task progress counts with a percentage helper.
 */
package com.elnera.superapp.domain.model

data class ProgressCount(
    val completed: Int = 0,
    val total: Int = 4,
    val percentage: Int = 0
) {
    companion object {
        fun calculatePercentage(completed: Int, total: Int): Int {
            // Truncates: 1 of 3 gives 33, and a non-positive total gives 0.
            return if (total > 0) (completed * 100) / total else 0
        }
    }
}
