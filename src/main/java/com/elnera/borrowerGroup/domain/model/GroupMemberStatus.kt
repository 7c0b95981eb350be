package com.elnera.borrowerGroup.domain.model

/**
 * The closed set of six status values a group member can take.
 */
enum class GroupMemberStatus {
    IS_ACTIVE, IS_NEED_COMPLETION, IS_PROCESSING, IS_REJECTED, IS_APPROVED, IS_EMPTY
}
