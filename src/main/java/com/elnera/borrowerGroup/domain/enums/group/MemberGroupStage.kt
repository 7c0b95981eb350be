/*
 * Stages a group member can be in, plus an EMPTY value.
 */
package com.elnera.borrowerGroup.domain.enums.group

enum class MemberGroupStage {
    CREATED, READY_TO_UNDERWRITE, RESURVEY, REJECTED_SYSTEM, IN_SURVEY, EMPTY
}
