/*
 * Lists the three repayment states and gives each a fixed Indonesian display title through
 * toTitle.
 */
package com.elnera.repayment.helper

import com.elnera.common.helper.DisplayHelper

enum class RepaymentStateConstant {
    SUCCESS, CANCELLED, PENDING;

    fun toTitle(): String {
        return when (this) {
            SUCCESS -> "Selesai"
            PENDING -> "Perlu Transfer"
            CANCELLED -> "Dibatalkan"
            else -> DisplayHelper.capitalizeWords(name.replace("_", " "))
        }
    }
}
