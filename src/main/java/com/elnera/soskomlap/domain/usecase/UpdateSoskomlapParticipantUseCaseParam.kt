/*
 * Holds the participant entity to save; the field is a var, so it can be replaced after
 * construction.
 */
package com.elnera.soskomlap.domain.usecase

import com.elnera.soskomlap.data.local.entities.SoskomlapParticipant

data class UpdateSoskomlapParticipantUseCaseParam(
    var participant: SoskomlapParticipant
)
