/*
 * Wraps the one user model that SaveUserKeycloakUseCase passes to the repository.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.superapppublic.domain.model.UserDomain

class SaveUserKeycloakUseCaseParam(
    val userDomain: UserDomain
)
