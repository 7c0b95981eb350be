/*
 * Returns the displayName of the first NewPaymentMethod whose backendType equals the argument, or
 * "" when none matches.
 */
package com.elnera.repaymentPublic.helper

import com.elnera.repaymentPublic.data.local.enums.NewPaymentMethod

fun findDisplayNameByBackendType(backendType: String?): String {
    return NewPaymentMethod.values().find { it.backendType == backendType }?.displayName ?: ""
}
