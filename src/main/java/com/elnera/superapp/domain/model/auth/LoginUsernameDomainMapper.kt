/*
 * Converts a username-login response into LoginUsernameDomain, filling in defaults for absent
 * fields.
 */
@file:JvmName("LoginUsernameDomainKt")

package com.elnera.superapp.domain.model.auth

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.superapp.data.remote.response.auth.LoginUsernameResponse
import com.elnera.superapp.data.remote.response.auth.UserStatus

/**
 * A null status becomes UserStatus.NONE, so callers never see a null status.
 */
fun LoginUsernameResponse.toDomain() = LoginUsernameDomain(
    status = status ?: UserStatus.NONE,
    is2faEnabled = is2faEnabled.toBooleanOrFalse(),
)
