/*
 * Holds a username for a password-reset check; toString deliberately returns an empty string.
 */
package com.elnera.superapp.domain.model

data class ValidateResetPassword(
    val username: String,
){
    override fun toString(): String {
        return ""
    }
}
