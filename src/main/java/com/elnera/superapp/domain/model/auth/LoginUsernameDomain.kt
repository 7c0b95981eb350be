/*
 * Login lookup result: the user's status and whether two-factor auth is enabled.
 */
package com.elnera.superapp.domain.model.auth

import com.elnera.superapp.data.remote.response.auth.UserStatus

data class LoginUsernameDomain(
    val status: UserStatus,
    val is2faEnabled: Boolean,
)
