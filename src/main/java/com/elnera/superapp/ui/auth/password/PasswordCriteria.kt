/*
 * Holds one password rule and whether it is met. The rule text serves as its diff identity, so a
 * change in isValid for the same text counts as an update.
 */
package com.elnera.superapp.ui.auth.password

import com.elnera.common.base.IdentifiableDiffCallback

data class PasswordCriteria(val criteria: String, val isValid: Boolean) : IdentifiableDiffCallback {
    override val identifier: Any get() = criteria
}
