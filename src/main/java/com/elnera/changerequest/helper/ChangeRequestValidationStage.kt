package com.elnera.changerequest.helper

/**
 * The stage recorded when an AM or RM user approves.
 */
enum class ChangeRequestValidationStage {
    APPROVED_RM,
    APPROVED_AM
}
